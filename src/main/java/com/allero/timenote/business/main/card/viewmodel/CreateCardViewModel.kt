/*
 * Holds the state of the card create or edit screen and saves cards through the card repository.
 * getInstance scopes one instance to the host activity, so fragments in that activity share its
 * title, time and card fields. dispatch is the single entry point for actions: a save action
 * starts a coroutine that inserts or updates the card. A read-only view of the event flow is
 * exposed for collectors.
 */
package com.allero.timenote.business.main.card.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.repository.CardRepository
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Card
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.main.card.action.CreateCardAction
import com.allero.timenote.business.main.card.event.CreateCardViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CreateCardViewModel : ViewModel(), DispatcherApi<CreateCardAction> {
    companion object {
        const val TAG = "CreateCardViewModel"
        /**
         * ViewModelProvider keyed on the activity returns the same instance for every caller in
         * that activity until the activity is finished.
         */
        fun getInstance(activity: FragmentActivity): CreateCardViewModel {
            return ViewModelProvider(activity).get(CreateCardViewModel::class.java)
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    private val _viewEvents = MutableSharedFlow<CreateCardViewEvent>()
    val viewEvents: SharedFlow<CreateCardViewEvent> = _viewEvents.asSharedFlow()

    /**
     * Defaults to the shared card repository; being a var, code in the same module can assign
     * another one.
     */
    internal var cardRepository: CardRepository = NoteRepositoryManager.cardRepo
    var time: Long = -1L
    var card: Card? = null

    override fun dispatch(action: CreateCardAction) {
        when (action) {
            is CreateCardAction.SaveCardAction -> {
                Log.d(TAG, "SaveCardAction card = ${action.card}")
                // dispatch returns before the write finishes, and the write is cancelled if the
                // ViewModel is cleared first.
                viewModelScope.launch {
                    if (action.isInsert) {
                        cardRepository.insert(action.card)
                    } else {
                        cardRepository.update(action.card)
                    }
                }
            }
        }
    }

}
