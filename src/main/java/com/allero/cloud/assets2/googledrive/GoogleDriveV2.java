/*
 * Implements the CloudApi contract of path-based operations that report through
 * CommonOperationListener callbacks. signIn returns without reading its map, and each remaining
 * method ends at once by raising Kotlin's NotImplementedError.
 */
package com.allero.cloud.assets2.googledrive;

import kotlin.NotImplementedError;

import android.content.Context;

import com.allero.cloud.CloudApi;
import com.allero.cloud.CloudInfo;
import com.allero.cloud.CommonOperationListener;

import java.util.HashMap;

/**
 * Every override except signIn throws NotImplementedError without using its arguments, so no listener passed
 * in is ever called.
 */
public final class GoogleDriveV2 extends CloudApi {
    @Override
    public void delete(String path, CommonOperationListener listener) {
        // NotImplementedError extends Error rather than Exception, so a caller's catch (Exception
        // e) does not stop it from propagating.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void download(String cloudPath, String localPath, CommonOperationListener listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void getRoot(CommonOperationListener listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void init(Context context, CloudInfo info, CommonOperationListener listener) {
        // Because this throws before doing anything, the context and CloudInfo are not kept, and
        // any later call still fails the same way.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void isSynced(String path, CommonOperationListener listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void listFile(String path, CommonOperationListener listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void signIn(HashMap<String, String> map) {
    }

    @Override
    public void signOut(CommonOperationListener<String> listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void upload(String localPath, String cloudPath, CommonOperationListener listener) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
