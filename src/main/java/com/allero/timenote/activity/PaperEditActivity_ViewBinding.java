/*
 * Binds the views of PaperEditActivity's layout to the activity's fields by resource id and clears
 * those fields again on unbind. The constructor must run after the layout is set, and unbind
 * undoes exactly the assignments it made.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;

public class PaperEditActivity_ViewBinding implements Unbinder {

    private PaperEditActivity target;

    /**
     * Each required lookup throws an exception naming the field if the id is missing from the
     * layout or the view has a different type, so a layout change that drops one of these ids
     * fails here rather than later.
     */
    public PaperEditActivity_ViewBinding(PaperEditActivity target, View source) {
        this.target = target;
        target.markdownPreview = Utils.findRequiredViewAsType(source, R.id.markdownPreview, "field 'markdownPreview'", MarkdownPreviewView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.back, "field 'imageView'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.seekBarT = Utils.findRequiredViewAsType(source, R.id.seekbar_t, "field 'seekBarT'", SeekBar.class);
        target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_f, "field 'aSwitch'", Switch.class);
        // The status bar is fetched as a plain View, so any view type with this id is accepted.
        target.statusView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusView'");
    }

    @Override
    public void unbind() {
        PaperEditActivity target = this.target;
        // A second unbind call finds target already null and returns, so clearing the fields is
        // done at most once.
        if (target == null) return;
        this.target = null;
        target.markdownPreview = null;
        target.toolbar = null;
        target.timeTv = null;
        target.imageView = null;
        target.seekBar = null;
        target.seekBarT = null;
        target.aSwitch = null;
        target.statusView = null;
    }

}
