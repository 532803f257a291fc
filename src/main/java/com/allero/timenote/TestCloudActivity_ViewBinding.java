/*
 * Assigns TestCloudActivity's three button fields from the layout root given by ButterKnife.bind;
 * every lookup is required, so a missing id or a mistyped view throws with the quoted field name.
 */
package com.allero.timenote;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestCloudActivity_ViewBinding implements Unbinder {
    public TestCloudActivity_ViewBinding(TestCloudActivity target, View source) {
        target.initWebdav = Utils.findRequiredViewAsType(source, R.id.init_webdav_btn, "field 'initWebdav'", Button.class);
        target.uploadWebdavBtn = Utils.findRequiredViewAsType(source, R.id.upload_webdav_btn, "field 'uploadWebdavBtn'", Button.class);
        target.isUploadBtn = Utils.findRequiredViewAsType(source, R.id.is_upload_btn, "field 'isUploadBtn'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
