/*
 * Adapter for a list of WatchInfo items. Its convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
package com.allero.timenote.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.entity.WatchInfo;

import java.util.List;

public class WatchListAdapter extends BaseQuickAdapter<WatchInfo, BaseViewHolder> {

    public WatchListAdapter(int layoutResId, @Nullable List<WatchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchInfo item) {

    }
}
