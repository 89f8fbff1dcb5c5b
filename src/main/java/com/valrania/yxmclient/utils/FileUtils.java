package com.valrania.yxmclient.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's cache folders (internal and external cache dirs, where Glide and the sticker images
 * keep their files): their size, cleaning them, and where a new sticker image goes.
 */
public class FileUtils {

    /**
     * Size of both cache dirs in MB with one decimal, e.g. "12.3".
     */
    public static String getCacheSize(Context context) {
        long bytes = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)).format(bytes / 1024.0 / 1024.0);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void cleanCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A new file path for one stickered image, under the "sticker" folder of the cache (the
     * external one when there is one). The folder is created; the file is not.
     */
    public static String getStickerCacheFilePath(Context context) {
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cacheDir, "sticker");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
