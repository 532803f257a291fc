/*
 * Specializes CardSubCommonFragment by reporting CardConst.COUNTDOWN_TYPE from getType.
 */
package com.allero.timenote.business.main.card

import com.allero.repository.entity.CardConst

class CardCountdownFragment : CardSubCommonFragment() {

    override fun getType() = CardConst.COUNTDOWN_TYPE

}
