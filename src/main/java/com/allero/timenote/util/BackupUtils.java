/*
 * Builds and restores a zip backup kept in the app's external cache directory. exportAll writes
 * the notes as JSON to backup/data.json, stages the files of the getMdDir directory in
 * backup/files/ through restoreAssets, and zips the backup folder into backup.zip beside it.
 * importAll reverses this. It extracts backup.zip into unzip/, passes data.json to
 * DatabaseBackup.importAll, and moves or copies files/ back to the getMdDir directory. Both
 * methods report each step through BackupCallback and turn any exception into onFailed with code
 * -1.
 */
package com.allero.timenote.util;

import android.content.Context;
import android.util.Log;

import com.common.util.io.FileIOUtils;
import com.allero.timenote.data.DatabaseBackup;
import com.allero.timenote.util.NoteSource;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;
import java.io.IOException;

public class BackupUtils {

    /**
     * Used only as the Log tag in this class.
     */
    public static final String gson = "O000O0O0O0O0OO0OOO0";


    /**
     * Stages the getMdDir files for export. An existing files/ folder is emptied and recreated
     * first, so files removed since the last export don't remain. The copy is skipped when the
     * source is missing or empty.
     */
    public static void restoreAssets(Context context) throws IOException {
        String filesDir = getFilesDir(context);
        String assetsDir = FileUtils.getMdDir(context);

        File file = new File(filesDir);
        if (file.isDirectory()) {
            boolean delete = deleteRecursively(file);
            boolean newFile = file.mkdirs();
            Log.d(gson, "delete = " + delete + "  newFile =" + newFile);
        }
        File assets = new File(assetsDir);
        if (assets.exists() && assets.listFiles() != null && assets.listFiles().length > 0) {
            FileUtils.copyDirectory(assets, new File(filesDir));
        }

    }

    /**
     * Children are deleted before their parent because File.delete only removes empty directories.
     * The result reflects just the top-level delete, and failures on children are ignored.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static String getUnzipDir(Context context) {
        String unzipDir = context.getExternalCacheDir().getPath() + "/unzip";
        File file = new File(unzipDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return unzipDir;
    }

    /**
     * The returned path ends in a slash, which getFilesDir relies on when it appends files/.
     */
    public static String getLocalBackupDir(Context context) {
        String backupName = context.getExternalCacheDir() + "/backup/";
        File localDir = new File(backupName);
        if (!localDir.exists()) {
            boolean mkdirs = localDir.mkdirs();
            Log.d(gson, "getLocalBackFolder mkdirs " + mkdirs);
        }
        return backupName;
    }


    public static String getDataJsonPath(Context context) {
        return getLocalBackupDir(context) + "/data.json";
    }

    public static String getFilesDir(Context context) {
        return getLocalBackupDir(context) + "files/";
    }


    /**
     * The zip sits in the cache root rather than inside backup/, so zipping that folder doesn't
     * pull the archive into itself.
     */
    public static String getBackupZipPath(Context context) {
        return context.getExternalCacheDir() + "/backup.zip";
    }


    public static void importAll(Context context, BackupCallback callback) {
        callback.onProgress("unzip fuke");
        try {
            String unzipDir = getUnzipDir(context);
            File unZipDir = new File(unzipDir);
            if (unZipDir.exists()) {
                unZipDir.delete();
            }
            String backupZipPath = getBackupZipPath(context);
            callback.onProgress("unzip  " + backupZipPath + "  =>" + unzipDir);
            ZipFile zipFile = new ZipFile(backupZipPath);
            zipFile.extractAll(unzipDir);
            callback.onProgress("unzip finish");
            // Entries are read from a backup/ folder, matching the name of the folder that
            // exportAll archives.
            DatabaseBackup.importAll(FileIOUtils.readText(unzipDir + "/backup" + File.separator + "data.json"));
            callback.onProgress("restore database finish");
            String mdDir = FileUtils.getMdDir(context);
            //还原asset
            callback.onProgress("restore asset start");
            // Assets are moved into the getMdDir directory, and copied when the move fails.
            File unzippedAssets = new File(getUnzipDir(context) + "/backup/files/");
            // renameTo returns false instead of throwing, for example when the target exists or is
            // on another volume, and only then does the copy run.
            if (unzippedAssets.exists() && !unzippedAssets.renameTo(new File(mdDir))) {
                FileUtils.copyDirectory(unzippedAssets, new File(mdDir));
            }
            callback.onProgress("restore asset finish");
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(-1, e.getMessage());
        }

    }

    /**
     * 导出所有
     */
    public static void exportAll(Context context, BackupCallback callback) {
        try {
            callback.onProgress("extract database");
            String data = NoteSource.factory().exportJson();
            callback.onProgress("backup database");
            FileIOUtils.writeText(data, new File(getDataJsonPath(context)));
            callback.onProgress("copy assets");
            // Refreshes backup/files/ from the getMdDir directory so the archive holds the current
            // assets next to data.json.
            restoreAssets(context);
            callback.onProgress("copy assets finish");

            callback.onProgress("ZipFolder");
            File backFile = new File(getBackupZipPath(context));
            // An old backup.zip is removed first so the new archive is not built on top of its
            // entries.
            if (backFile.exists()) {
                backFile.delete();
            }
            // With splitArchive false below, a single zip is written and the -1 split length is
            // not used.
            ZipFile zipFile = new ZipFile(getBackupZipPath(context));

            //压缩备份目录到 backup.zip
            zipFile.createSplitZipFileFromFolder(new File(BackupUtils.getLocalBackupDir(context)),
                    new ZipParameters(), false, -1L);
            callback.onProgress("ZipFolder finish");
            callback.onSuccess(getBackupZipPath(context));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(-1, e.getMessage());
        }
    }


    /**
     * Receives step messages from importAll and exportAll. onFailed always gets -1 and the
     * exception message, and only exportAll calls onSuccess, passing the zip path.
     */
    public interface BackupCallback {

        public void onProgress(String msg);

        public void onFailed(int code, String msg);

        public void onSuccess(String backupZipPath);
    }
}
