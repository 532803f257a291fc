/*
 * Lays out a RecyclerView's items in a single row from left to right, each at its own measured
 * size with its top edge at 0. Every adapter item is placed on each layout pass, not only the ones
 * that fit on screen. For example, widths of 100 and 80 put the items at x 0–100 and 100–180.
 */
package com.allero.timenote.layoutmanager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryLayoutManager extends LinearLayoutManager {
    public static final String TAG = "CategoryLayoutManager";
    public float itemHeight;
    private RecyclerView recyclerView;
    private int mVerticalOffset;

    private float percent;
    private int mFirstVisiPos;//对应的显示的第一个item的position
    private int mLastVisiPos;//对应显示的最后一个Item的position

    /**
     * Leaves recyclerView null; only the four-argument constructor stores it.
     */
    public CategoryLayoutManager(Context context) {
        super(context);

    }


    public CategoryLayoutManager(RecyclerView recyclerView, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean canScrollHorizontally() {
        Log.d(TAG, "canScrollHorizontally");
        //返回true表示可以横向滑动
        return super.canScrollHorizontally();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        //这里直接实现wrap_content
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Only stores the value; layout does not read it.
     */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d(TAG, "onLayoutChildren");
        Log.d(TAG, "itemCount = " + state.getItemCount());

        // Views from the previous pass go back to the recycler, so they are not added twice.
        detachAndScrapAttachedViews(recycler);
        int width = 0;
        int offsetx = 0;
        // Every adapter position is fetched, measured and added, so the cost of a pass grows with
        // the item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);
            // No space is reserved for other children, so each item measures against the full
            // RecyclerView size.
            measureChildWithMargins(child, 0, 0);


            width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);

            // The running offset is advanced first, so the item's left edge is offsetx - width;
            // after widths 100 and 80, the second item spans 100 to 180.
            offsetx += width;
            layoutDecorated(child, offsetx - width, 0, offsetx, height);
            Log.d(TAG, "offsetx = " + offsetx + "   width = " + width);
            addView(child);
        }

    }
}
