/*
 * Pages through a list of categories, one inflated view per page. Each page shows the category
 * name and either its cover image or a default icon. The page view doubles as its own key object,
 * and getItemPosition makes every notifyDataSetChanged rebuild all pages. Clicks and long clicks
 * are forwarded with the page position to optional listeners set through the setters.
 */
package com.allero.timenote.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.allero.timenote.R;
import com.allero.timenote.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this with the caller's list without copying it. After the pager is
     * notified, getCount follows any changes made to that list.
     */
    private List<Category> mCategoryList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private boolean isMultiScr;

    public UltraPagerAdapter(boolean isMutiScr, List<Category> categoryList) {
        this.isMultiScr = isMutiScr;
        mCategoryList = categoryList;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that every page is stale, so after a data change all pages
        // are destroyed and re-created. This also keeps the positions captured by the click
        // listeners current.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return mCategoryList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with no parent; the addView call at the end of this method attaches it.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_category, null);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so ones set after the page was built still
                // apply. With no listener set, the click is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                    return true;
                }
                // Without a long-click listener the long press stays unconsumed, so releasing may
                // fire the click listener.
                return false;
            }
        });
        TextView itemTv = ll.findViewById(R.id.name_tv);
        ImageView categoryIV = ll.findViewById(R.id.category_iv);
        ImageView categoryReal = ll.findViewById(R.id.category_real_iv);
        // Both image views start hidden so that exactly one is shown below: the real cover when a
        // cover string is set, otherwise the default icon.
        categoryIV.setVisibility(View.GONE);
        categoryReal.setVisibility(View.GONE);

        itemTv.setText(mCategoryList.get(position).getCategoryName() + "");

        if (!TextUtils.isEmpty(mCategoryList.get(position).getCategoryCover())) {
            categoryReal.setVisibility(View.VISIBLE);

            // Glide loads the cover string asynchronously into this view.
            Glide.with(categoryReal).load(mCategoryList.get(position).getCategoryCover()).into(categoryReal);
        } else {
            categoryIV.setVisibility(View.VISIBLE);
        }
        container.addView(ll);

        return ll;
    }

    public void setOnItemClickListener(UltraPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(UltraPagerAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Removes the view that instantiateItem added; object is that same LinearLayout.
        container.removeView((LinearLayout) object);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
