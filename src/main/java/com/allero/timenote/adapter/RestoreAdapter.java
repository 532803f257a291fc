/*
 * Binds each AssetV2Item to a row with an icon, a relative modification time and its name. Image
 * assets whose extra map holds a non-empty url get a Glide-loaded thumbnail with a photo
 * placeholder. Every other item gets the fixed file placeholder drawable.
 */
package com.allero.timenote.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.timenote.R;

import java.util.List;

public class RestoreAdapter extends BaseQuickAdapter<AssetV2Item, BaseViewHolder> {

    public RestoreAdapter(int layoutResId, List<AssetV2Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetV2Item item) {
        // All three tests must pass: type IMAGE, a non-empty extra map, and a url value that is
        // neither null nor empty. Anything else falls to the placeholder branch.
        if (item.getFileType() == AssetV2Item.FILE_TYPE.IMAGE && item.getExtra().size() > 0 && !TextUtils.isEmpty(item.getExtra().get("url"))) {
            String url = item.getExtra().get("url");
            ImageView imageView = helper.getView(R.id.icon_iv);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(url).placeholder(R.mipmap.ic_shortcut_insert_photo).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.icon_iv);
            // Clearing cancels any thumbnail load still pending for this recycled view, so a late
            // image cannot replace the placeholder set next.
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.asset_file_placeholder);
            imageView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.time_tv, TimeUtils.formatRelative(getContext(), item.getLastModifyTime()));
        helper.setText(R.id.name_tv, item.getName());
    }
}
