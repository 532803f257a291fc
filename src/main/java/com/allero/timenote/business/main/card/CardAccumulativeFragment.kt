package com.allero.timenote.business.main.card

class CardAccumulativeFragment : CardSubCommonFragment() {

    /**
     * Same value as CardFragment.ACCUMULATIVE_INDEX, the accumulative tab position.
     */
    override fun getType() = 2

}
