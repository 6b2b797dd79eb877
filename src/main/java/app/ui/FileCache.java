/*
 * Process-wide holder of the directory path for saved files, chosen once at the first getInstance
 * call. It uses the app-specific external files dir when external storage is mounted and that dir
 * is available, and the internal files dir otherwise. The directory is created if missing, and
 * clearAsync deletes its direct entries on a new thread.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import logging.ErrorLogger;

public class FileCache {
    private static FileCache instance = null;
    private String path;

    /**
     * Lazy and unsynchronised: the context from the first call fixes the path, and contexts passed
     * later are ignored.
     */
    public static FileCache getInstance(Context context) {
        if (instance == null) {
            instance = new FileCache(context);
        }
        return instance;
    }

    private FileCache(Context context) {
        try {
            // Use the external files dir when storage is mounted, else the internal one
            if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                var storageDir = context.getExternalFilesDir(null);
                var cacheDir = context.getFilesDir();
                // getExternalFilesDir can return null even when storage is mounted, hence the
                // fallback to the internal dir.
                path = storageDir == null ? cacheDir.getPath() : storageDir.getPath();
            } else
                path = context.getFilesDir().getPath();

            var f2 = new File(path);
            if (!f2.exists())
                f2.mkdirs();
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }

    }


    private void clearDirectory() {
        try {
            File dir = new File(path);
            if (dir.isDirectory()) {
                var files = dir.list();
                if (files == null)
                    return;

                // Only direct children are deleted; File.delete fails on non-empty subdirectories,
                // so those remain.
                for (var i = 0; i < files.length; i++) {
                    var f = new File(dir, files[i]);
                    f.delete();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    private void clearInBackgroundTask() {
        clearDirectory();
    }

    public void clearAsync(Context context) {
        // Returns at once; files may still exist right after the call, until the new thread
        // finishes.
        new Thread(this::clearInBackgroundTask).start();
    }


    public String getPath2() {
        return path;
    }
}
