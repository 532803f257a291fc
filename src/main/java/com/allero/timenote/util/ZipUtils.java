/*
 * Extracts a zip archive into a target directory, one entry at a time from a single
 * ZipInputStream. Directory entries become folders. File entries get their parent folders created
 * and their contents copied over any existing file. Before anything is created, each target path
 * is checked to lie inside the output directory; if it does not, extraction aborts with an
 * IOException. Files already written before an error stay on disk.
 */
package com.allero.timenote.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {



    /**
     * 解压缩文件
     *
     * @param zipFileString 文件路径
     * @param outPathString 解压目录
     * @throws IOException
     */
    public static void unzip(String zipFileString, String outPathString) throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {

                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                ensureInsideOutDir(folder, outPathString, szName);
                folder.mkdirs();

            } else {
                Log.e("ZIP",outPathString + File.separator + szName);
                File file = new File(outPathString + File.separator + szName);
                ensureInsideOutDir(file, outPathString, szName);
                if (!file.exists()){
                    Log.e("ZIP", "Create the file:" + outPathString + File.separator + szName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];

                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    // 防止条目名称（如 "../"）写到解压目录之外
    private static void ensureInsideOutDir(File target, String outPathString, String entryName) throws IOException {
        // Canonical paths resolve "." and ".." segments: with outPath /data/x, the entry "../y"
        // resolves to /data/y and is rejected.
        String outCanonical = new File(outPathString).getCanonicalPath();
        String targetCanonical = target.getCanonicalPath();
        // Appending the separator keeps a sibling such as /data/xy from passing as being inside
        // /data/x.
        if (!targetCanonical.equals(outCanonical) && !targetCanonical.startsWith(outCanonical + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
    }
}
