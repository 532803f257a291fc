/*
 * Holds the generic binary MIME type as a shared constant.
 */
package com.allero.cloud;

public class ContentType {
   public static final String OCTET_STREAM = "application/octet-stream";
}
