package com.tm.yuba.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this device: a UUID made from ANDROID_ID (random when there is none), kept in
 * the preference "device_uuid".
 */
public class DeviceIdFactory {
    private final Context context;

    private DeviceIdFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceIdFactory getInstance(Context context) {
        return new DeviceIdFactory(context);
    }

    public String getDeviceUuid() {
        String uuid = Tools.getSharedPreferencesValues(context, "device_uuid");
        if (Tools.isEmpty(uuid)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = Tools.isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            Tools.setSharedPreferencesValues(context, "device_uuid", uuid);
        }
        return uuid;
    }
}
