/*
 * Shows a full-width popup bar, 60dp high, inflated from popup_multi_select, with colours resolved
 * through ThemeUtil.resolveThemeColor and the font applied to the whole content view. The close,
 * category and delete views route their clicks through private handlers to one Listener.
 * setListener swaps in the caller's callbacks and setTitle edits the heading. Both may be called
 * at any time after construction.
 */
package com.allero.timenote.adapter;

import app.font.FontManager;
import app.ui.theme.ThemeUtil;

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

class MultiSelectPopupAlt extends PopupWindow {

    public MultiSelectPopupAlt(Context context) {
        super(context);
        // Height is 60dp in pixels with +0.5f rounding before truncation: at density 3.0, 180 +
        // 0.5 = 180.5, which the cast makes 180.
        this.setHeight((int) (context.getResources().getDisplayMetrics().density * 60 + 0.5f));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent drawable leaves only the content view's themed primary colour visible
        // behind the bar.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_multi_select, null, false);
        FontManager.getInstance().applyFont(contentView);
        ImageView close_iv = contentView.findViewById(R.id.close_iv);
        TextView tv_category = contentView.findViewById(R.id.tv_category);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);

        // Stored so setTitle can reach the heading; it is also coloured in the constructor, which
        // would throw if the layout lacked tv_title.
        titleView = contentView.findViewById(R.id.tv_title);

        close_iv.setImageResource(R.drawable.ic_close_black_24dp);

        contentView.setBackgroundColor(ThemeUtil.resolveThemeColor(context, R.attr.colorPrimary));
        tv_category.setTextColor(ThemeUtil.resolveThemeColor(context, R.attr.toolbar_icon_color));
        tv_delete.setTextColor(ThemeUtil.resolveThemeColor(context, R.attr.toolbar_icon_color));
        titleView.setTextColor(ThemeUtil.resolveThemeColor(context, R.attr.toolbar_icon_color));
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
     * Starts as a listener whose methods are empty, so clicks are harmless before setListener
     * runs; a null passed to setListener turns the next click into a NullPointerException.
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


    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
