/*
 * Supplies a ViewModelProvider with a new, argument-free TimelineViewModel for each create call.
 * modelClass is ignored, so only that class fits the cast.
 */
package com.allero.timenote.business.main.timeline.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel

class TimeLineViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TimelineViewModel() as T
}
