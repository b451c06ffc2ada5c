/*
 * Builds file paths and does file work for the app. Fonts and practice images go under the
 * app-specific external folders typeface and calligraphy, while signatures go under a
 * TypefaceDesign/sign folder of shared external storage. Practice image paths from getImagePath
 * only match what saveImageToGallery wrote when it was given that folder and a name of folderName
 * plus index. The list and delete helpers read and remove what these paths point to.
 */
package com.prinerex.typefacedesign.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the app keeps its fonts, signatures and practice images.
 */
public class VtbFileUtils {

    public static String getTypefacePath(Context context, String name) {
        // Each font file is named exactly after the given name; getExternalFilesDir also creates
        // the typeface folder when it is missing, so a download can open the file directly.
        return context.getExternalFilesDir("typeface") + File.separator + name;
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean isFileExist(String folder, String name) {
        return new File(folder, name).exists();
    }

    public static String getSignPath() {
        return Environment.getExternalStorageDirectory() + File.separator + "TypefaceDesign" + File.separator + "sign";
    }

    /**
     * The folder of one copy text's practice images.
     */
    public static String getPath(Context context, String folderName) {
        return context.getExternalFilesDir("calligraphy") + File.separator + folderName;
    }

    /**
     * The image that saveImageToGallery writes for the character at index of that copy text.
     */
    public static String getImagePath(Context context, String folderName, int index) {
        // The file name repeats the folder name before the index; e.g. folder "abc" and index 3
        // give calligraphy/abc/abc3.jpg.
        return getPath(context, folderName) + File.separator + folderName + index + ".jpg";
    }

    /**
     * Saves the bitmap as folder/name.jpg (a fresh name where name is empty) and returns its path,
     * or "" when it can't be written. notifyGallery also announces the picture to the gallery.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String folder, String name, boolean notifyGallery) {
        File dir = new File(folder);
        // Creates the whole folder chain when it is missing, and reports a failure to do so the
        // same way as a write error.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        if (TextUtils.isEmpty(name)) {
            // A fresh name is the current time in milliseconds, so two saves within the same
            // millisecond write to the same file.
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 gives the largest JPEG; JPEG stores no alpha channel, so any
            // transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "";
        }
        if (notifyGallery) {
            // The scanner broadcast asks the media store to index the new file, so gallery apps
            // can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file.getPath();
    }

    /**
     * The image files of a folder.
     */
    public static List<File> getAllFiles(File dir) {
        List<File> list = new ArrayList<>();
        // listFiles returns null when dir is missing or is not a folder, which gives an empty
        // list. The extension test ignores case, so e.g. A.JPG counts.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    public static boolean deleteFile(String folder, String name) {
        // Returns false when nothing was deleted, which includes the case where the file does not
        // exist.
        return new File(folder, name).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Contents are removed depth first, because File.delete fails on a folder that
                    // still holds anything. The result reflects only whether the top folder itself
                    // was removed.
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }
}
