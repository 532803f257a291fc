/*
 * These are the intents the card screen sends: data classes carry a card type, cards to delete, a
 * created card or a visibility flag, and objects carry nothing.
 */
package com.allero.timenote.business.main.card.action

import com.allero.repository.entity.Card

sealed class CardAction {


    data class LoadAllAction(var cardType: Int) : CardAction()

    data class DeleteCardsAction(var cards: List<Card>) : CardAction()

    object LoadCardCountAction : CardAction()

    object DismissDialogAction : CardAction()

    data class ConfirmCreateAction(val card: Card) : CardAction()

    data class SetAddBtnVisibilityAction(val visible : Boolean) : CardAction()

}
