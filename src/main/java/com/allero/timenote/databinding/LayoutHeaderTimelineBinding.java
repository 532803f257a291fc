/*
 * Binds a LinearLayout header made of a title text and three TimelineHeaderItem children, inflated
 * from layout_header_timeline or wrapped from an existing view. Both inflate paths end in bind,
 * which finds the four children by id in a fixed order. If one is absent, bind aborts with a
 * NullPointerException naming the first missing view. A successful bind therefore guarantees all
 * four references for the life of the instance.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;
import com.allero.timenote.business.main.timeline.widget.TimelineHeaderItem;

/**
 * Encapsulates the layout of file layout_header_timeline.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutHeaderTimelineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A custom view type. bind assigns the lookup result straight to it, so a view with this id
     * but another class fails with ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public final TimelineHeaderItem backtrackItem;

    @NonNull
    public final TimelineHeaderItem calenderItem;

    @NonNull
    public final TimelineHeaderItem paperItem;

    @NonNull
    public final TextView titleTv;

    private LayoutHeaderTimelineBinding(@NonNull LinearLayout rootView,
            @NonNull TimelineHeaderItem backtrackItem, @NonNull TimelineHeaderItem calenderItem,
            @NonNull TimelineHeaderItem paperItem, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backtrackItem = backtrackItem;
        this.calenderItem = calenderItem;
        this.paperItem = paperItem;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout params; addView below
        // attaches when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_header_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderTimelineBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in alphabetical id order. If both calender_item and title_tv are absent,
            // id still holds calender_item at the break, so only that name is reported.
            id = R.id.backtrack_item;
            TimelineHeaderItem backtrackItem = ViewBindings.findChildViewById(rootView, id);
            if (backtrackItem == null) {
                break missingId;
            }

            id = R.id.calender_item;
            TimelineHeaderItem calenderItem = ViewBindings.findChildViewById(rootView, id);
            if (calenderItem == null) {
                break missingId;
            }

            id = R.id.paper_item;
            TimelineHeaderItem paperItem = ViewBindings.findChildViewById(rootView, id);
            if (paperItem == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the inflated or
            // supplied root is of another type.
            return new LayoutHeaderTimelineBinding((LinearLayout) rootView, backtrackItem,
                    calenderItem, paperItem, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
