/*
 * Checks which requested permissions are still denied, asks the system only for those, and passes
 * one all-granted flag to the callback the helper stored. With nothing to ask it calls back true
 * at once; otherwise the answer arrives in onRequestPermissionsResult under request code 1000, the
 * same code used when asking.
 */
package com.allero.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个专门获取权限的Fragment，方便回调
 */

public class PermissionsFragment extends Fragment {
    private PermissionHelper.PermissionCallback callback;

    private boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_DENIED;
    }

    public PermissionHelper.PermissionCallback getCallback() {
        return callback;
    }

    /**
     * 是否都同意了权限
     */
    public boolean allGranted(int grantResults[]) {
        // An empty result array counts as not granted, so a request that returns no answers
        // reports false.
        if (grantResults.length == 0) {
            return false;
        }
        for (int permissionResult : grantResults) {
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fragment.requestPermissions exists only from API 23; PermissionHelper calls this only on M
     * or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissionsIfNeeded(String[] permissions) {
        List<String> unGrantedPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {

            if (isPermissionDenied(permissions[i])) {
                unGrantedPermissionList.add(permissions[i]);
            }
            Log.d("permission = ", "" + permissions[i]);
        }

        if (unGrantedPermissionList.size() > 0) {
            // The result array will cover only this subset, e.g. asking for camera and microphone
            // with camera already granted sends only microphone, and its answer alone decides the
            // flag.
            requestPermissions(unGrantedPermissionList.toArray(new String[unGrantedPermissionList.size()]), 1000);
        } else {
            if (getCallback() != null) {
                getCallback().onResult(true);
            }
        }

    }

    public void setCallback(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
                if (callback != null) {
                    callback.onResult(allGranted(grantResults));
                }
                break;
            default:
                break;
        }
    }
}
