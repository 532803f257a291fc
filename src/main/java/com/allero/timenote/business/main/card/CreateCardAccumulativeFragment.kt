/*
 * A card form that reuses CreateCardSubCommonFragment and only reports CardConst.ACCUMULATIVE_TYPE
 * as its card type.
 */
package com.allero.timenote.business.main.card

import androidx.core.os.bundleOf
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst

class CreateCardAccumulativeFragment : CreateCardSubCommonFragment() {
    override fun getCardType(): Int {
        return CardConst.ACCUMULATIVE_TYPE
    }

    companion object {
        fun getInstance(card: Card? = null): CreateCardAccumulativeFragment {
            return CreateCardAccumulativeFragment().apply {
                // With no card, arguments stay unset; otherwise the card is stored under
                // CreateCardFragment.CARD_KEY for editing.
                if (card == null) {
                    return@apply
                }
                arguments = bundleOf()
                arguments!!.putSerializable(CreateCardFragment.CARD_KEY, card)
            }
        }
    }
}
