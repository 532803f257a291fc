/*
 * Binds each File in the list to a row that shows a folder or document icon and the file's name,
 * then applies the app font to the name view.
 */
package com.allero.timenote.adapter;

import app.font.FontManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allero.timenote.R;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public FileListAdapter(int layoutResId, List<File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // A path that is neither a directory nor a regular file, such as one that no longer
        // exists, keeps whatever icon the recycled row last showed.
        if (item.isDirectory()) {
            helper.setImageResource(R.id.img,R.drawable.ic_folder_black_24dp);
        } else if (item.isFile()) {
            helper.setImageResource(R.id.img,R.drawable.ic_insert_drive_file_black_24dp);
        }
        helper.setText(R.id.tv,item.getName());
        FontManager.instance().applyToView(helper.getView(R.id.tv));
    }
}
