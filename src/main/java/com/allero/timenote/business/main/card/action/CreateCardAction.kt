/*
 * A single save intent that carries a card and an isInsert flag, which defaults to true.
 */
package com.allero.timenote.business.main.card.action

import com.allero.repository.entity.Card

sealed class CreateCardAction {

    data class SaveCardAction(var card: Card, var isInsert: Boolean = true) : CreateCardAction()

}
