package com.vallerio.box.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id for this install: derived from ANDROID_ID when the device has a usable one,
 * otherwise random, and kept in SharedPreferences so it never changes afterwards.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The ANDROID_ID that many old devices share; it tells nothing apart. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static DeviceUuidFactory sInstance;
    private final Context mAppContext;
    private final UUID uuid;

    private DeviceUuidFactory(Context appContext) {
        mAppContext = appContext;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String saved = prefs.getString(PREFS_DEVICE_ID, null);
        if (saved != null) {
            uuid = UUID.fromString(saved);
            return;
        }
        String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() > 0 && !BROKEN_ANDROID_ID.equals(androidId)) {
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {
            uuid = UUID.randomUUID();
        }
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
    }

    /** One instance per application: asked with another application's context, it makes a new one. */
    public static synchronized DeviceUuidFactory getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new DeviceUuidFactory(appContext);
        }
        return sInstance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
