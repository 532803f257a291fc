/*
 * Builds AlertDialogs for the app: a shown progress notice from the companion, and, through an
 * instance, a titled list dialog. The list rows come from DialogItemAdapter, which themes each
 * row's text and adds an optional left icon. A tapped row's index is mapped back to its DialogItem
 * and handed to the ItemListener.
 */
package com.allero.timenote.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allero.theme.ThemeUtil
import com.allero.timenote.R

class DialogUtils {

    companion object {

        /**
         * Returns the dialog already shown so the caller can dismiss it later; the confirm button
         * also dismisses it.
         */
        fun showConvertProgress(activity: Activity): AlertDialog {
            return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.convert_progress))
                .setMessage(activity.getString(R.string.start_convert))
                .setPositiveButton(activity.getString(R.string.confirm)) { di, _ ->
                    di.dismiss()
                }.show()
        }

        /**
         * Only the index is used, so items must be the same list the adapter was built from.
         */
        private fun dispatchItemClick(
            listener: ItemListener?,
            items: List<DialogItem>,
            di: DialogInterface,
            i: Int
        ) {
            // With a null listener the tap dispatches nothing.
            listener?.onItemSelected(items[i])
        }

    }

    fun showItemListDialog(
        context: Context,
        title: String?,
        items: List<DialogItem>,
        listener: ItemListener?
    ) {
        val typedArray =
            context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
        val textColorSecondary = typedArray.getColor(0, 0)
        typedArray.recycle()
        val adapter = DialogItemAdapter(context, items)

        AlertDialog.Builder(context)
            .setTitle(title)
            .setAdapter(adapter) { di, i ->
                dispatchItemClick(listener, items, di, i)
            }
            .show()
    }


    /**
     * id is only a constructor parameter and is not kept as a property; an iconRes of -1 means the
     * row has no icon.
     */
    class DialogItem(val name: String, id: Int, val strCode: String, val iconRes: Int)

    interface ItemListener {
        fun onItemSelected(item: DialogItem)

    }

    class DialogItemAdapter(
        private val context: Context, private val items: List<DialogItem>
    ) : ArrayAdapter<DialogItem>(
        context, R.layout.select_dialog_item_material, android.R.id.text1, items
    ) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Use super class to create the View
            val view: View = super.getView(position, convertView, parent)
            val tv = view.findViewById<View>(android.R.id.text1) as TextView

            tv.setTextColor(ThemeUtil.getAttrColor(context, R.attr.text_high))
            tv.text = items[position].name
            // Any value other than -1 is taken as a drawable resource id.
            if (items[position].iconRes != -1) {
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position].iconRes, 0, 0, 0)
                val padding = 10f
                val scale = context.resources.displayMetrics.density
                // Converts 10 dp to pixels with rounding: at density 2.0, 10 * 2.0 + 0.5 = 20.5,
                // which truncates to 20.
                tv.compoundDrawablePadding = (padding * scale + 0.5f).toInt()

            } else {
                // Clearing is needed because a recycled convertView may still carry the icon of an
                // earlier row.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            return view
        }
    }


}
