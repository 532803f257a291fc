/*
 * Binds a ConstraintLayout row with a title container, title and subtitle texts and a Switch, from
 * layout_mine_switch_preference or an existing view. Every construction path runs through bind,
 * which resolves the four children by id and throws naming the first one absent. Once built, the
 * instance only holds the references; reading the switch state or setting text is left to callers.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_mine_switch_preference.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutMineSwitchPreferenceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleTv;

    /**
     * The platform android.widget.Switch. The lookup result is assigned to this type, so a view
     * with this id but a different class throws ClassCastException in bind.
     */
    @NonNull
    public final Switch switchSw;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; every argument arrives already checked by bind.
     */
    private LayoutMineSwitchPreferenceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTv, @NonNull Switch switchSw,
            @NonNull LinearLayout titleLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.subtitleTv = subtitleTv;
        this.switchSw = switchSw;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only gives layout params; the addView below
        // attaches and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mine_switch_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineSwitchPreferenceBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Lookups go subtitle_tv, switch_sw, title_layout, title_tv. With title_layout and
            // title_tv both absent, the message names title_layout, the id last assigned before
            // the break.
            id = R.id.subtitle_tv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            id = R.id.switch_sw;
            Switch switchSw = ViewBindings.findChildViewById(rootView, id);
            if (switchSw == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutMineSwitchPreferenceBinding((ConstraintLayout) rootView, subtitleTv,
                    switchSw, titleLayout, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
