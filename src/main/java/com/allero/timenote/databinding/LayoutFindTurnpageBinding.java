/*
 * Gives typed access to a LinearLayout holding a count text and two page-turn images, built either
 * by inflating layout_find_turnpage or by wrapping an existing view. Both inflate overloads end in
 * bind, which resolves the three children by id and throws if any is absent. A returned instance
 * therefore always holds non-null references, fixed at construction.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_find_turnpage.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutFindTurnpageBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final ImageView turnNextIv;

    @NonNull
    public final ImageView turnPreIv;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private LayoutFindTurnpageBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
            @NonNull ImageView turnNextIv, @NonNull ImageView turnPreIv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.turnNextIv = turnNextIv;
        this.turnPreIv = turnPreIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static LayoutFindTurnpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFindTurnpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so parent only supplies layout params; the addView
        // below does the attaching, and a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_find_turnpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFindTurnpageBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.turn_next_iv;
            ImageView turnNextIv = ViewBindings.findChildViewById(rootView, id);
            if (turnNextIv == null) {
                break missingId;
            }

            id = R.id.turn_pre_iv;
            ImageView turnPreIv = ViewBindings.findChildViewById(rootView, id);
            if (turnPreIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new LayoutFindTurnpageBinding((LinearLayout) rootView, countTv, turnNextIv,
                    turnPreIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
