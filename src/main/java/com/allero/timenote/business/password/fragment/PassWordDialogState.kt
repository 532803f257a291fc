package com.allero.timenote.business.password.fragment

/**
 * 密码弹窗的状态
 */
enum class PassWordDialogState {

    // 验证密码
    VERIFY_PASSWORD_STATE,

    //设置新密码中
    NEW_PASSWORD_STATE,

    //确认密码中
    CONFIRM_PASSWORD_STATE;
}
