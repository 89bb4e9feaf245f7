package com.tm.yuba.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay (floating window) permission: whether it is granted, and the system screen that
 * grants it (from Android M on).
 */
public class MyFloatingPermissionCompat {
    private static final MyFloatingPermissionCompat INSTANCE = new MyFloatingPermissionCompat();

    public static MyFloatingPermissionCompat get() {
        return INSTANCE;
    }

    public boolean check(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void apply(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
