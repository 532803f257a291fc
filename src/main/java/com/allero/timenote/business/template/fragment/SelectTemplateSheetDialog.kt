/*
 * Shows all note templates in a bottom sheet and lets a tap make the tapped template the default.
 * A DAO flow is collected in the fragment's lifecycleScope, and each emission refills the adapter,
 * so the list follows database writes. On a tap, unDefaultItem clears the old default and then
 * marks the tapped one. The caller's callback then receives the tapped template. Both writes are
 * launched as separate coroutines, so this code does not wait for either of them to finish.
 */
package com.allero.timenote.business.template.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteTemplate
import com.allero.repository.entity.TemplateConstant
import com.allero.timenote.R
import com.allero.timenote.business.template.adapter.TemplateAdapter
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class SelectTemplateSheetDialog : BaseCloseBottomSheetDialogFragment() {
    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.fragment_template_dialog, null)
    }

    override fun getTitle(): String {
        return getString(R.string.select_default_template)
    }

    /**
     * The caller sets this before showing the sheet. It runs right after the two writes are
     * launched, not after they complete.
     */
    var onItemClickListener: ((NoteTemplate) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.rounded_dialog_gray)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.addItemDecoration(requireActivity().getTimeNoteDivider())
        val adapter = TemplateAdapter(true)

        // The listener reads adapter.data when the tap happens, so position indexes the list from
        // the latest emission.
        adapter.itemClickListener = OnItemClickListener { _, _, position ->
            // Only a single existing default is cleared; several defaults leave none cleared
            val defaultItem = adapter.data.singleOrNull { it.isDefault == TemplateConstant.IS_DEFAULT }
            // 先取消原来的默认
            unDefaultItem(defaultItem, TemplateConstant.NOT_DEFAULT)

            // This marks the tapped template as default even when it already was. In that case the
            // same object is first cleared and then set.
            unDefaultItem(adapter.data[position], TemplateConstant.IS_DEFAULT)
            onItemClickListener?.invoke(adapter.data[position])
        }

        recyclerView.adapter = adapter
        lifecycleScope.launch {
            // Each emission replaces the whole list and redraws every row, and an empty result
            // leaves the sheet blank. Collection stops when the fragment's lifecycle is destroyed.
            NoteRepositoryManager.noteTemplateDao.getAll().collect {
                adapter.data.clear()
                adapter.data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * isDefault 0 clears the flag and 1 sets it; a null item writes nothing. The write runs in
     * the activity's scope, so that dismissing the sheet does not cancel it.
     */
    private fun unDefaultItem(defaultItem: NoteTemplate?, isDefault: Int) {
        defaultItem?.let {
            requireActivity().lifecycleScope.launch {
                it.isDefault = isDefault
                NoteRepositoryManager.noteTemplateDao.update(it)
            }
        }
    }
}
