/*
 * Shows a bottom sheet with a caption and a message, both handed in as string arguments by
 * newInstance. The base class asks getTitle for the header text, and onViewCreated reveals the
 * subtitle view and fills it with the message.
 */
package com.allero.timenote.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf

import com.allero.timenote.R
import com.allero.timenote.dialog.base.BaseCloseBottomSheetDialogFragment

class ShowTextFragment : BaseCloseBottomSheetDialogFragment() {
    override fun onCreateContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.fragment_show_text, null)
    }

    override fun getTitle(): String {
        // Needs the arguments set by newInstance, and throws if there are none; a missing key
        // gives the text "null" through toString.
        return arguments!!.get(TITLE).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subTitleTv = view.findViewById<TextView>(R.id.subtitle_tv)
        subTitleTv.visibility = View.VISIBLE
        subTitleTv.text = arguments!!.get(MSG).toString()
        // The confirm button only closes the sheet and passes no result back.
        view.findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TITLE = "title"
        const val MSG = "msg"
        fun newInstance(title: String, msg: String): ShowTextFragment {
            return ShowTextFragment().apply {
                arguments = bundleOf(
                    TITLE to title,
                    MSG to msg
                )
            }
        }
    }
}
