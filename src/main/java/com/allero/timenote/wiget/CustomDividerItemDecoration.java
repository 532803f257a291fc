/*
 * Paints a divider drawable below every child currently attached to a RecyclerView, stretched
 * across the list's width inside its left and right padding. The drawable comes either from the
 * theme's list divider attribute or from a drawable resource, and one instance is given new bounds
 * and redrawn for each child.
 */
package com.allero.timenote.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;


    public CustomDividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Index 0 is the only entry of ATTRS, so this reads the theme's list divider; the
        // TypedArray is recycled right after.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public CustomDividerItemDecoration(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, e.g. bottom 120 and margin 8 with a 2 px drawable give bounds 128
            // to 130.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);


        }
    }
}
