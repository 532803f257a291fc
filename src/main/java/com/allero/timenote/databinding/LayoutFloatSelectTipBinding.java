/*
 * Wraps a FrameLayout whose single required child is a text view for a selection count, built from
 * layout_float_select_tip or from an existing view. Inflation always ends in bind, which looks up
 * that text view by id and throws if it is absent, so the field is never null.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_float_select_tip.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutFloatSelectTipBinding implements ViewBinding {
    /**
     * Held as FrameLayout, the type bind casts to; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView selectCountTv;

    private LayoutFloatSelectTipBinding(@NonNull FrameLayout rootView,
            @NonNull TextView selectCountTv) {
        this.rootView = rootView;
        this.selectCountTv = selectCountTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatSelectTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatSelectTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_float_select_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatSelectTipBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // With a single lookup, the id reported on failure is always select_count_tv.
            id = R.id.select_count_tv;
            TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
            if (selectCountTv == null) {
                break missingId;
            }

            return new LayoutFloatSelectTipBinding((FrameLayout) rootView, selectCountTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
