/*
 * Static helpers for Android runtime permissions. The check methods each ask
 * ContextCompat.checkSelfPermission about one permission and compare the result with
 * PERMISSION_GRANTED. requestStoragePermission starts a request through ActivityCompat, and
 * checkPermissionGrantResult reads the grant array that comes back for that request.
 */
package inc.jokerwallpaper.suarajoker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionManager {

    /**
     * Request codes passed as the id of a request and handed back with its results, so each code
     * should stay distinct to tell the results apart.
     */
    public static int CODE_READ_PERM = 10;
    public static int CODE_WRITE_PERM = 11;
    public static int CODE_STORAGE_PERM = 13;

    public static boolean isReadStorageAllowed(Context context) {
        int readStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isWriteStorageAllowed(Context context) {
        int writeStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writeStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadContactAllowed(Context context) {
        int readContactPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        return readContactPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isWriteContactAllowed(Context context) {
        int writeContactPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
        return writeContactPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the coarse location permission is checked here.
     */
    public static boolean isLocationAllowed(Context context) {
        int locationPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        return locationPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests every permission in the given array, not only storage ones, under the request code
     * id.
     */
    public static void requestStoragePermission(Activity activity, String[] permissions, int id) {
        ActivityCompat.requestPermissions(activity, permissions, id);
    }

    /**
     * True only for a non-empty array whose entries are all granted; an empty array gives false,
     * and {GRANTED, DENIED} returns false at the second entry.
     */
    public static boolean checkPermissionGrantResult(@NonNull int[] grantResults) {
        boolean granted = false;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return granted;
                }
            }
            granted = true;
        }
        return granted;
    }
}
