/*
 * Shows each product as a button labelled with its description, a tab, its price and "RMB". A tap
 * on the button is sent to the adapter's item click listener as if the whole row had been clicked.
 */
package com.allero.timenote.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.R;
import com.allero.timenote.business.charge.bean.ProductInfo;
import app.font.FontManager;

import java.util.List;

public class ChargeAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
    public ChargeAdapter(int i, List<ProductInfo> list) {
        super(i, list);
    }

    /**
     * Does nothing when no listener is set; the position is read at tap time.
     */
    private void dispatchItemClick(BaseViewHolder holder, View view) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, holder.itemView, holder.getAdapterPosition());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfo item) {
        // Applied to the whole row view on every bind, so recycled rows also get the font.
        FontManager.instance().applyToView(holder.itemView);
        holder.setText(R.id.product_btn, item.getDescription() + "\t " + item.getPrice() + "RMB");
        holder.getView(R.id.product_btn).setOnClickListener((view) -> {
            dispatchItemClick(holder, view);
        });

    }
}
