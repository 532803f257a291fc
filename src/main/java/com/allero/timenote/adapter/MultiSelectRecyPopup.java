/*
 * Builds a 60dp, full-width popup bar from popup_multi_select_recy, themed from colorPrimary and
 * toolbar_icon_color, with close, resume and delete controls. Each control's click listener calls
 * a private handler that forwards to the matching Listener method. The listener starts as a no-op
 * and is replaced through setListener. setTitle updates the heading text found at construction.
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

class MultiSelectRecyPopup extends PopupWindow {

    public MultiSelectRecyPopup(Context context) {
        super(context);
        // Turns 60dp into pixels, rounding half up: at density 1.5, 90 + 0.5 = 90.5 truncates to
        // 90.
        this.setHeight((int) (context.getResources().getDisplayMetrics().density * 60 + 0.5f));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_multi_select_recy, null, false);
        FontManager.instance().applyToView(contentView);
        ImageView close_iv = contentView.findViewById(R.id.close_iv);
        TextView tv_resume = contentView.findViewById(R.id.tv_resume);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);

        // Held as a field so the heading can be rewritten through setTitle after the popup is
        // built.
        titleView = contentView.findViewById(R.id.tv_title);

        close_iv.setImageResource(R.drawable.ic_close_black_24dp);

        contentView.setBackgroundColor(ThemeUtil.getAttrColor(context, R.attr.colorPrimary));
        tv_resume.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        tv_delete.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        titleView.setTextColor(ThemeUtil.getAttrColor(context, R.attr.toolbar_icon_color));
        close_iv.setOnClickListener(v -> handleClose(v));
        tv_resume.setOnClickListener(v -> handleResume(v));
        tv_delete.setOnClickListener(v -> handleDelete(v));

        this.setContentView(contentView);

    }

    TextView titleView;

    private void handleClose(View view) {
        listener.onClose();
    }

    /**
     * Resume taps map to onResume, the one callback here with no counterpart among the category
     * actions used by the other bar layout.
     */
    private void handleResume(View view) {
        listener.onResume();
    }

    private void handleDelete(View view) {

        listener.onDelete();
    }


    interface Listener {
        void onClose();

        void onDelete();

        void onResume();
    }

    /**
     * Empty callbacks keep clicks safe before setListener; setting the listener to null makes the
     * next click throw NullPointerException.
     */
    private Listener listener = new Listener() {
        @Override
        public void onClose() {

        }

        @Override
        public void onDelete() {

        }

        @Override
        public void onResume() {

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
