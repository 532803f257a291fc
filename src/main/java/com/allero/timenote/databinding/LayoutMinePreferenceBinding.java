/*
 * Binds a ConstraintLayout row holding a title text, a right-side text and an arrow image, from
 * layout_mine_preference or an existing view. Both inflate overloads pass the inflated root to
 * bind. bind resolves the three children by id and throws on the first one it cannot find, so the
 * public fields are non-null once an instance exists.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_mine_preference.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutMinePreferenceBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout, the type bind casts to; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final TextView titleTv;

    private LayoutMinePreferenceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowIv, @NonNull TextView rightTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.rightTv = rightTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMinePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMinePreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only for layout params; addView performs the attach, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_mine_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMinePreferenceBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Order is arrow_iv, right_tv, title_tv. Because id is set just before each lookup, a
            // view missing both right_tv and title_tv reports right_tv.
            id = R.id.arrow_iv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException here if rootView is not a ConstraintLayout.
            return new LayoutMinePreferenceBinding((ConstraintLayout) rootView, arrowIv, rightTv,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
