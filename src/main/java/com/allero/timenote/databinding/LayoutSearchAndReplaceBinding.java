/*
 * Binds a FrameLayout panel holding search and replace text fields and three images, built from
 * layout_search_and_replace or from an existing view. Both inflate overloads return the result of
 * bind. bind finds the five children by id in alphabetical order and stops with a
 * NullPointerException naming the first one missing. Callers reach the edit texts and icons only
 * through the final public fields.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_search_and_replace.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutSearchAndReplaceBinding implements ViewBinding {
    /**
     * Held as FrameLayout, the type bind casts to; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView hideIv;

    /**
     * A view with this id that is not an EditText fails at the assignment in bind with
     * ClassCastException.
     */
    @NonNull
    public final EditText replaceEt;

    @NonNull
    public final ImageView replaceIv;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIv;

    /**
     * Private; only bind calls it, with every reference already checked.
     */
    private LayoutSearchAndReplaceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView hideIv, @NonNull EditText replaceEt, @NonNull ImageView replaceIv,
            @NonNull EditText searchEt, @NonNull ImageView searchIv) {
        this.rootView = rootView;
        this.hideIv = hideIv;
        this.replaceEt = replaceEt;
        this.replaceIv = replaceIv;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchAndReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchAndReplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only shapes layout params; addView below attaches on request
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_and_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchAndReplaceBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Order is hide_iv, replace_et, replace_iv, search_et, search_iv. If only search_et
            // and search_iv are absent, three lookups succeed, id becomes search_et, and that name
            // alone appears in the message.
            id = R.id.hide_iv;
            ImageView hideIv = ViewBindings.findChildViewById(rootView, id);
            if (hideIv == null) {
                break missingId;
            }

            id = R.id.replace_et;
            EditText replaceEt = ViewBindings.findChildViewById(rootView, id);
            if (replaceEt == null) {
                break missingId;
            }

            id = R.id.replace_iv;
            ImageView replaceIv = ViewBindings.findChildViewById(rootView, id);
            if (replaceIv == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new LayoutSearchAndReplaceBinding((FrameLayout) rootView, hideIv, replaceEt,
                    replaceIv, searchEt, searchIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
