/*
 * Shows a list of color drawable resources and keeps exactly one of them marked with a check icon.
 * A boolean array that parallels the data holds the mark. Tapping a color, or calling
 * setSelectIndex, moves the mark and refreshes only the old row and the new row.
 */
package com.allero.timenote.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.R;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodoColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private static final String TAG = "TodoColorAdapter";
    private boolean[] checkList;
    private int mSelectIndex;

    public final int getSelectIndex() {
        Log.d(TAG, Intrinsics.stringPlus("mSelectIndex = ", Integer.valueOf(this.mSelectIndex)));
        return this.mSelectIndex;
    }

    public final void setSelectIndex(int index) {
        reselect(index);
    }

    public TodoColorAdapter(int layoutResId, List<Integer> data, int selectIndex) {
        super(layoutResId, data);
        // The array is sized once from the initial list, so selectIndex must be in 0..size-1 or
        // this line throws.
        this.checkList = new boolean[data.size()];
        this.mSelectIndex = selectIndex;
        this.checkList[selectIndex] = true;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Integer item) {
        baseViewHolder.setImageResource(R.id.color_img, item);
        baseViewHolder.setImageResource(R.id.check_img, R.drawable.ic_done);
        baseViewHolder.setVisible(R.id.check_img, this.checkList[baseViewHolder.getAdapterPosition()]);
        ((ImageView) baseViewHolder.getView(R.id.color_img)).setOnClickListener(
                (View view) -> {
                    reselect(baseViewHolder.getAdapterPosition());
                }
        );
    }

    private final void reselect(int position) {
        // Finds the old mark in the array rather than reading mSelectIndex. Reselecting the marked
        // row clears and then sets the same slot, so selecting 2 when 2 is marked still leaves one
        // mark.
        int selectIndex = ArraysKt.indexOf(this.checkList, true);
        this.checkList[selectIndex] = false;
        this.notifyItemChanged(selectIndex);
        this.checkList[position] = true;
        this.mSelectIndex = position;
        this.notifyItemChanged(position);
    }
}
