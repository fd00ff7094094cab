package com.vallerio.box.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the logged-in user's state (isLogined, uid, name, role, image, ...),
 * kept in SharedPreferences so it survives a restart.
 */
public class SaveUserInfoManager {
    private static final String PREFS_NAME = "user_info";

    private static SaveUserInfoManager sInstance;
    private final Context mAppContext;
    private final SharedPreferences mPrefs;

    private SaveUserInfoManager(Context appContext) {
        mAppContext = appContext;
        mPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application: asked with another application's context, it makes a new one. */
    public static synchronized SaveUserInfoManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new SaveUserInfoManager(appContext);
        }
        return sInstance;
    }

    public void save(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    /** The saved value, or "" when nothing was saved under key. */
    public String get(String key) {
        return mPrefs.getString(key, "");
    }
}
