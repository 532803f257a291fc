/*
 * Turns screen actions into asset events: it loads asset lists grouped by date, deletes an asset,
 * and finds the notes that match an asset's name. Each action starts a coroutine in
 * viewModelScope, and its results are emitted on _viewEvents, which the UI reads through
 * viewEvents. A loaded list goes through convert, which tags each asset with a view type. It then
 * goes through fillDate, which groups the assets by date and puts a TIME header before each group.
 * Only the latest load collection is kept running, tracked by loadJob.
 */
package com.allero.timenote.business.cloud.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allero.basework.util.DateUtil
import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.delete.DeleteFactory
import com.allero.cloud.database.CloudRepositoryManager
import com.allero.repository.NoteRepositoryManager
import com.allero.timenote.DispatcherApi
import com.allero.timenote.business.cloud.bean.AssetDateItem
import com.allero.timenote.business.cloud.bean.AssetItemWrap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AssetViewModel : ViewModel(), DispatcherApi<AssetAction> {
    private val assetRepository = CloudRepositoryManager.assetRepository
    private val noteRepository = NoteRepositoryManager.noteRepo
    /**
     * This flow is created with no replay and no buffer. Events emitted while no collector is
     * subscribed are lost, and emit suspends until every current collector has taken the event.
     */
    internal val _viewEvents = MutableSharedFlow<AssetEvent>()
    /**
     * Cancelling this before each new load stops an older query from emitting lists that
     * interleave with the new one.
     */
    private var loadJob: Job? = null
    val viewEvents: SharedFlow<AssetEvent> = _viewEvents.asSharedFlow()
    override fun dispatch(action: AssetAction) {
        when (action) {
            is AssetAction.LoadAssetAction -> {
                loadJob?.cancel()
                // A null fileType loads every asset; otherwise only assets of that file type are
                // queried.
                if (action.fileType == null) {
                    loadJob = viewModelScope.launch {
                        // Every list the flow emits is regrouped and sent as a new full
                        // LoadAssetEvent. Each dispatch cancels the previous load collection and
                        // starts a new one.
                        assetRepository.queryAll().collect {
                                fillDate(convert(it)).apply {
                                    _viewEvents.emit(AssetEvent.LoadAssetEvent(this))
                                }
                            }
                    }
                } else {
                    action.fileType?.let { fileType ->
                        loadJob = viewModelScope.launch {
                            assetRepository.query(fileType).collect {
                                fillDate(convert(it)).apply {
                                    _viewEvents.emit(AssetEvent.LoadAssetEvent(this))
                                }
                            }
                        }
                    }
                }

            }
            is AssetAction.DeleteAction -> {
                viewModelScope.launch {
                    DeleteFactory().getDeleter().delete(action.assetV2Item).collect {
                        // Process updates are ignored, so the UI hears only of an error or of
                        // completion.
                        when (it) {
                            is CloudStatus.Process -> {
                            }
                            is CloudStatus.Error -> {
                                _viewEvents.emit(
                                    AssetEvent.DeleteFailedEvent(
                                        it.errorCode, it.errorMsg
                                    )
                                )
                            }
                            is CloudStatus.Done<*> -> {
                                _viewEvents.emit(AssetEvent.DeleteSuccessEvent)
                            }
                        }
                    }
                }
            }
            is AssetAction.QueryAssetBelongAction -> {
                viewModelScope.launch {
                    val keyword = action.assetV2Item.name
                    noteRepository.queryByKeywordNotIncludeTrash(keyword).collect { notes ->
                        // remove lock category
                        val lockNote = NoteRepositoryManager.categoryRepo.getLockedCategory()
                        // The locked-category result is used as a map keyed by category id, and
                        // notes in those categories are dropped before their category names are
                        // filled in.
                        val unlockList = notes.filterNot { lockNote.containsKey(it.categoryId) }
                        NoteRepositoryManager.categoryRepo.fillCategoryName(unlockList)
                        _viewEvents.emit(AssetEvent.QueryAssetBelongEvent(unlockList))
                    }
                }
            }


        }
    }

    private fun convert(assets: List<AssetV2Item>): List<AssetItemWrap<AssetV2Item>> {
        // The 10 is only the starting capacity, and the list grows as needed.
        val array= ArrayList<AssetItemWrap<AssetV2Item>>(10)
        assets.forEach {
            array.add(AssetItemWrap(AssetItemWrap.getTypeByFileType(it.fileType),it))
        }
        return array
    }

    private fun fillDate(assets: List<AssetItemWrap<AssetV2Item>>): List<AssetItemWrap<*>>{
        // mutableMapOf keeps insertion order, so the date groups follow the order in which each
        // date first appears in the input. This method does no sorting of its own.
        val dateMap= mutableMapOf<String,MutableList<AssetItemWrap<AssetV2Item>>>()
        assets.forEach {
            val date= DateUtil.timeStamp2DateString(it.data.lastModifyTime)
            // A list is created the first time a date string is seen, so the add below always has
            // a list to append to.
            dateMap[date]?:kotlin.run {
                dateMap[date]= mutableListOf()
            }
            dateMap[date]?.add(it)

        }
        val result= arrayListOf<AssetItemWrap<*>>()
        dateMap.forEach{
            // Every group holds at least one asset, so value[0] exists. The header takes the first
            // asset's timestamp: for assets at 09:00 and 18:00 on the same day, one header is
            // made, carrying the 09:00 time.
            val time= it.value[0].data.lastModifyTime
            result.add(AssetItemWrap(AssetItemWrap.TIME,
                AssetDateItem(time)
            ))
            result.addAll(it.value)
        }
        return result
    }
}
