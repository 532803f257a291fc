/*
 * Preference key strings for lock settings. Changing one leaves values saved under the old key
 * unread.
 */
package com.allero.timenote.business.password

object LockConstant {

    const val PASSWORD_STATE_KEY = "password_state_key"

    const val PASSWORD_KEY = "password_key"

    const val LOCK_STATE_KEY = "lock_state_key"
    // 锁的类型
    const val LOCK_TYPE_KEY = "lock_type_key"


}
