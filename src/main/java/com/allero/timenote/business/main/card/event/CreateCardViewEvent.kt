/*
 * Sealed set of card-creation events; LoadCardEvent's card may be null.
 */
package com.allero.timenote.business.main.card.event

import com.allero.repository.entity.Card

sealed class CreateCardViewEvent {

    object RefreshCountEvent : CreateCardViewEvent()

    data class LoadCardEvent(var card: Card?) : CreateCardViewEvent()

}
