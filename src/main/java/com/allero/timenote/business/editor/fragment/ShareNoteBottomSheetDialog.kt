/*
 * Bottom sheet listing ways to export the note passed through newInstance. onViewCreated reads the
 * note back from the arguments and fills a list whose rows each show a ShareInfo title and run its
 * listener on tap. The first row is a picture share that opens ShareActivity, and the second is a
 * Markdown share that writes the note to a cache file and starts a text share intent for it.
 */
package com.allero.timenote.business.editor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.activity.ShareActivity
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment
import com.allero.timenote.utils.FileUtil
import com.allero.timenote.utils.IntentUtil
import java.io.File
import java.io.FileOutputStream

class ShareNoteBottomSheetDialog : BaseCloseBottomSheetDialogFragment() {

    var onExportMdClickListener: View.OnClickListener? = null
    var onExportPictureClickListener: View.OnClickListener? = null
    var onExportPdfClickListener: View.OnClickListener? = null

    companion object {
        const val NOTE = "note"
        /**
         * Build the dialog here, because onViewCreated and the picture action both force-read the
         * note from the arguments under NOTE and throw if it is missing.
         */
        fun newInstance(note: Note): ShareNoteBottomSheetDialog = ShareNoteBottomSheetDialog().apply {
            arguments = bundleOf(NOTE to note)
        }
    }

    override fun onCreateContentView(): View {
        return View.inflate(context, R.layout.bottom_sheet_recyclerview, null)
    }

    override fun getTitle(): String {
        return getString(R.string.export_to_share)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val note: Note = arguments!!.getSerializable(NOTE) as Note
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter =
            object : BaseQuickAdapter<ShareInfo, BaseViewHolder>(R.layout.layout_mine_preference) {
                override fun convert(holder: BaseViewHolder, item: ShareInfo) {
                    holder.setText(R.id.title_tv, item.title)
                    // The row listener is set on every bind, so a recycled row always runs the
                    // action of the item it currently shows.
                    holder.itemView.setOnClickListener {
                        item.onClickListener.onClick(it)
                    }
                }
            }
        recyclerView.adapter = adapter

            //分享图片
            val title = getString(R.string.picture_share)
            val onClickListener = View.OnClickListener {
                val intent = Intent(requireActivity(), ShareActivity::class.java).apply {
                    // ShareActivity receives the note under the same NOTE key used for this
                    // dialog's arguments.
                    putExtra(NOTE, arguments!!.getSerializable(NOTE) as Note)
                }
                startActivity(intent)
            }
            adapter.addData(ShareInfo(title, onClickListener))

        //分享md
        val mdShareTitle = getString(R.string.md_share)
        val mdShareClickListener = View.OnClickListener {
            // Characters not allowed in file names, including control characters, become
            // underscores, so a title "a/b:c" gives "a_b_c.md". A file from an earlier share with
            // the same name is overwritten.
            val fileName = note.title.replace(Regex("[\\\\/:*?\"<>|\\x00-\\x1F]"), "_")
            val mdFile = File(FileUtil.getCacheDir(context!!), "$fileName.md")

            FileOutputStream(mdFile).use {
                it.write("#${note.title}\n${note.content}".toByteArray())
            }

            startActivity(
                IntentUtil.getTextIntent(
                    context!!,
                    getString(R.string.use_md_share),
                    mdFile.path
                )
            )
        }
        adapter.addData(ShareInfo(mdShareTitle, mdShareClickListener))
    }
}
