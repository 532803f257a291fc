/*
 * Shows a list of drawable resource ids as image cells in a grid and marks at most one position
 * with a check icon. The owner picks the checked position with setCheckItem. getView reuses
 * recycled cells through a Holder stored in the view's tag, so the two findViewById lookups run
 * only once per inflated cell.
 */
package com.allero.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 主题切换适配器
 */
public class ThemeListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Integer> theme_list;

    /**
     * Position that gets the check icon. It stays 0 until setCheckItem is called, and a value
     * outside 0..size-1, such as 98 or 99, marks no cell.
     */
    private int checkItem;

    public ThemeListAdapter(Context context, List<Integer> theme_list) {
        this.context = context;
        this.theme_list = theme_list;
    }

    @Override
    public int getCount() {
        return this.theme_list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.theme_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.colors_image_layout, null);
            holder = new Holder();
            holder.colorImage = convertView.findViewById(R.id.color_img);
            holder.checkImage = convertView.findViewById(R.id.check_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.colorImage.setImageResource(this.theme_list.get(position));

        if (checkItem == position){
            holder.checkImage.setImageResource(R.drawable.ic_done);
        } else {
            // The image must be cleared because a recycled cell may still show the check drawn for
            // another position.
            holder.checkImage.setImageDrawable(null);
        }
        return convertView;
    }

    static class Holder {
        ImageView colorImage, checkImage;
    }

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
    }

}
