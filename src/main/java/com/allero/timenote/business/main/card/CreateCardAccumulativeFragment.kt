package com.allero.timenote.business.main.card

import androidx.core.os.bundleOf
import com.allero.repository.entity.Card

class CreateCardAccumulativeFragment : CreateCardSubCommonFragment() {
    override fun getCardType(): Int {
        // Cards created by this form get type 2.
        return 2
    }

    companion object {
        fun getInstance(card: Card? = null): CreateCardAccumulativeFragment {
            return CreateCardAccumulativeFragment().apply {
                // Without a card, arguments stay unset and the form opens empty.
                if (card == null) {
                    return@apply
                }
                arguments = bundleOf()
                arguments!!.putSerializable("card", card)
            }
        }
    }
}
