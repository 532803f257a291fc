/*
 * Shows one CenterAlignInfo as a bottom sheet: a title, a description, an icon and an action
 * button label. newInstance puts the info into the arguments, onCreateView inflates the binding,
 * and onViewCreated reads the info back and fills the views. Button taps go to
 * onActionClickListener, which the caller sets after construction. It is not kept in the
 * arguments.
 */
package com.allero.timenote.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.allero.timenote.databinding.FragmentCenterAlignBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CenterAlignFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentCenterAlignBinding
    var onActionClickListener: (() -> Unit)? = null

    companion object {

        const val ALIGN_INFO = "align_info"

        fun newInstance(alignInfo: CenterAlignInfo): CenterAlignFragment {
            val fragment = CenterAlignFragment()
            // CenterAlignInfo is Serializable, which is what lets bundleOf store it.
            fragment.arguments = bundleOf(ALIGN_INFO to alignInfo)
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCenterAlignBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! and the cast require creation through newInstance; a fragment with no arguments
        // throws here.
        val info = arguments!!.get(ALIGN_INFO) as CenterAlignInfo
        binding.titleTv.text = info.title
        binding.descTv.text = info.desc
        binding.iconIv.setImageResource(info.resId)
        binding.actionBtn.setOnClickListener { onActionClickListener?.invoke() }
        binding.actionBtn.text = info.actionText

    }

}
