/*
 * Reads and writes lock settings through SpUtil under the keys in LockConstant.
 */
package com.allero.timenote.business.password

import com.allero.basework.util.SpUtil

/**
 * 存储在sp中
 */
object LockPrefUtil {

    fun isPasswordOpen(state: Boolean) {
        SpUtil.setValue(LockConstant.PASSWORD_STATE_KEY, state)
    }

    var password: String
        get() {
            return SpUtil.getValue(LockConstant.PASSWORD_KEY, "")!!
        }
        set(content) {
            SpUtil.setValue(LockConstant.PASSWORD_KEY, content)
        }


    var lockType: LockType
        get() {
            // The type is stored by its enum name and defaults to NOT_DEF. Renaming a LockType
            // constant makes valueOf throw IllegalArgumentException for a name saved earlier.
            return LockType.valueOf(SpUtil.getValue(LockConstant.LOCK_TYPE_KEY, LockType.NOT_DEF.name)!!)

        }
        set(lockType) {
            SpUtil.setValue(LockConstant.LOCK_TYPE_KEY, lockType.name)
        }

}
