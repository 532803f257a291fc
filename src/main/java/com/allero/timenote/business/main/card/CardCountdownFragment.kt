package com.allero.timenote.business.main.card

class CardCountdownFragment : CardSubCommonFragment() {

    /**
     * Same value as CardFragment.COUNTDOWN_INDEX, the countdown tab position.
     */
    override fun getType() = 1

}
