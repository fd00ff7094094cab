package com.vallerio.box.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallerio.box.domain.BoxUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts saved on this device for the login screen's account list: one row per username,
 * newest last, in a small SQLite database. The password column is left empty: no password is
 * kept on the device.
 */
public class UserLoginInfoDao {
    private static final String DB_NAME = "user_login_info.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "user_login_info";
    private static final String COL_ID = "_id";
    private static final String COL_USERNAME = "username";
    private static final String COL_PASSWORD = "password";

    private static UserLoginInfoDao sInstance;
    private final Context mAppContext;
    private final DbHelper mHelper;

    private UserLoginInfoDao(Context appContext) {
        mAppContext = appContext;
        mHelper = new DbHelper(appContext);
    }

    /** One instance per application: asked with another application's context, it makes a new one. */
    public static synchronized UserLoginInfoDao getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new UserLoginInfoDao(appContext);
        }
        return sInstance;
    }

    public synchronized void saveUserLoginInfo(String username, String password) {
        ContentValues values = new ContentValues();
        values.put(COL_USERNAME, username);
        mHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    /** True when an account with this username is saved. */
    public synchronized boolean findUserLoginInfoByName(String username) {
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{COL_ID},
                COL_USERNAME + " = ?", new String[]{String.valueOf(username)}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Every saved account, oldest first. */
    public synchronized List<BoxUserInfo> getUserLoginInfo() {
        List<BoxUserInfo> list = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{COL_USERNAME, COL_PASSWORD},
                null, null, null, null, COL_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                BoxUserInfo info = new BoxUserInfo();
                info.username = cursor.getString(0);
                info.password = cursor.getString(1);
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized void deleteUserLoginByName(String username) {
        mHelper.getWritableDatabase().delete(TABLE, COL_USERNAME + " = ?", new String[]{String.valueOf(username)});
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_USERNAME + " TEXT NOT NULL, " + COL_PASSWORD + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
