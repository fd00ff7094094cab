package com.vallerio.box.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a picture for upload: it is scaled down to fit MAX_WIDTH x MAX_HEIGHT and saved as a
 * JPEG in the app's cache folder.
 */
public class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private static CompressHelper sInstance;
    private final Context mContext;

    private CompressHelper(Context appContext) {
        mContext = appContext;
    }

    /** One instance per application: asked with another application's context, it makes a new one. */
    public static synchronized CompressHelper getDefault(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new CompressHelper(appContext);
        }
        return sInstance;
    }

    /**
     * The compressed copy of file, or file itself when it cannot be read as a picture.
     */
    public File compressToFile(File file) {
        File result = compress(new StreamSource() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        });
        return result == null ? file : result;
    }

    /**
     * The compressed copy of the picture behind uri (e.g. a gallery pick), or null when it cannot
     * be read.
     */
    public File compressToFile(Uri uri) {
        return compress(new StreamSource() {
            @Override
            public InputStream open() throws IOException {
                InputStream in = mContext.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                return in;
            }
        });
    }

    private interface StreamSource {
        InputStream open() throws IOException;
    }

    private File compress(StreamSource source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = source.open();
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            in = source.open();
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File out = new File(mContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            } finally {
                fos.close();
                bitmap.recycle();
            }
            return out;
        } catch (IOException e) {
            LogUtils.e("compress failed: " + e.getMessage());
            return null;
        }
    }

    /** The largest power of two that keeps the decoded picture at least MAX_WIDTH x MAX_HEIGHT. */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        while (width / (sample * 2) >= MAX_WIDTH && height / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        return sample;
    }
}
