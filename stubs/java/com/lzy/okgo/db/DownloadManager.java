// Stand-in for OkGo 3.x (com.lzy.okgo.db.DownloadManager), written from how com.vallerio.box calls
// it; the real library is not served. Keeps the download records in a small SQLite database.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private static final String TABLE = "download";

    private Context context;
    private DbHelper helper;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database of this application (called by OkGo.init). */
    public synchronized void open(Context app) {
        if (context == app) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        context = app;
        helper = new DbHelper(app);
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            open(OkGo.getInstance().getContext());
        }
        return helper.getWritableDatabase();
    }

    /** Every saved record, oldest first. */
    public List<Progress> getAll() {
        List<Progress> list = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE, null, null, null, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    public Progress get(String tag) {
        try (Cursor cursor = db().query(TABLE, null, "tag = ?", new String[]{tag}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Inserts or overwrites the record with this tag. */
    public void replace(Progress progress) {
        db().replace(TABLE, null, values(progress));
    }

    /** Overwrites the record with this tag if it was saved; does nothing otherwise. */
    public void update(Progress progress) {
        db().update(TABLE, values(progress), "tag = ?", new String[]{progress.tag});
    }

    public void delete(String tag) {
        db().delete(TABLE, "tag = ?", new String[]{tag});
    }

    /**
     * This stub saves only these columns and a serialized extra1. OkGo's own DownloadManager also
     * stores each record's request and its extra2 and extra3 values.
     */
    private static ContentValues values(Progress p) {
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("folder", p.folder);
        v.put("filePath", p.filePath);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("priority", p.priority);
        v.put("date", p.date);
        v.put("extra1", toBytes(p.extra1));
        return v;
    }

    private static Progress read(Cursor c) {
        Progress p = new Progress();
        p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        p.url = c.getString(c.getColumnIndexOrThrow("url"));
        p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
        p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
        p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
        p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
        p.status = c.getInt(c.getColumnIndexOrThrow("status"));
        p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
        p.date = c.getLong(c.getColumnIndexOrThrow("date"));
        p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
        return p;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("extra1 can not be saved", e);
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "okgo.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT, fileName TEXT, "
                    + "fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, "
                    + "priority INTEGER, date INTEGER, extra1 BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
