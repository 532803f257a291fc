/*
 * Sealed set of card-screen events, so a when over CardViewEvent is exhaustive.
 */
package com.allero.timenote.business.main.card.event

import com.allero.repository.entity.Card

sealed class CardViewEvent {

    /**
     * Carries no data, so every dismiss shares one singleton instance.
     */
    object DismissDialogEvent : CardViewEvent()

    data class LoadOrRefreshCardCountEvent(val count: Int) : CardViewEvent()

    data class LoadAllEvent(var list: List<Card>) : CardViewEvent()

    data class ConfirmCreateCard(val card: Card) : CardViewEvent()

    data class SetAddBtnVisibilityEvent(val isVisible: Boolean) : CardViewEvent()

}
