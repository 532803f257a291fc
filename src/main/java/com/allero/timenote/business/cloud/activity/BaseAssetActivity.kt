/*
 * Common base for the asset viewer screens. It gets the shared asset view model, searches notes by
 * the asset name to drive a toolbar menu, and runs the delete confirmation flow. Subclasses call
 * super.onCreate first, which replaces the placeholder view model and starts listening for delete
 * results. They then call getBelongAndSetUI and confirmDelete with their asset. A confirmed delete
 * goes to the view model as an action, and its success or failure comes back here as an event.
 */
package com.allero.timenote.business.cloud.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.cloud.assets2.AssetV2Item
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.cloud.fragment.asset.DeleteAssetFragment
import com.allero.timenote.business.cloud.viewmodel.AssetAction
import com.allero.timenote.business.cloud.viewmodel.AssetEvent
import com.allero.timenote.business.cloud.viewmodel.AssetViewModel
import com.allero.timenote.business.editor.NoteEditorActivity
import com.allero.timenote.widget.DesignToolbar
import kotlinx.coroutines.launch

abstract class BaseAssetActivity : BaseActivity() {

    /**
     * Placeholder instance that onCreate swaps for the lifecycle-scoped one, so any use before
     * super.onCreate reaches a different model.
     */
    var viewModel = AssetViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AssetViewModel::class.java)
        initEvents()
    }
    fun getBelongAndSetUI(
        assetV2Item: AssetV2Item,
        callback: (belongNoteList: List<Note>) -> Unit,
        designToolbar: DesignToolbar
    ) {
        lifecycleScope.launch {
            // Each emission of the query flow resets the menu's visibility and click listener, so
            // the toolbar always reflects the latest list of matching notes.
            NoteRepositoryManager.noteRepo.queryByKeywordNotIncludeTrash(assetV2Item.name)
                .collect { belongNoteList ->
                    if (belongNoteList.isNotEmpty()) {
                        designToolbar.setVisibility(R.id.one_menu_iv, View.VISIBLE)
                    } else {
                        designToolbar.setVisibility(R.id.one_menu_iv, View.GONE)
                    }
                    // 点击查看所属笔记
                    designToolbar.setMenuRightClickListener {
                        // A single matching note opens the editor directly. Zero or several notes
                        // go to the list screen, although with zero the menu is hidden.
                        if (belongNoteList.size == 1) {
                            NoteEditorActivity.goEditor(this@BaseAssetActivity,belongNoteList[0].id!!)
                        } else {
                            val intent = Intent(this@BaseAssetActivity, AssetBelongActivity::class.java)
                            intent.putExtra(AssetBelongActivity.ASSET, assetV2Item)
                            startActivity(intent)
                        }
                    }
                    callback(belongNoteList)
                }
        }
    }

    fun confirmDelete(assetV2Item: AssetV2Item) {
        val deleteDialog = DeleteAssetFragment()
        deleteDialog.deleteClickListener = View.OnClickListener {
            // Deletion is requested only after the user confirms in the dialog.
            viewModel.dispatch(AssetAction.DeleteAction(assetV2Item))
        }
        deleteDialog.show(supportFragmentManager, "delete")
    }
    
    override fun getStateBarColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }
    private fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect { viewEvent ->
                when (viewEvent) {
                    is AssetEvent.DeleteSuccessEvent -> {
                        // deleted, so close this screen
                        Toast.makeText(this@BaseAssetActivity, getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    is AssetEvent.DeleteFailedEvent -> {
                        // On failure the screen stays open, and the toast shows the error code and
                        // message.
                        Toast.makeText(this@BaseAssetActivity, getString(R.string.delete_asset_failed) + viewEvent.errorCode + " errorMsg = ${viewEvent.errorMsg}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
