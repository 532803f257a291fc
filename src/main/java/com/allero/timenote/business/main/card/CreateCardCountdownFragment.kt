/*
 * A card form for countdown cards that reuses CreateCardSubCommonFragment and reports
 * CardConst.COUNTDOWN_TYPE. After the shared form is built, it relabels the start-time field as
 * the end time.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.timenote.R

class CreateCardCountdownFragment : CreateCardSubCommonFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come after super.onViewCreated, because createCardSubBinding is used here and
        // the base class is expected to have set it up there.
        createCardSubBinding.startTimePreference.setTitle(getString(R.string.end_time))
    }

    override fun getCardType(): Int {
        return CardConst.COUNTDOWN_TYPE
    }

    companion object {
        fun getInstance(card: Card? = null): CreateCardCountdownFragment {
            return CreateCardCountdownFragment().apply {
                // When card is null, the fragment is returned with no arguments; otherwise the
                // card is stored under CreateCardFragment.CARD_KEY.
                if (card == null) {
                    return@apply
                }
                arguments = bundleOf()
                arguments!!.putSerializable(CreateCardFragment.CARD_KEY, card)
            }
        }
    }
}
