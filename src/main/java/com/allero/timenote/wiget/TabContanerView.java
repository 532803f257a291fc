/*
 * Shows a horizontally scrolling strip of clickable tabs that are held in one inner horizontal
 * LinearLayout, which init builds and every constructor calls. Each add method inflates an item
 * layout, sets its image or text, view id and click listener, and appends it at the end. It then
 * posts a short-delayed scroll to the right so the new tab comes into view. removeTab drops the
 * last tab.
 */
package com.allero.timenote.wiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allero.timenote.R;

public class TabContanerView extends HorizontalScrollView {

    private LayoutInflater mInflater;
    private LinearLayout mLayout;

    public TabContanerView(Context context) {
        super(context);
        init();
    }

    /**
     * scroll towards the end after a tab was added
     */
    private void scrollAfterIconTab() {
        // The scroll is clamped to the content width, so with short content this lands at the end;
        // with content 2500 wide, a viewport of 1000 and scrollX 0, it stops at 1000, not at the
        // maximum of 1500.
        this.smoothScrollBy(1000, 0);
    }

    /**
     * scroll towards the end after a tab was added
     */
    private void scrollAfterDrawableTab() {
        this.smoothScrollBy(1000, 0);
    }

    /**
     * scroll towards the end after a tab was added
     */
    private void scrollAfterTextTab() {
        this.smoothScrollBy(1000, 0);
    }

    /**
     * Must run before any add method, since it creates the mInflater and mLayout they use.
     */
    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        mInflater = LayoutInflater.from(getContext());
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mLayout = new LinearLayout(getContext());
        mLayout.setPadding(1, 0, 1, 0);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes a single direct child, so every tab goes into mLayout rather
        // than into this view.
        addView(mLayout, flp);
    }

    public void addTab(int icon, int id, View.OnClickListener onClickListener) {
        // Inflating with attachToRoot false gives the item mLayout's layout params without adding
        // it yet; the item layout's root must be an ImageButton or the cast fails.
        ImageButton imageButton = (ImageButton) mInflater.inflate(R.layout.item_tab_icon, mLayout, false);
        imageButton.setImageResource(icon);
        imageButton.setId(id);
        imageButton.setOnClickListener(onClickListener);
        // Passing the current child count as the index appends after the existing tabs.
        mLayout.addView(imageButton, mLayout.getChildCount());
        // The 5 ms delay lets the layout pass measure the new tab first; scrolling at once would
        // be clamped to the old content width.
        postDelayed(() -> scrollAfterIconTab(), 5);
    }

    public void addTab(Drawable icon, int id, View.OnClickListener onClickListener) {
        ImageButton imageButton = (ImageButton) mInflater.inflate(R.layout.item_tab_icon, mLayout, false);
        imageButton.setImageDrawable(icon);
        imageButton.setId(id);
        imageButton.setOnClickListener(onClickListener);
        mLayout.addView(imageButton, mLayout.getChildCount());
        postDelayed(() -> scrollAfterDrawableTab(), 5);
    }

    public void addText(String text, int id, View.OnClickListener onClickListener) {
        // The root of the text item layout must be a TextView for this cast.
        TextView textView = (TextView) mInflater.inflate(R.layout.item_tab_text, mLayout, false);
        textView.setText(text);
        textView.setId(id);
        textView.setOnClickListener(onClickListener);
        mLayout.addView(textView, mLayout.getChildCount());
        postDelayed(() -> scrollAfterTextTab(), 5);
    }

    public void removeTab() {
        int i = mLayout.getChildCount();
        // Needs at least one tab; with none, the index passed is -1.
        mLayout.removeViewAt(i - 1);
    }

    public TabContanerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabContanerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
