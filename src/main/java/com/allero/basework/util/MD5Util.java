/*
 * Produces lowercase hex MD5 digests of a string or of a file's contents; failures are printed and
 * yield an empty string or an empty array.
 */
package com.allero.basework.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static final String md5(String string) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text can
            // differ between devices.
            instance.update(string.getBytes());
            return createHexString(instance.digest()).toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static StringBuilder createHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // b & 255 turns the signed byte into 0..255; for example 10 gives a, padded to 0a, and
            // -1 gives ff.
            StringBuilder hex = new StringBuilder(Integer.toHexString(b & 255));
            while (hex.length() < 2) {
                hex.insert(0, "0");
            }
            builder.append(hex);
        }
        return builder;
    }

    public static byte[] createChecksum(String path) {
        MessageDigest instance = null;
        try (InputStream fileInputStream = new FileInputStream(path)) {
            byte[] buffer = new byte[1024];
            instance = MessageDigest.getInstance("MD5");
            int read;
            do {
                read = fileInputStream.read(buffer);
                // Only positive counts are hashed; the loop ends when read returns -1 at end of
                // file.
                if (read > 0) {
                    instance.update(buffer, 0, read);
                }
            } while (read != -1);
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
        // a read failure yields no digest, so the result is an empty array
        if (instance == null) {
            return new byte[0];
        }
        return instance.digest();
    }

    public static String getMD5Checksum(String path) {
        byte[] checksum = createChecksum(path);
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : checksum) {
            // Adding 256 makes every value three hex digits, so substring drops the leading 1: 10
            // becomes 266, then 10a, then 0a. An empty checksum yields an empty string.
            stringBuilder.append(Integer.toString((b & 255) + 256, 16).substring(1));
        }
        return stringBuilder.toString();
    }
}
