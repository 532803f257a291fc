/*
 * Shows each Paper as a card in a three-column grid. The image view is resized from the screen
 * width, and Glide loads the paper's url into it, centre-cropped with rounded corners. The name is
 * shown and the date view is hidden, since this item layout also has one.
 */
package com.allero.timenote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.R;
import com.allero.timenote.entity.Paper;
import com.allero.timenote.util.ScreenUtil;

import java.util.List;

public class PaperStoreAdapter extends BaseQuickAdapter<Paper, BaseViewHolder> {

    private Context context;

    public PaperStoreAdapter(Context context, List<Paper> data) {
        super(R.layout.item_new_category, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Paper item) {
        ImageView imageView = helper.getView(R.id.category_iv);
        // Width is screen width minus twice dp20 and twice dp10, split three ways. For example, at
        // 1080px with dp20 = 60px and dp10 = 30px this gives (1080 − 120 − 60) / 3 = 300px, and
        // the height below gives 300 × 1.3 = 390px.
        int width = (int) ((ScreenUtil.getScreenWidth() - imageView.getResources().getDimension(R.dimen.dp20) * 2
                - imageView.getResources().getDimension(R.dimen.dp10) * 2) / 3f);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 1.3f);
        // RoundedCorners takes a radius in pixels and runs after CenterCrop, so the corners of the
        // already-cropped bitmap are rounded.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15));
        Glide.with(context).load(item.url).apply(options).into(imageView);
        helper.setText(R.id.name_tv, item.name);
        helper.getView(R.id.date_tv).setVisibility(View.GONE);
    }
}
