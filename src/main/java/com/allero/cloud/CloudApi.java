/*
 * Abstract contract for a cloud storage backend: subclasses implement sign-in, sign-out, upload,
 * download, delete, listing, sync checks and root lookup, and report results through a
 * CommonOperationListener. The base class only holds the Android Context and the CloudInfo
 * connection settings behind plain getters and setters. init receives both values, but the
 * subclass decides whether to store them.
 */
package com.allero.cloud;

import android.content.Context;

import java.util.HashMap;

public abstract class CloudApi {
   Context context;

   CloudInfo cloudInfo;

   public abstract void signOut(CommonOperationListener<String> commonOperationListener);

   public abstract void init(Context context, CloudInfo cloudInfo, CommonOperationListener commonOperationListener);

   /**
    * Unlike the other operations, signIn takes its credentials as a string map and has no
    * listener, so this contract gives no way to report its outcome.
    */
   public abstract void signIn(HashMap<String, String> params);

   public abstract void upload(String from, String to, CommonOperationListener commonOperationListener);

   public abstract void isSynced(String path, CommonOperationListener commonOperationListener);

   public abstract void listFile(String path, CommonOperationListener commonOperationListener);

   public abstract void delete(String path, CommonOperationListener commonOperationListener);

   public abstract void download(String from, String to, CommonOperationListener commonOperationListener);

   public Context getContext() {
      return this.context;
   }

   public void setContext(Context context) {
      this.context = context;
   }

   public CloudInfo getCloudInfo() {
      return this.cloudInfo;
   }

   public void setCloudInfo(CloudInfo cloudInfo) {
      this.cloudInfo = cloudInfo;
   }

   public abstract void getRoot(CommonOperationListener commonOperationListener);
}
