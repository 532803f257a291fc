package com.allero.timenote.business.password

enum class LockType {
    // 未定义
    NOT_DEF,

    // 数字密码
    NUMBER,

    // 指纹
    FINGER
}
