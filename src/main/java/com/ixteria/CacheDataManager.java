/*
 * Both public methods work on the app's internal cache directory and, only while external storage
 * is mounted, on its external cache directory. Sizes are summed by walking each tree recursively
 * and formatted by getFormatSize. Clearing deletes each tree from the bottom up but leaves the two
 * root directories.
 */
package com.ixteria;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理：应用的内部缓存目录和外部缓存目录（存储已挂载时）。
 */
public class CacheDataManager {

    /** 缓存总大小，如 "0B"、"12.50KB"、"3.20MB" */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** 清空缓存目录里的内容（目录本身保留） */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // A null or unreadable directory is skipped.
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                // Children are deleted first because a directory must be empty for delete to
                // succeed.
                deleteChildren(f);
            }
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // When listFiles returns null (a plain file or an unreadable directory), the path's
            // own length is used.
            return file.length();
        }
        long size = 0;
        for (File f : children) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 per unit, stopping at TB: 5,000,000 bytes gives 4882.81 KB, then 4.77
        // MB, shown as "4.77MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
