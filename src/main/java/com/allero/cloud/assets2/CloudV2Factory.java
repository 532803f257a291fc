/*
 * Creates the WebDAV and OneDrive backends, returning a new instance on each call; the constants
 * are the backends' display names.
 */
package com.allero.cloud.assets2;

import com.allero.cloud.assets2.onedrive.OnedriveV2;
import com.allero.cloud.assets2.webdav.WebdavV2;

public class CloudV2Factory {
   public static final String ONEDRIVE = "OneDrive";
   public static final String WEBDAV = "WebDav";

   public static WebdavV2 createWebdav2() {
      return new WebdavV2();
   }

   public static OnedriveV2 createOnedrive2() {
      return new OnedriveV2();
   }
}
