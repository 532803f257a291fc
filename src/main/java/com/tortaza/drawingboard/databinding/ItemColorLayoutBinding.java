/*
 * Binds the color item layout, whose RelativeLayout root holds a single required CircleImageView,
 * to typed fields. inflate builds the tree from LayoutIds.ITEM_COLOR_LAYOUT, adds it to viewGroup
 * only when b is true, and hands it to bind, which builds the object or throws, naming the
 * IV_COLOR ID.
 */
package com.tortaza.drawingboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortaza.drawingboard.LayoutIds;
import com.tortaza.drawingboard.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemColorLayoutBinding {
    public final CircleImageView ivColor;
    private final RelativeLayout rootView;

    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private ItemColorLayoutBinding(final RelativeLayout rootView, final CircleImageView ivColor) {
        this.rootView = rootView;
        this.ivColor = ivColor;
    }

    public static ItemColorLayoutBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemColorLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot stays false; when b is true, viewGroup must be non-null for addView.
        final View inflate = layoutInflater.inflate(LayoutIds.ITEM_COLOR_LAYOUT, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemColorLayoutBinding bind(final View view) {
        final CircleImageView circleImageView = (CircleImageView) view.findViewById(ViewIds.IV_COLOR);
        if (circleImageView != null) {
            return new ItemColorLayoutBinding((RelativeLayout)view, circleImageView);
        }
        // Reached only when no IV_COLOR view exists under view; getResourceName puts the ID's name
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.IV_COLOR)));
    }
}
