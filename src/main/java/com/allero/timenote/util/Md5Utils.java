/*
 * Computes a file's MD5 digest and its lowercase hex form, returning null when the file can't be
 * read.
 */
package com.allero.timenote.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {

    public  static byte[] digestFile(String filePath){
        MessageDigest messagedigest =null ;
        InputStream is = null;
        try {
            is = new FileInputStream(filePath);
            byte[] buff = new byte[1024];
            messagedigest = MessageDigest.getInstance("MD5");
            int numread = 0;
            // Reads in 1024-byte chunks until read returns -1 at end of file.
            while((numread = is.read(buff)) > 0){
                messagedigest.update(buff, 0, numread);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, yields null, which md5Hex passes on.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return messagedigest.digest();
    }
    public static String md5Hex(String filePath){
        byte[] b = digestFile(filePath);
        if (b == null) {
            return null;
        }
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Adding 0x100 gives a three-digit hex value whose first digit is dropped, which
            // zero-pads each byte: 0x0a becomes 266, then "10a", then "0a". The result is
            // therefore 32 characters.
            stmp = Integer.toString((b[n] & 0xff) + 0x100, 16);
            hs = hs + stmp.substring(1);
        }
        return hs;
    }
}
