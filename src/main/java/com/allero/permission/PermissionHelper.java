/*
 * Requests Android runtime permissions through a headless PermissionsFragment that the constructor
 * adds to the activity, so the system's answer returns to that fragment rather than to the
 * activity. requestPermissions hands the caller's callback to the fragment and then asks it to
 * request; below Android M it reports success at once without using the fragment.
 */
package com.allero.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

/**
 * 权限代理类，原理为隐藏了一个fragment用于回调
 */
public class PermissionHelper {

    private PermissionsFragment fragment;

    public PermissionHelper(Activity activity) {
        this.fragment = getPermissionsFragment(activity);
    }

    /**
     * 获取 PermissionFragment
     */
    public PermissionsFragment getPermissionsFragment(Activity activity) {
        // The field is null only on the constructor's call, so each helper adds one fragment and
        // later calls return that same one.
        boolean isNeedRegisterFrg = fragment == null;
        if (isNeedRegisterFrg) {
            fragment = new PermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
            // Runs the add now rather than later, so the fragment is attached and has a context
            // before a request checks permissions.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public interface PermissionCallback {
        void onResult(boolean result);
    }

    public interface Callback {
        void onPermissionResult(boolean allGranted);
    }

    public void requestPermission(Callback callback, String[] permissions) {
        requestPermissions(callback::onPermissionResult, permissions);
    }

    /**
     * 请求权限列表， 已被授予的权限不再申请
     */
    public void requestPermissions(PermissionCallback callback, String[] permissions) {
        // Before Android M permissions are granted at install time, so the request counts as fully
        // granted.
        if (!isMarshmallowOrLater()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        fragment.setCallback(callback);
        fragment.requestPermissionsIfNeeded(permissions);
    }
}
