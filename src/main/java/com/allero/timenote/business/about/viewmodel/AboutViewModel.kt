package com.allero.timenote.business.about.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.about.action.AboutAction
import com.allero.timenote.business.about.bean.UpdateInfo
import com.allero.timenote.business.about.event.AboutEvent
import com.allero.timenote.business.about.http.CheckUpdateApi
import com.allero.timenote.network.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

class AboutViewModel : ViewModel(), DispatcherApi<AboutAction> {
    /**
     * - [MutableSharedFlow] is used to emit one time events like error, etc. If the collector is not
     *   active, the event will be skipped. IT is also not sticky.
     */
    private val _viewEvents = MutableSharedFlow<AboutEvent>()

    /**
     * - it is the immutable reference of [_viewEvents] flow exposed to the view
     */
    val viewEvents: SharedFlow<AboutEvent> = _viewEvents.asSharedFlow()

    override fun dispatch(action: AboutAction) {
        // Both actions run the same update check and differ only in which event carries the
        // result.
        when (action) {
            is AboutAction.CheckUpdateAction -> {
                checkUpdate {
                    // The callback is not suspending, so a new coroutine is launched in
                    // viewModelScope to call the suspending emit.
                    viewModelScope.launch {
                        _viewEvents.emit(AboutEvent.CheckUpdateEventSuccess(it))
                    }
                }
            }
            is AboutAction.ShowUpdateDialogAction -> {
                checkUpdate {
                    viewModelScope.launch {
                        _viewEvents.emit(AboutEvent.ShowUpdateDialogEvent((it)))
                    }

                }

            }
        }
    }

    /**
     * 检测更新
     */
    private fun checkUpdate(checkCallback : (UpdateInfo) -> Unit) {
        // The replacement server of stubs/, when one runs, stands in for the update host.
        var url = System.getProperty("timenote.server")?.let { it + "timenote_config/version.json" }
            ?: "https://updates.example/timenote_config/version.json"
        viewModelScope.launch {
            // The request and collection run on the IO dispatcher, so checkCallback is invoked off
            // the main thread.
            withContext(Dispatchers.IO) {
                HttpManager.retrofit
                    .create(CheckUpdateApi::class.java)
                    .checkUpdate(url)
                    .catch {
                        // Any error from the request or parsing ends the flow here and becomes a
                        // failure event instead of reaching the caller.
                        _viewEvents.emit(AboutEvent.CheckUpdateEventFailed(it))

                    }.collect {
                        checkCallback(it)
                    }
            }
        }

    }

    companion object {
        fun getInstance(activity: FragmentActivity): AboutViewModel {
            // Scoped to the activity, so fragments of one activity share this instance.
            return ViewModelProvider(activity).get(AboutViewModel::class.java)
        }

        const val TAG = "EditorViewModel"
    }
}
