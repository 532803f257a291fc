/*
 * Lets a ViewModelProvider obtain CardViewModel. create ignores modelClass and returns a new
 * instance on the stored repository for each call, so only CardViewModel requests fit the cast.
 */
package com.allero.timenote.business.main.card.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.repository.CardRepository
import com.allero.timenote.business.main.card.viewmodel.CardViewModel

/**
 * Builds CardViewModel over the given card repository.
 */
class CardModelFactory(private val cardRepository: CardRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CardViewModel(cardRepository) as T
}
