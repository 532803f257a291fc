/*
 * Restores cloud settings for an installation id by fetching them from the API, but only when no
 * url is stored in preferences yet. On success it saves the url, the account name and an encrypted
 * form of the password. A fetch error goes to ErrorConsumer and nothing is stored.
 */
package com.allero.timenote.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.allero.basework.util.CryptoUtils
import com.allero.basework.util.PreferenceHelper
import com.allero.timenote.NoteApplication
import com.allero.timenote.api.ApiClient
import com.allero.timenote.error.ErrorConsumer

class MainViewModel : ViewModel() {

    fun restoreCloudConfig(installationId: Long) {
        // ignore if exist
        if (!TextUtils.isEmpty(PreferenceHelper.get(NoteApplication.instance, "url", "") as String)) {
            // when user has exist config skip
            return
        }

        // No schedulers are set here, so the subscribe call runs wherever the returned stream
        // runs.
        ApiClient.getApi().fetchConfig(installationId)
            .subscribe(
                {
                    if (null != it.data) {
                        // store them
                        val asByese = CryptoUtils.encrypt(
                            it.data.password.toByteArray(),
                            it.data.account.toByteArray()
                        )
                        // Once a non-empty url is stored, later calls to restoreCloudConfig return
                        // early.
                        PreferenceHelper.put(NoteApplication.instance, "url", it.data.url)
                        PreferenceHelper.put(
                            NoteApplication.instance,
                            "username",
                            it.data.account
                        )
                        PreferenceHelper.put(NoteApplication.instance, "password", asByese)

                    }
                }, ErrorConsumer()
            )
    }

    fun backupToLocal() {
    }

    companion object {
        const val TAG = "MainViewModel"
    }


}
