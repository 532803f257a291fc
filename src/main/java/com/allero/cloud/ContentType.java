package com.allero.cloud;

public class ContentType {
   /**
    * Standard MIME type for untyped binary data.
    */
   public static final String OCTREAM = "application/octet-stream";
}
