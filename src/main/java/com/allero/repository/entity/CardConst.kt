/*
 * Int codes for Card fields: the card type, the theme, whether artwork is internal or an asset,
 * and -1 when no reminder is set.
 */
package com.allero.repository.entity

class CardConst {
    companion object {
        const val COUNTDOWN_TYPE = 1
        const val ACCUMULATIVE_TYPE = 2
        const val TOTAL_TYPE = 3

        const val LIGHT_STYLE = 2
        const val DARK_STYLE = 1
        // 证明是内部资产
        const val INTERNAL = 1
        const val ASSET = 2

        const val NOT_SET_REMINDER = -1L
    }
}
