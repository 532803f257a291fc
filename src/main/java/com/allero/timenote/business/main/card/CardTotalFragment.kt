package com.allero.timenote.business.main.card

class CardTotalFragment : CardSubCommonFragment() {
    override fun getType(): Int {
        // This tab passes type 3 to LoadAllAction.
        return 3
    }
}
