/*
 * Specializes CardSubCommonFragment by reporting CardConst.ACCUMULATIVE_TYPE from getType.
 */
package com.allero.timenote.business.main.card

import com.allero.repository.entity.CardConst

class CardAccumulativeFragment : CardSubCommonFragment() {

    override fun getType() = CardConst.ACCUMULATIVE_TYPE

}
