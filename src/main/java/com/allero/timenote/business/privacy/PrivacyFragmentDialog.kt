/*
 * Shows the privacy text in a bottom sheet with agree and refuse buttons. The text comes from an
 * HTML string resource and its links are made tappable. Both buttons dismiss the sheet, and they
 * differ in which caller callback follows.
 */
package com.allero.timenote.business.privacy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.allero.timenote.R
import com.allero.timenote.databinding.FragmentPrivacyBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class PrivacyFragmentDialog : BaseBottomSheetDialogFragment() {

    /**
     * When null, agreeing only closes the sheet.
     */
    var agreeCallback: (() -> Unit)? = null

    lateinit var binding: FragmentPrivacyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Legacy mode parses the resource HTML into styled text and turns its anchors into
        // clickable spans.
        binding.privacyTv.text =
            HtmlCompat.fromHtml(
                getString(R.string.user_privacy_detail),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Only this button runs agreeCallback; it drops dismissCallback first, so that dismissing
        // does not also run it. Refusing dismisses the dialog, which runs dismissCallback.
        binding.readAndAgreeBtn.setOnClickListener {
            dismissCallback = null
            dismiss()
            agreeCallback?.invoke()
        }
        // Without this movement method the link spans still render but do not respond to taps.
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.refuseAndQuitBtn.setOnClickListener {
            dismiss()
        }
    }

}
