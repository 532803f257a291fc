/*
 * Bottom sheet that confirms an asset deletion by forwarding the countdown button's click to
 * deleteClickListener. The caller supplies this listener. The first time, as tracked by
 * CloudProvider, the button starts with a countdown; after that it starts in its normal state.
 */
package com.allero.timenote.business.cloud.fragment.asset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allero.timenote.R
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.databinding.FragmentDeleteAssetBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.widget.DesignCountdownButton

class DeleteAssetFragment : BaseBottomSheetDialogFragment() {
    lateinit var binding: FragmentDeleteAssetBinding
    /**
     * If this is left null, tapping the button does nothing.
     */
    var deleteClickListener: View.OnClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAssetBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deleteButton = view.findViewById<DesignCountdownButton>(R.id.count_down_btn)
        // The listener is read at click time, so it can be assigned even after the view exists.
        deleteButton.setOnClickListener { deleteClickListener?.onClick(it) }
        //  如果第一次删除资产，先倒计时
        if (CloudProvider.isFirstDeleteAsset()) {
            // The flag is set before the countdown runs, so dismissing the sheet mid-countdown
            // still skips the countdown next time.
            CloudProvider.setFirstAssetDeleted()
            deleteButton.startCountdown({
            }, {
            })
        } else {
            deleteButton.startNormal()
        }
    }
}
