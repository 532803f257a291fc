/*
 * Test screen with two buttons that open the app's dialogs for checking by hand. The first shows
 * an input bottom sheet whose title and hint come from string resources, and its confirm callback
 * dismisses that sheet. The second shows a confirmation dialog. Both go through the support
 * fragment manager under fixed tags.
 */
package com.allero.timenote.test

import android.os.Bundle
import android.view.View
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.dialog.InputBottomSheetDialogFragment

class TestViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_view)
        findViewById<View>(R.id.common_input_dialog_btn).setOnClickListener {
            val commonInputDialog = InputBottomSheetDialogFragment.newInstance(
                getString(R.string.add_tag),
                getString(R.string.add_tag_hint)
            )
            commonInputDialog.confirmCallback = {
                (it as InputBottomSheetDialogFragment).editText
                commonInputDialog.dismiss()
            }
            commonInputDialog.show(supportFragmentManager, "input")
        }

        findViewById<View>(R.id.confirm_delete_dialog_btn).setOnClickListener {
            ConfirmFragment.newInstance("确认删除分类?", "删除全部日记", true)
                .show(supportFragmentManager, "delete")

        }

    }
}
