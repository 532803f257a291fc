/*
 * Lists all note templates in a bottom sheet and hands the chosen one to the caller only after the
 * user confirms a warning. The list comes from the same DAO flow, collected in the fragment's
 * lifecycleScope and redrawn on each emission. A tap opens UseTemplateWarningBottomSheetDialog as
 * a child fragment. Its confirm listener dismisses the warning and then passes the tapped template
 * on. Nothing is written to the database here.
 */
package com.allero.timenote.business.template.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.R
import com.allero.timenote.business.template.adapter.TemplateAdapter
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class TemplateListBottomSheetDialog : BaseCloseBottomSheetDialogFragment() {

    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.fragment_template_dialog, null)
    }

    override fun getTitle(): String {
        return getString(R.string.select_note_template)
    }

    /**
     * When this is null, confirming only closes the warning.
     */
    var onItemClickListener: ((NoteTemplate) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.drawable.rounded_dialog_gray)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.addItemDecoration(requireActivity().getTimeNoteDivider())
        val adapter = TemplateAdapter()

        adapter.itemClickListener = OnItemClickListener { _, _, position ->
            val dialog = UseTemplateWarningBottomSheetDialog()
            // The captured position is looked up only when confirm is pressed, so the template
            // comes from adapter.data at that moment.
            dialog.onConfirmClickListener = View.OnClickListener {
                dialog.dismiss()
                onItemClickListener?.invoke(adapter.data[position])
            }
            // Every tap creates a new warning dialog. Showing it through childFragmentManager ties
            // it to this sheet.
            dialog.show(childFragmentManager, "template")
        }

        recyclerView.adapter = adapter
        lifecycleScope.launch {
            NoteRepositoryManager.noteTemplateDao.getAll().collect {
                adapter.data.clear()
                adapter.data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
