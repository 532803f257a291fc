/*
 * Binds each sync asset to a row showing a file icon or image thumbnail, a relative modify time,
 * the name and a sync status label. Rows are recycled, so convert first clears the leftover image
 * request and click listener and then rebuilds them for the current item. The type is chosen from
 * the lowercased name: image names get a Glide load and open ImageActivity, and mp4 names open
 * VideoActivity. Both pass the item's local path as an intent extra.
 */
package com.allero.timenote.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.timenote.R;
import com.allero.timenote.activity.image.ImageActivity;
import com.allero.timenote.activity.video.VideoActivity;
import app.font.FontManager;

import java.util.List;

public class AssetsInfoAdapter extends BaseQuickAdapter<AssetV2Item, BaseViewHolder> {
    public AssetsInfoAdapter(List<AssetV2Item> list) {
        super(R.layout.item_sync_file, list);
    }

    private void openImage(AssetV2Item item, View view) {
        Intent intent = new Intent(getContext(), ImageActivity.class);
        intent.putExtra("key_image_path", item.getLocalPath());
        getContext().startActivity(intent);
    }

    private void openVideo(AssetV2Item item, View view) {
        Intent intent = new Intent(getContext(), VideoActivity.class);
        intent.putExtra("key_video", item.getLocalPath());
        getContext().startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetV2Item item) {
        // Cancel any Glide request still bound to this recycled view, so a late load for the
        // previous item cannot overwrite this row's icon.
        Glide.with(holder.itemView).clear(holder.<ImageView>getView(R.id.img));
        holder.setImageResource(R.id.img, R.drawable.ic_insert_drive_file_black_24dp);
        holder.setText(R.id.time_tv, TimeUtils.getRelativeTime(getContext(), item.getLastModifyTime()));
        String name = item.getName().toLowerCase();

        ImageView imageView = holder.getView(R.id.img);
        // Drop the previous item's listener; otherwise a non-media row would still open the last
        // image or video bound to this holder.
        imageView.setOnClickListener(null);
        //  img
        if (name.contains(".jpg") || name.contains(".png") || name.contains(".jpeg")) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView)
                    .load(item.getLocalPath()).placeholder(R.drawable.ic_insert_drive_file_black_24dp);

            // Glide first shows a half-size version of the same file while the full image loads.
            requestBuilder.thumbnail(0.5f);
            requestBuilder.into(imageView);
            imageView.setOnClickListener(view -> openImage(item, view));
        }
        // video
        else if (name.contains(".mp4")) {
            imageView.setOnClickListener(view -> openVideo(item, view));
        }


        // Cleared first so that any state outside the four cases shows an empty label instead of a
        // recycled row's text.
        holder.setText(R.id.tv_status, "");
        holder.setText(R.id.tv, item.getName());
        //  状态
        switch (item.getCurState()) {
            case SYNC_SUCCESS:
                holder.setText(R.id.tv_status, "同步成功");
                break;
            case SYNC_FAILED:
                holder.setText(R.id.tv_status, "同步失败");
                break;
            case SYNCING:
                holder.setText(R.id.tv_status, "同步中");
                break;
            case SYNC_NO:
                holder.setText(R.id.tv_status, "未同步");
                break;

        }

        // lastmodify
        Log.i("AssetsAdapter", "name -> " + item.getName() + " | localTime -> " + item.getLastModifyTime());

        // The font is applied on every bind because recycled views may not yet carry it.
        FontManager.instance().applyToView(holder.getView(R.id.tv));
        FontManager.instance().applyToView(holder.getView(R.id.tv_status));
    }
}
