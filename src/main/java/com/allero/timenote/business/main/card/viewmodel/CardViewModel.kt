/*
 * Turns card-screen actions into repository calls and one-shot events for the UI. Each dispatched
 * action runs in its own coroutine in viewModelScope, and every result goes out through one event
 * flow that the view collects. Confirming a create inserts the card, then emits a fresh count,
 * then asks the dialog to close, in that order.
 */
package com.allero.timenote.business.main.card.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.allero.repository.CardRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.main.card.action.CardAction
import com.allero.timenote.business.main.card.event.CardViewEvent
import com.allero.timenote.business.main.card.factory.CardModelFactory

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CardViewModel(
    var cardRepository: CardRepository
) : ViewModel(), DispatcherApi<CardAction> {


    /**
     * A default MutableSharedFlow has no replay or buffer, so events emitted while nothing
     * collects are dropped, and emit waits for current collectors.
     */
    private val _viewEvents = MutableSharedFlow<CardViewEvent>()
    val viewEvents: SharedFlow<CardViewEvent> = _viewEvents.asSharedFlow()


    /**
     * Returns at once because each branch launches its own coroutine; an action that matches no
     * branch does nothing.
     */
    override fun dispatch(action: CardAction) {
        if (action == CardAction.DismissDialogAction) {
            viewModelScope.launch {
                dismissDialog()
            }
        } else if (action is CardAction.ConfirmCreateAction) {
            viewModelScope.launch {
                val card = action.card
                cardRepository.insert(card)
                // The count is read only after insert finishes, so it already includes the new
                // card.
                emitCountEvent()
                dismissDialog()
            }
        } else if (action is CardAction.LoadCardCountAction) {
            viewModelScope.launch {
                emitCountEvent()
            }
        } else if (action is CardAction.SetAddBtnVisibilityAction) {
            viewModelScope.launch {
                _viewEvents.emit(CardViewEvent.SetAddBtnVisibilityEvent(action.visible))
            }
        } else if (action is CardAction.LoadAllAction) {
            // Collect keeps running for as long as the chosen repository flow emits, so later data
            // changes send more list events; every dispatch starts another collector.
            viewModelScope.launch {
                // Any type other than countdown or accumulative loads all cards
                if (action.cardType == CardConst.COUNTDOWN_TYPE) {
                    cardRepository.getCountdown().collect {
                        _viewEvents.emit(CardViewEvent.LoadAllEvent(it.toMutableList()))
                    }
                } else if (action.cardType == CardConst.ACCUMULATIVE_TYPE) {
                    cardRepository.getAccumulative().collect {
                        _viewEvents.emit(CardViewEvent.LoadAllEvent(it.toMutableList()))
                    }
                } else {
                    cardRepository.getAll().collect {
                        _viewEvents.emit(CardViewEvent.LoadAllEvent(it.toMutableList()))
                    }
                }
            }
        }
    }


    /**
     * Takes only the first count value, so a later change sends no new count unless this runs
     * again.
     */
    private suspend fun emitCountEvent() {
        _viewEvents.emit(
            CardViewEvent.LoadOrRefreshCardCountEvent(
                cardRepository.count().first()
            )
        )
    }

    /**
     * Sends no event, so the count is only refreshed if the caller dispatches LoadCardCountAction.
     */
    suspend fun deleteCard(card: Card) {
        cardRepository.delete(card)
    }


    companion object {
        /**
         * Scoped to the activity, so its fragments share one instance; the factory is used only
         * when none exists yet.
         */
        fun getInstance(activity: FragmentActivity): CardViewModel {
            return ViewModelProvider(
                activity,
                CardModelFactory(NoteRepositoryManager.cardRepo)
            )[CardViewModel::class.java]
        }
    }

    private suspend fun dismissDialog() {
        _viewEvents.emit(CardViewEvent.DismissDialogEvent)
    }


}
