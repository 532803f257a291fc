/*
 * Binds a LinearLayout user panel holding avatar, name and id texts, several icons and two
 * ConstraintLayout sections, inflated from layout_mine_user_state or wrapped from an existing
 * view. Both inflate overloads end in bind, which resolves twelve children by id in a fixed order
 * and throws on the first absent one. One field, topLinLayout, is not looked up at all: it is the
 * root itself, so it and getRoot return the same object. After bind succeeds, every field is
 * non-null and none is reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allero.timenote.R;

/**
 * Encapsulates the layout of file layout_mine_user_state.xml. All views are bound to its respective field.
 * The binding instance has variable names same as the ids of their corresponding views.
 */
public final class LayoutMineUserStateBinding implements ViewBinding {
    /**
     * Held as LinearLayout; the same object is also stored in topLinLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ImageView darkmodeIv;

    @NonNull
    public final ImageView kingIv;

    /**
     * Looked up like any other child; a view with this id but a different class fails with
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout notVipLayout;

    @NonNull
    public final ImageView settingIv;

    @NonNull
    public final ImageView topArrowIv;

    /**
     * Alias of rootView, assigned by a cast in bind instead of a lookup, so visibility or padding
     * set through it applies to the root.
     */
    @NonNull
    public final LinearLayout topLinLayout;

    @NonNull
    public final TextView useridTv;

    @NonNull
    public final TextView usernameTv;

    @NonNull
    public final ImageView vipArrowIv;

    @NonNull
    public final ConstraintLayout vipLevelLayout;

    @NonNull
    public final TextView vipLevelTv;

    @NonNull
    public final TextView vipTimeTv;

    /**
     * Fourteen parameters in field order. Private, so only bind creates instances, after all its
     * checks pass.
     */
    private LayoutMineUserStateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarIv, @NonNull ImageView darkmodeIv, @NonNull ImageView kingIv,
            @NonNull ConstraintLayout notVipLayout, @NonNull ImageView settingIv,
            @NonNull ImageView topArrowIv, @NonNull LinearLayout topLinLayout,
            @NonNull TextView useridTv, @NonNull TextView usernameTv, @NonNull ImageView vipArrowIv,
            @NonNull ConstraintLayout vipLevelLayout, @NonNull TextView vipLevelTv,
            @NonNull TextView vipTimeTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.darkmodeIv = darkmodeIv;
        this.kingIv = kingIv;
        this.notVipLayout = notVipLayout;
        this.settingIv = settingIv;
        this.topArrowIv = topArrowIv;
        this.topLinLayout = topLinLayout;
        this.useridTv = useridTv;
        this.usernameTv = usernameTv;
        this.vipArrowIv = vipArrowIv;
        this.vipLevelLayout = vipLevelLayout;
        this.vipLevelTv = vipLevelTv;
        this.vipTimeTv = vipTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineUserStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineUserStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mine_user_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineUserStateBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Lookups follow alphabetical id order. If king_iv and vip_time_tv are both absent,
            // the break happens right after id was set to king_iv, so only king_iv is reported.
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.darkmode_iv;
            ImageView darkmodeIv = ViewBindings.findChildViewById(rootView, id);
            if (darkmodeIv == null) {
                break missingId;
            }

            id = R.id.king_iv;
            ImageView kingIv = ViewBindings.findChildViewById(rootView, id);
            if (kingIv == null) {
                break missingId;
            }

            id = R.id.not_vip_layout;
            ConstraintLayout notVipLayout = ViewBindings.findChildViewById(rootView, id);
            if (notVipLayout == null) {
                break missingId;
            }

            id = R.id.setting_iv;
            ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
            if (settingIv == null) {
                break missingId;
            }

            id = R.id.top_arrow_iv;
            ImageView topArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (topArrowIv == null) {
                break missingId;
            }

            // No lookup here: the root fills this role, so it is cast directly and id is left at
            // top_arrow_iv. A root that is not a LinearLayout throws ClassCastException at this
            // point, before the remaining lookups run.
            LinearLayout topLinLayout = (LinearLayout) rootView;

            id = R.id.userid_tv;
            TextView useridTv = ViewBindings.findChildViewById(rootView, id);
            if (useridTv == null) {
                break missingId;
            }

            id = R.id.username_tv;
            TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            id = R.id.vip_arrow_iv;
            ImageView vipArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (vipArrowIv == null) {
                break missingId;
            }

            id = R.id.vip_level_layout;
            ConstraintLayout vipLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipLevelLayout == null) {
                break missingId;
            }

            id = R.id.vip_level_tv;
            TextView vipLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (vipLevelTv == null) {
                break missingId;
            }

            id = R.id.vip_time_tv;
            TextView vipTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (vipTimeTv == null) {
                break missingId;
            }

            // The root already passed the same cast above, so this cast cannot fail on type.
            return new LayoutMineUserStateBinding((LinearLayout) rootView, avatarIv, darkmodeIv,
                    kingIv, notVipLayout, settingIv, topArrowIv, topLinLayout, useridTv, usernameTv,
                    vipArrowIv, vipLevelLayout, vipLevelTv, vipTimeTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
