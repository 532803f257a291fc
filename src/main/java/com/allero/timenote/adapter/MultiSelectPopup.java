/*
 * Builds a full-width, 60dp-tall popup bar from the popup_multi_select layout, coloured from theme
 * attributes, with a close icon, a category label and a delete label. Each tap goes through a
 * private handler to the matching Listener method. Callers install their own Listener with
 * setListener and change the heading with setTitle. Until a listener is set, the default one
 * ignores every tap.
 */
package com.allero.timenote.adapter;

import app.font.FontManager;
import com.allero.theme.ThemeUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allero.timenote.R;

class MultiSelectPopup extends PopupWindow {

    public MultiSelectPopup(Context context) {
        super(context);
        // Converts 60dp to whole pixels, rounding to nearest: at density 2.75, 60 × 2.75 + 0.5 =
        // 165.5, which the int cast truncates to 165.
        this.setHeight((int) (context.getResources().getDisplayMetrics().density * 60 + 0.5f));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_multi_select, null, false);
        FontManager.instance().applyToView(contentView);
        ImageView close_iv = contentView.findViewById(R.id.close_iv);
        TextView tv_category = contentView.findViewById(R.id.tv_category);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);

        // Kept as a field so setTitle can rewrite the heading later; the setTextColor call below
        // dereferences it, so the layout must contain tv_title.
        titleView = contentView.findViewById(R.id.tv_title);

        close_iv.setImageResource(R.drawable.ic_close_black_24dp);

        contentView.setBackgroundColor(ThemeUtil.getAttrColor(context, R.attr.colorPrimary));
        tv_category.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        tv_delete.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        titleView.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        close_iv.setOnClickListener(v -> handleClose(v));
        tv_category.setOnClickListener(v -> handleCategory(v));
        tv_delete.setOnClickListener(v -> handleDelete(v));

        this.setContentView(contentView);

    }

    TextView titleView;

    private void handleClose(View view) {
        listener.onClose();
    }

    private void handleCategory(View view) {
        listener.onCategory();
    }

    private void handleDelete(View view) {

        listener.onDelete();
    }


    interface Listener {
        void onClose();

        void onDelete();

        void onCategory();
    }

    /**
     * The no-op default means a tap before setListener does nothing instead of failing; passing
     * null to setListener makes the next tap throw NullPointerException.
     */
    private Listener listener = new Listener() {
        @Override
        public void onClose() {

        }

        @Override
        public void onDelete() {

        }

        @Override
        public void onCategory() {

        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Changes only the text of the existing title view, so it can be called before or after the
     * popup is shown.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
