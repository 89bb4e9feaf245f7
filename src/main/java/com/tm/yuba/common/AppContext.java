/*
 * onCreate sets the static applicationContext, and initLocation depends on that having run first.
 * initLocation saves coordinates and place names to shared preferences through Tools, so other
 * code reads them later by key. The other two helpers take their own Context and look up the
 * process name and manifest meta-data.
 */
package com.tm.yuba.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.tm.yuba.utils.Tools;

import java.util.List;

/**
 * The app's Application: holds the application context and reads the device location.
 */
public class AppContext extends Application {
    /**
     * Null until onCreate runs. It holds the Application, not an Activity, so keeping it static
     * does not pin a screen.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
    }

    /**
     * Stores a last known location as Longitude/Latitude and, when the Geocoder knows the place,
     * its District and City. Callers ask for the location permissions first.
     */
    @SuppressLint("MissingPermission")
    public static void initLocation() {
        LocationManager locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers, and the first non-null last known fix
        // in that order is kept.
        for (String provider : locationManager.getProviders(true)) {
            if (location == null) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
        if (location == null) {
            // No provider has a cached fix, so nothing is stored and any earlier values stay.
            return;
        }
        // Stored as decimal strings, so a longitude of 116.4 is saved as "116.4".
        Tools.setSharedPreferencesValues(applicationContext, "Longitude", String.valueOf(location.getLongitude()));
        Tools.setSharedPreferencesValues(applicationContext, "Latitude", String.valueOf(location.getLatitude()));
        try {
            // Asks for at most one result. The call is synchronous and may do network work on the
            // caller's thread.
            List<Address> addresses = new Geocoder(applicationContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Each name is saved only when present, so a missing district leaves any earlier
                // District value in place.
                if (address.getSubLocality() != null) {
                    Tools.setSharedPreferencesValues(applicationContext, "District", address.getSubLocality());
                }
                if (address.getLocality() != null) {
                    Tools.setSharedPreferencesValues(applicationContext, "City", address.getLocality());
                }
            }
        } catch (Exception e) {
            // No geocoder service or network: the coordinates stay stored without a place name.
        }
    }

    /** The name of the process this code runs in. */
    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running processes and returns null if the list is
        // null or has no match.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** A meta-data value of the manifest's application element (e.g. UMENG_CHANNEL), or null. */
    public static String getAppMetaData(Context context, String key) {
        try {
            // metaData is null when the manifest declares none, which the next line handles.
            // Bundle.getString returns null for a missing key or a non-string value.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
