/*
 * Maps an internal background index to one of three mipmap drawables.
 */
package com.allero.timenote.business.main.card.adapter

import com.allero.timenote.R

object CardRes {

    val CARD_BG_LIST = listOf(
        R.mipmap.ic_card_background1,
        R.mipmap.ic_card_background2,
        R.mipmap.ic_card_background3
    )

    /**
     * pos must be 0 to 2; any other index throws IndexOutOfBoundsException.
     */
    fun getCardBg(pos: Int):Int{
        return CARD_BG_LIST[pos]
    }

}
