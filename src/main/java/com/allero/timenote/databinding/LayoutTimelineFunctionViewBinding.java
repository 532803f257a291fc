/*
 * Binds a FrameLayout that pairs an icon image with a text label, from
 * layout_timeline_function_view or an existing view. Both inflate overloads end in bind, which
 * resolves icon_iv then text_tv and throws naming the first missing one. A returned instance
 * therefore holds two non-null children.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_timeline_function_view.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutTimelineFunctionViewBinding implements ViewBinding {
    /**
     * Held as FrameLayout, the type bind casts to; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView textTv;

    /**
     * Private; bind supplies both children after checking them.
     */
    private LayoutTimelineFunctionViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconIv, @NonNull TextView textTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimelineFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only gives layout params; addView below attaches
        // and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.layout_timeline_function_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimelineFunctionViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            // Reached only when icon_iv was found. If both are absent, the message names icon_iv,
            // never text_tv.
            id = R.id.text_tv;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new LayoutTimelineFunctionViewBinding((FrameLayout) rootView, iconIv, textTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
