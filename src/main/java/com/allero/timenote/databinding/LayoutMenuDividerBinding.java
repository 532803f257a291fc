package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

import java.util.Objects;

/**
 * Encapsulates the layout of file layout_menu_divider.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutMenuDividerBinding implements ViewBinding {
    /**
     * Any View is accepted as the root. This layout exposes no child views.
     */
    @NonNull
    private final View rootView;

    private LayoutMenuDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_menu_divider, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuDividerBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so this check is what makes a null rootView fail, with
        // the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutMenuDividerBinding(rootView);
    }
}
