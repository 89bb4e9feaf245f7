package com.tm.yuba.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * An id of this device: a UUID made from ANDROID_ID, or null when there is none.
 */
public class DeviceIdFactory {
    private final Context context;

    private DeviceIdFactory(Context context) {
        this.context = context;
    }

    public static DeviceIdFactory getInstance(Context context) {
        return new DeviceIdFactory(context);
    }

    public String getDeviceUuid() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Tools.isEmpty(androidId) ? null : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
