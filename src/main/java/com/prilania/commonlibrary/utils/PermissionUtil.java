/*
 * Reports whether both storage permissions are held and otherwise starts the system request. The
 * Activity's onRequestPermissionsResult then receives the answer under REQUEST_STORAGE.
 */
package com.prilania.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    private static final int REQUEST_STORAGE = 1;

    /**
     * Returns true when both storage permissions are granted. Otherwise asks for them, which needs
     * context to be an Activity, and returns false.
     */
    public static boolean requestStoragePermissions(Context context) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The cast throws ClassCastException for a context that is not an Activity. The request
        // returns without waiting for the user, hence the false.
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_STORAGE);
        return false;
    }
}
