package com.allero.timenote.business.main.card

import com.allero.repository.entity.CardConst

class CardTotalFragment : CardSubCommonFragment() {
    override fun getType(): Int {
        // This tab passes TOTAL_TYPE to LoadAllAction.
        return CardConst.TOTAL_TYPE
    }
}
