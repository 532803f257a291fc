/*
 * Spaces a column grid so each gap between neighbouring cells and each row break is
 * mSizeGridSpacingPx wide, with no outer margin at the grid edges.
 */
package com.allero.basework.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    /**
     * Carries state between calls: it is set by a first-column item and consumed by the next item,
     * so the offsets depend on items being measured in adapter order.
     */
    private boolean mNeedLeftSpacing = false;

    public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example: width 1000, grid 3, spacing 30 gives columnWidth 333, childWidth (1000 - 60) / 3 = 313
        // and space 20. Each cell then loses 20 px, and each gap adds up to 30.
        int columnWidth = parent.getWidth() / mGridSize;

        // The 1.0f forces float division before truncation to whole pixels.
        int childWidth = (int) ((parent.getWidth() - mSizeGridSpacingPx * (mGridSize - 1.0f)) / mGridSize);

        int space = columnWidth - childWidth;

        int viewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // The first row gets no top offset; every later row is separated by the full spacing.
        if (viewPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        if (viewPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = space;
            mNeedLeftSpacing = true;
        } else if ((viewPosition + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = space;
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - space;
            if ((viewPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - space;
            } else {
                outRect.right = mSizeGridSpacingPx - mSizeGridSpacingPx * 2 / mGridSize;
            }
        } else if ((viewPosition + 2) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx * (viewPosition % mGridSize) / mGridSize;
            outRect.right = mSizeGridSpacingPx - space;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx * (viewPosition % mGridSize) / mGridSize;
            outRect.right = mSizeGridSpacingPx - mSizeGridSpacingPx * (viewPosition % mGridSize + 1) / mGridSize;
        }
        outRect.bottom = 0;
    }


}
