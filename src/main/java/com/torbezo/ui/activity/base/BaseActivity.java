/*
 * Gives the app's screens a support fragment host, a static status bar tint helper and a
 * permission flow. requestPermission drops what is already granted and either calls
 * onPermissionGranted at once or asks the system. onRequestPermissionsResult then calls the same
 * hook only when every returned result is a grant, so subclasses override onPermissionGranted and
 * branch on the request code.
 */
package com.torbezo.ui.activity.base;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a support FragmentActivity, so the fragments have their host, with
 * the status bar colour and permission helpers the screens call.
 */
public class BaseActivity extends FragmentActivity {

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Paints the status bar in the given colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists from Lollipop on; below that, or with no activity,
        // nothing happens.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Asks for those of the permissions that are not granted yet; when all are granted, now or
     * after the system dialog, onPermissionGranted gets the request code.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionGranted(requestCode);
        } else {
            // The request code is passed through so the result callback can hand it back to
            // onPermissionGranted.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial ends the flow: onPermissionGranted is not called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result array, as when the request is interrupted, is not taken as a grant.
        if (grantResults.length > 0) {
            onPermissionGranted(requestCode);
        }
    }

    /** Called once the permissions asked for under requestCode are granted. */
    public void onPermissionGranted(int requestCode) {
    }
}
