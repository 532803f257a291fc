/*
 * Shows categories in a three-column grid in one of two modes chosen by isBack. In normal mode
 * each cell shows a rounded cover, a product icon or a tinted append icon. In back mode it shows
 * the paper-background bitmap from PaperManager. Calling back switches the mode and rebinds every
 * row. A category whose id is null or -1 is handled apart in both modes: it gets no date, and it
 * gets the append icon or the default paper style.
 */
package com.allero.timenote.adapter;

import app.ui.theme.ThemeUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.basework.util.TimeUtils;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.R;
import com.allero.timenote.entity.Category;
import com.allero.timenote.util.ScreenUtil;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * Selects the display mode read by convert; change it through back so the rows are redrawn.
     */
    public boolean isBack;
    private View.OnClickListener mOnMoreClickListener;
    private Context context;

    public CategoryAdapter(int i, List<Category> list, Context context) {
        super(i, list);
        isBack = false;
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every row, because every cell's image depends on the mode.
     */
    public void back(boolean isBack) {
        this.isBack = isBack;
        notifyDataSetChanged();
    }

    public void setOperationListener(View.OnClickListener onMoreClickListener) {
        mOnMoreClickListener = onMoreClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Category category) {
        holder.setText(R.id.name_tv, category.getCategoryName());
        holder.setText(R.id.date_tv, "");

        String textDesc = "";

        // With no description, the id is formatted as a date. For example, an id of -1 or null
        // gives an empty date line, and any other id is printed as year, month and day.
        if (TextUtils.isEmpty(category.getCategoryDesc())) {
            if (category.getId() == null || category.getId() == -1) {
                textDesc = "";
            } else {
                textDesc = TimeUtils.formatDate(category.getId(), "yyyy年MM月dd日");
            }
            holder.setText(R.id.date_tv, textDesc);
        } else {
            holder.setText(R.id.date_tv, category.getCategoryDesc());
        }

        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(15));

        ImageView imageView =
                holder.getView(R.id.category_iv);

        // Cell width is the screen width minus two dp20 margins and two dp10 gaps, split in three.
        // For example, a 1080 px screen with dp20 at 60 px and dp10 at 30 px gives (1080 - 120 -
        // 60) / 3 = 300 px wide and 390 px tall.
        int cwidth = (int) ((ScreenUtil.getScreenWidth() - imageView.getResources().getDimension(R.dimen.dp20) * 2 - imageView.getResources().getDimension(R.dimen.dp10) * 2) / 3.0f);

        //  高度设置
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        layoutParams.width = cwidth;
        layoutParams.height = (int) (cwidth * 1.3f);
        imageView.setLayoutParams(layoutParams);

        if (!isBack) {
            // Back mode sets a background colour and can leave a tint, so both are reset here
            // before a recycled cell shows a cover.
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.clearColorFilter();
            // to normal image select
            if (!TextUtils.isEmpty(category.getCategoryCover())) {
                Glide.with(imageView.getContext())
                        .load(category.getCategoryCover()).apply(options)
                        .into(imageView);
            } else {
                // default image set
                // to create category image
                if (category.getId() == null || category.getId() == -1) {
                    Glide.with(imageView.getContext()).load(R.mipmap.category_append)
                            .into(imageView);
                    // SRC_IN recolours the append icon's opaque pixels with the theme's icon
                    // colour.
                    imageView.setColorFilter(ThemeUtil.getThemeColor(getContext(), R.attr.icon_color), PorterDuff.Mode.SRC_IN);
                }
                else {

                    Glide.with(imageView.getContext()).load(R.drawable.ic_material_product_icon_192px).apply(options)
                            .into(imageView);
                }
            }

        } else {
            // Back mode fills the cell with the theme's view background behind the paper bitmap.
            imageView.setBackgroundColor(ThemeUtil.getThemeColor(context, R.attr.color_view_background));
            imageView.clearColorFilter();

            if (category.getId() == null || category.getId() == -1) {
                holder.setText(R.id.name_tv, "默认稿纸");
                imageView.setImageBitmap(PaperManager.getInstance().getDefaultStyle().bitmap);
                imageView.clearColorFilter();
            } else {
                PaperManager.PaperStyle style = PaperManager.getInstance().getStyle(category);

                //  是否已经设置过
                if (style == null) {

                    imageView.setImageBitmap(PaperManager.getInstance().getDefaultStyle().bitmap);
                    holder.setText(R.id.date_tv, context.getString(R.string.back_of_def));
                } else {

                    imageView.setImageBitmap(style.bitmap);
                    holder.setText(R.id.date_tv, context.getString(R.string.back_of_diy));

                }

            }
        }


    }
}
