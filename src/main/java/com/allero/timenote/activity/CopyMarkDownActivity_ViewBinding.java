/*
 * Finds the activity's markdown field, title field and toolbar under the given root view and
 * assigns them to its fields; findRequiredViewAsType throws, naming the field, when an id is
 * absent or its view has another type.
 */
package com.allero.timenote.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.allero.timenote.R;

public class CopyMarkDownActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    public CopyMarkDownActivity_ViewBinding(CopyMarkDownActivity target, View source) {
        target.markdownEt = Utils.findRequiredViewAsType(source, R.id.markdownEt, "field 'markdownEt'",
                AppCompatEditText.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'",
                AppCompatEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
