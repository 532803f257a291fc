/*
 * Turns CloudAction values into cloud work and reports the outcomes as CloudEvent values on a
 * shared flow. dispatch is the single entry point: login actions switch the cloud backend and
 * start a login coroutine; backup actions first regenerate the database JSON export and compare
 * its MD5 with the stored one; restore, logout and asset sync hand their work to suspend functions
 * and collectors. Those collectors receive this view model and report back through emit,
 * emitLoginSuccess and emitLoginFailed, which launch in viewModelScope so their callers need not
 * suspend. isLogin is read only by the silent-login branch, to skip a second login.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.basework.util.MD5Util
import com.allero.basework.util.NetworkType
import com.allero.basework.util.NetworkUtil
import com.allero.cloud.asset3.CloudV3Manager
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.action.CloudAction
import com.allero.timenote.business.cloud.bean.ErrorInfo
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.cloud.event.CloudEvent
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.backup.BackupManager
import com.allero.timenote.business.cloud.precessor.backup.DatabaseToJsonFileProcessor
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.BackupUtil
import com.allero.timenote.utils.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudViewModel(application: Application) : AndroidViewModel(application), DispatcherApi<CloudAction> {

    companion object {
        /**
         * ViewModelProvider scopes the instance to the activity, so every fragment of one activity
         * shares this view model, its event flow and isLogin.
         */
        fun getInstance(activity: FragmentActivity): CloudViewModel {
            return ViewModelProvider(activity).get(CloudViewModel::class.java)
        }

        const val TAG = "CloudViewModel"
    }


    /**
     * Created with no replay and no extra buffer, so events emitted while nothing collects are
     * dropped rather than queued.
     */
    internal val _viewEvents = MutableSharedFlow<CloudEvent>()
    val viewEvents: SharedFlow<CloudEvent> =
        _viewEvents.asSharedFlow()

    var isLogin = false

    override fun dispatch(action: CloudAction) {
        Log.d(TAG, "action  = $action")
        when (action) {
            is CloudAction.LoginAction -> {
                // The backend is switched before the login coroutine starts, so the login goes to
                // the chosen cloud.
                CloudV3Manager.switchCloud(action.cloudV3Api)
                doLogin(action.loginConfigInfo, action.activity, DispatchNoOp)
            }
            is CloudAction.LoginSilenceAction -> {
                // When already logged in, the redirected action runs at once; otherwise it is
                // passed to loginWithCloud as the next callback.
                if (isLogin) {
                    dispatch(action.redirectionAction.cloudAction)
                    return
                }
                doLogin(action.loginConfigInfo, action.activity, {
                    dispatch(action.redirectionAction.cloudAction)
                })
            }
            is CloudAction.LoginOutAction -> {
                viewModelScope.launch {
                    CloudV3Manager.loginOut().collect(LoginOutCollector(this@CloudViewModel))
                }

            }
            is CloudAction.BackupAction -> {
                viewModelScope.launch {
                    // An unchanged export ends the backup early and reports a failure with code -1
                    // and a no-changes message, not a success.
                    if (contentNotChanged()) {
                        _viewEvents.emit(
                                CloudEvent.BackupFailedEvent(
                                        ErrorInfo(
                                                -1,
                                                "无修改无需备份"
                                        )
                                )
                        )
                        return@launch
                    }
                    // The backup chain runs on the IO dispatcher, and its processInfo decides
                    // which event is sent.
                    val chain = withContext(Dispatchers.IO) {
                        BackupManager.backup(getApplication<Application>())
                    }
                    if (chain.processInfo.processState == ProcessState.SUCCESS) {
                        // The MD5 is stored only after a successful backup, so a failed backup
                        // leaves the old checksum and the next attempt still sees changes.
                        BackupUtil.setMD5(getJsonMD5())
                        _viewEvents.emit(CloudEvent.BackupSuccessEvent)
                    } else {
                        _viewEvents.emit(
                                CloudEvent.BackupFailedEvent(chain.processInfo.errorInfo)
                        )
                    }
                }

            }
            is CloudAction.ShowRestoreAction -> {
            }
            is CloudAction.RestoreAction -> {
                viewModelScope.launch {
                    restore(action.assetV2Item)
                }
            }
            is CloudAction.AutoSyncAction -> {
                // With the Wi-Fi-only setting on, any non-Wi-Fi network cancels the auto sync with
                // only a log entry and no event.
                if (CloudProvider.isWifiBackup()) {
                    if (NetworkUtil.getNetworkType(NoteApp.instance) != NetworkType.WIFI) {
                        Log.e(TAG, "AutoSyncAction denied case not wifi")
                        return
                    }
                }
                viewModelScope.launch {
                    // Unlike BackupAction, unchanged content ends the auto sync silently.
                    if(contentNotChanged()){
                        return@launch
                    }
                    // This call runs on viewModelScope's dispatcher rather than switching to IO as
                    // BackupAction does, and a failed result is ignored.
                    val chain = BackupManager.backup(NoteApp.instance)
                    if (chain.processInfo.processState == ProcessState.SUCCESS) {
                        BackupUtil.setMD5(getJsonMD5())
                    }
                }
            }
            is CloudAction.UpdateAllNoSyncAction -> {
                viewModelScope.launch {
                    updateAllAssetsNoSync()
                }
            }
            else -> {}
        }
    }

    // Regenerates the JSON export and compares its MD5 with the one of the last backup.
    private suspend fun contentNotChanged():Boolean {
        // Exports the database to a JSON file in the cache dir; getJsonMD5 then runs its own
        // export before hashing.
        val chain = Chain()
        chain.backupJsonPath = FileUtil.getCacheDir(NoteApp.instance) + FileUtil.generateNoteJsonNameV2()
        val backupProcessor = DatabaseToJsonFileProcessor()
        backupProcessor.process(chain)
        return getJsonMD5() == BackupUtil.getMD5()
    }

    /**
     * Starts loginWithCloud in viewModelScope and returns at once; next is handed over unchanged.
     */
    private fun doLogin(
            loginConfigInfo: LoginConfigInfo,
            activity: Activity,
            next: () -> Unit
    ) {
        viewModelScope.launch {
            loginWithCloud(loginConfigInfo, activity, next)
        }
    }

    /**
     * Launches a separate coroutine in viewModelScope, so the coroutine started by dispatch ends
     * straight away while downloadAndRestore keeps running.
     */
    private fun restore(assetV2Item: AssetV2Item) {
        viewModelScope.launch {
            downloadAndRestore(assetV2Item, this@CloudViewModel)
        }

    }

    /**
     * On success a coroutine runs syncBackupJson; on failure only error code 404 leads to
     * syncBackupJsonLogged, and other codes are only logged.
     */
    private fun dataJsonSync() {
        checkNoteSync({
            viewModelScope.launch {
                syncBackupJson()
            }
        }) { errorCode: Int, errorMsg: String ->
            Log.d(TAG, "errorCode = $errorCode errorMsg = $errorMsg")
            when (errorCode) {
                404 -> {
                    viewModelScope.launch {
                        syncBackupJsonLogged()
                    }
                }

            }
        }
    }

    private fun checkNoteSync(
            next: () -> Unit,
            failed: (Int, String) -> Unit
    ) {
        // Describes data.json in the cache dir, mapped to the cloud path data.json, as the asset
        // checked by checkNoteSyncFlow.
        val assetItem = AssetV2Item()
        assetItem.localPath = FileUtil.getCacheDir(NoteApp.instance) + "data.json"
        assetItem.cloudPath = "data.json"
        Log.d(TAG, "checkNoteSync")
        viewModelScope.launch {
            checkNoteSyncFlow(next, assetItem, failed)
        }

    }

    /**
     * Wraps downloadAndMergeData in a coroutine so that callers without a coroutine can start it.
     */
    internal fun mergeData(
            commonNoteItem: AssetV2Item,
            next: () -> Unit,
            failed: (Int, String) -> Unit
    ) {
        viewModelScope.launch {
            downloadAndMergeData(commonNoteItem, next, failed)
        }
    }

    // Downloads every cloud asset that is not yet known to the local asset repository.
    internal suspend fun downloadAssetsNotExist(cloudAssetItems: List<AssetV2Item>) {
        Log.d(TAG, "downloadAssetsNotExist start")
        cloudAssetItems.forEach { cloudItem ->
            if (cloudItem.name == "assets") {
                return@forEach
            }
            // exist returns a flow; first takes its current count, and 0 means the asset has no
            // local record.
            val count = CloudRepositoryManager.assetRepository.exist(cloudItem.name).first()
            if (count == 0) {
                cloudItem.localPath = AssetPathUtil.getLocalPathByName(cloudItem.name)
                // The file type comes from the text after the last dot; a name with no dot passes
                // an empty string.
                cloudItem.fileType = AssetV2Item.FILE_TYPE.getFileType(cloudItem.name.substringAfterLast(".", ""))
                // collect suspends until the download flow completes, so the assets are downloaded
                // one at a time in list order.
                CloudV3Manager.download(cloudItem).collect(DownloadStatusCollector(cloudItem))
            }
        }
    }

        private fun syncAsset() {
            viewModelScope.launch {
                // Lists the cloud folder assets and hands each emission to a collector that holds
                // this view model.
                CloudV3Manager.list("assets").collect(SyncAssetCollector(this@CloudViewModel))
            }
        }

    internal suspend fun syncOrUpload(cloudAssetItems: List<AssetV2Item>) {
        Log.d(TAG,"syncOrUpload")
        // Only assets not yet marked successful are checked; an empty flow makes firstOrNull
        // return null, and the function does nothing.
        var localAssets = CloudRepositoryManager.assetRepository
                .queryNotSuccess().firstOrNull() ?: return

        localAssets.forEach {
            // singleOrNull also gives null when two or more cloud entries share the name, so such
            // an asset takes the upload path.
            val assetItem = cloudAssetItems.singleOrNull { cloudAsset ->
                cloudAsset.name == it.name
            }
            if (assetItem != null) {
                it.curState = AssetV2Item.SYNC_STATE.SYNC_SUCCESS
                CloudRepositoryManager.assetRepository.update(it)
            } else {
                // check if exist in local
                val file = File(it.localPath)
                // A record whose local file is gone is deleted rather than uploaded.
                if (!file.exists()) {
                    // delete it
                    CloudRepositoryManager.assetRepository.delete(it)
                    return@forEach
                }
                backupAsset(it)
            }
        }

    }

    private suspend fun backupAsset(it: AssetV2Item) {
        // A failed upload leaves curState unchanged, so the asset is picked up again by the next
        // queryNotSuccess.
        var result = BackupManager.backupAsset(it)
        if (result.processInfo.processState != ProcessState.SUCCESS) {
            return
        }
        it.curState = AssetV2Item.SYNC_STATE.SYNC_SUCCESS
        CloudRepositoryManager.assetRepository.update(it)
    }

    /**
     * Wraps the code and message in ErrorInfo inside a LoginFailedEvent.
     */
    internal fun emitLoginFailed(errorCode: Int, errorMsg: String) {
        viewModelScope.launch {
            _viewEvents.emit(
                CloudEvent.LoginFailedEvent(
                    ErrorInfo(
                        errorCode,
                        errorMsg
                    )
                )
            )
        }

    }

    internal fun emitLoginSuccess(it: CloudV2UserInfo) {
        viewModelScope.launch {
            _viewEvents.emit(CloudEvent.LoginSuccessEvent(it))
        }
    }


    /**
     * Re-exports the database, then hashes whatever file chain.backupJsonPath names after the
     * processor has run.
     */
    private suspend fun getJsonMD5(): String {
        val chain = Chain()
        chain.backupJsonPath = FileUtil.getCacheDir(NoteApp.instance) + FileUtil.generateNoteJsonNameV2()
        val backupProcessor = DatabaseToJsonFileProcessor()
        backupProcessor.process(chain)
        return MD5Util.getMD5Checksum(chain.backupJsonPath)
    }

    /**
     * A fire-and-forget emit for callers outside a coroutine; delivery happens later in
     * viewModelScope.
     */
    fun emit(data: CloudEvent) {
        viewModelScope.launch {
            _viewEvents.emit(data)
        }
    }

}
