/*
 * requestPermissions checks every permission first. Only when one is missing does it add a
 * headless PermissionFragment to the activity, which asks the system and reports through the same
 * listener. The fragment keeps the listener and permissions only in memory, so the pending answer
 * is tied to that fragment instance.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and answers through a PermissionListener: at once when all are
 * already granted, otherwise with the user's answer.
 */
public class PermissionManager {

    private static final int REQUEST_CODE = 1;

    public interface PermissionListener {
        void requestResult(boolean isGranted);
    }

    public static void requestPermissions(Fragment fragment, PermissionListener listener, String... permissions) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        requestPermissions(fragment.requireActivity(), listener, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionListener listener, String... permissions) {
        // An empty permissions array counts as granted, because the loop never finds a missing
        // permission.
        if (isGranted(activity, permissions)) {
            listener.requestResult(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        // commitNow runs the transaction synchronously. Once the activity is created, the
        // fragment's onCreate sends the request before this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that asks once, passes the answer on and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private PermissionListener listener;
        private String[] permissions;

        /**
         * The framework needs a public no-argument constructor to recreate fragments.
         */
        public PermissionFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts true only when at least one result arrived, so an empty result array counts
            // as denied. Every entry must be granted: for example, {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            listener.requestResult(granted);
            // Removes itself after answering, so each request uses a fresh fragment.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
