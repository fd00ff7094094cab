/*
 * Static helpers used across the app: starting screens (optionally through the login screen),
 * short toasts, storing login fields with SaveUserInfoManager, downloading an image and shrinking
 * it to 150×150 px, copying files and clipboard text, dp/px conversion, reading asset files as
 * text or Gson objects, splitting game names around brackets or a dash, and styling TabLayout
 * tabs. The class keeps no state of its own. Login data lives in SaveUserInfoManager, and the
 * login flag it checks is MyApplication.isLogined. Every tab helper ends in the five-argument
 * initWancmsTab, which installs custom tab views and a listener that restyles them when the
 * selection changes.
 */
package com.vallerio.box.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vallerio.box.R;
import com.vallerio.box.db.SaveUserInfoManager;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.PolicyActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Util {
    /**
     * Starts mClass on top of the caller without finishing it, so the caller stays on the back
     * stack.
     */
    public static void skip(Activity activity, Class<?> mClass) {
        Intent intent = new Intent(activity, mClass);
        activity.startActivity(intent);
    }

    public static void skip(Context activity, Class<?> mClass) {
        Intent intent = new Intent(activity, mClass);
        activity.startActivity(intent);
    }

    /**
     * Reads only the static MyApplication.isLogined flag. When it is false the login screen opens
     * instead, and this method never opens mClass afterwards.
     */
    public static void skipWithLogin(Activity activity, Class<?> mClass) {
        if (MyApplication.isLogined) {
            Intent intent = new Intent(activity, mClass);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context,text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns whatever is stored under "pwd". After saveLogin has run, that is the empty string.
     */
    public static String getpwd(Context context) {
        return SaveUserInfoManager.getInstance(context).get("pwd");
    }

    /**
     * Each field is written as a separate entry. The isLogined string stored here is separate from
     * MyApplication.isLogined, which this method does not change.
     */
    public static void saveLogin(Context context, String isLogined, String id, String username, String role, String pwd) {
        SaveUserInfoManager.getInstance(context).save("isLogined", isLogined);
        SaveUserInfoManager.getInstance(context).save("uid", id);
        SaveUserInfoManager.getInstance(context).save("name", username);
        SaveUserInfoManager.getInstance(context).save("role", role);
        // The password is not kept on the device: an earlier one is cleared.
        SaveUserInfoManager.getInstance(context).save("pwd", "");
    }

    //登录保存个人信息
    public static void saveLogin(Context context, String isLogined, String id, String username, String role, String image, String pwd) {
        // The shared fields are written first, then the avatar under "image". pwd is passed
        // through and handled as in the six-argument form.
        saveLogin(context, isLogined, id, username, role, pwd);
        SaveUserInfoManager.getInstance(context).save("image", image);
    }

    public static void saveUserName(Context context, String name) {
        SaveUserInfoManager.getInstance(context).save("name", name);
    }


    /**
     * Writes to the "role" key, so it replaces the role that saveLogin stored.
     */
    public static void savenichen(Context context, String nichen) {
        SaveUserInfoManager.getInstance(context).save("role", nichen);
    }


    /**
     * 网络图片转化为byte数组
     *
     * @param imgString 图片地址
     */
    public static byte[] bmpToByteArray(String imgString) {
        // The bytes come from netPicToBmp, so they describe the 150×150 copy, not the source
        // image. The method returns null on a network error or when the data cannot be decoded.
        Bitmap picture0 = netPicToBmp(imgString);
        if (picture0 == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Compression must run before the recycle below, because a recycled bitmap can no longer
        // be read. PNG is lossless and ignores the quality value.
        picture0.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        //倒空内存
        picture0.recycle();
        byte[] cache = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Does blocking network I/O, so it cannot run on Android's main thread. A malformed URL is an
     * IOException, so it yields null just as a failed connection or an undecodable stream does.
     */
    public static Bitmap netPicToBmp(String urlString) {
        Bitmap bmp = null;
        try {
            Log.d("FileUtil", urlString);
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
            if (bmp == null) {
                return null;
            }
            int mWidth = bmp.getWidth();
            int mHeight = bmp.getHeight();
            Matrix matrix = new Matrix();
            //缩放到150x150
            float scaleWidht = ((float) 150 / mWidth);
            float scaleHeight = ((float) 150 / mHeight);
            matrix.postScale(scaleWidht, scaleHeight);
            // The filter flag turns on bilinear filtering while scaling.
            return Bitmap.createBitmap(bmp, 0, 0, mWidth, mHeight, matrix, true);

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The target is truncated and overwritten. Exceptions are printed, not rethrown, so the method
     * returns normally even when the copy stopped early.
     */
    public static void copy(File sourceFile, File targetFile) {
        FileInputStream input = null;
        FileOutputStream outputStream = null;
        try {
            input = new FileInputStream(sourceFile);

            outputStream = new FileOutputStream(targetFile);


            // 缓冲数组
            byte[] b = new byte[1024];
            int length;
            // read returns -1 at end of file, and with a 1024-byte buffer it never returns 0, so
            // the loop runs until the whole file is written.
            while ((length = input.read(b)) > 0) {
                outputStream.write(b, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            try {
                if (input != null) {
                    input.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadImg(Context context, String img, ImageView imageView) {
        Glide.with(context).load(img).into(imageView);
    }
    /**
     * The options, such as a placeholder or transformation, are applied before the image is bound
     * to the view.
     */
    public static void loadImg(Context context, String img, ImageView imageView,RequestOptions options) {
        Glide.with(context).load(img).apply(options).into(imageView);
    }

    /**
     * PolicyActivity receives the page through the "title" and "url" extras.
     */
    public static void openPolicy(Context context, String title, String url) {
        context.startActivity(new Intent(context, PolicyActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
        );
    }

    /**
     * Replaces the current primary clip. "Label" is the clip's description, not its content.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }


    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding in reverse: 28 px at density 2.75 is 10.18, plus 0.5 gives 10 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * Returns null when the asset cannot be opened. The bytes are decoded with the platform
     * default charset, which is UTF-8 on Android.
     */
    public static String getAssetsData(Context context, String fileName) {
        String Result = null;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            // The buffer is sized from available(), then filled with a single read.
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            Result = new String(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * Reads the asset the same way, then Gson maps the JSON onto clz. It returns null when the
     * asset cannot be opened; a Gson parse error is not an IOException, so it propagates.
     */
    public static <T> T getAssetsData(Context context, String fileName, Class<T> clz) {
        T t = null;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            String jsonStr = new String(buffer);
            t = new Gson().fromJson(jsonStr, clz);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }
    /**
     * Full-width brackets are checked before ASCII ones, and a dash only when neither opening
     * bracket is present. Only the first pair is removed and spaces stay. Examples: "Game（HD）X"
     * gives "GameX", "Game(Beta" gives "Game", "Game-HD" gives "Game", and null gives "".
     */
    public static String formatGameName(String name) {
        if (name == null)
            return "";
        if (name.contains("（")) {
            if (name.contains("）")) {
                name = name.substring(0, name.indexOf("（")) + name.substring(name.indexOf("）") + 1);
            } else {
                name = name.substring(0, name.indexOf("（"));
            }
        } else if (name.contains("(")) {
            if (name.contains(")")) {
                name = name.substring(0, name.indexOf("(")) + name.substring(name.indexOf(")") + 1);
            } else {
                name = name.substring(0, name.indexOf("("));
            }
        } else if (name.contains("-")) {
            name = name.substring(0, name.indexOf("-"));
        }
        return name;
    }

    /**
     * Mirrors formatGameName but keeps the other part: the text inside the first brackets, after
     * an unclosed opening bracket, or after the first dash. Examples: "Game(Beta)" gives "Beta",
     * "Game-HD" gives "HD", and a name with no marker, or null, gives "".
     */
    public static String getGameSuffix(String name) {
        String suffix = "";
        if (name == null)
            return "";
        if (name.contains("（")) {
            if (name.contains("）")) {
                suffix = name.substring(name.indexOf("（") + 1, name.indexOf("）"));
            } else {
                suffix = name.substring(name.indexOf("（") + 1);
            }
        } else if (name.contains("(")) {
            if (name.contains(")")) {
                suffix = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
            } else {
                suffix = name.substring(name.indexOf("(") + 1);
            }
        } else if (name.contains("-")) {
            suffix = name.substring(name.indexOf("-") + 1);
        }
        return suffix;
    }


    /**
     * Takes the titles from the tabs' current text, so every tab must already have text. It then
     * applies the 18/15 dp defaults.
     */
    public static void initWancmsTab(TabLayout tlTitle) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tlTitle.getTabCount(); i++) {
            titles.add(tlTitle.getTabAt(i).getText().toString());
        }
        initWancmsTab(tlTitle, titles);
    }


    /**
     * Reads titles the same way, but with sizes chosen by the caller.
     */
    public static void initWancmsTab(TabLayout tlTitle, int selectedSize, int normalSize) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tlTitle.getTabCount(); i++) {
            titles.add(tlTitle.getTabAt(i).getText().toString());
        }
        initWancmsTab(tlTitle, titles, selectedSize, normalSize, R.layout.text_layout);
    }

    /**
     * Defaults are 18 dp bold for the selected tab and 15 dp regular for the rest.
     */
    public static void initWancmsTab(TabLayout tlTitle, List<String> titles) {
        initWancmsTab(tlTitle, titles, 18, 15, R.layout.text_layout);
    }

    public static void initWancmsTab(TabLayout tlTitle, List<String> titles, int selectedSize, int normalSize) {
        initWancmsTab(tlTitle, titles, selectedSize, normalSize, R.layout.text_layout);
    }

    /**
     * The layout must contain a TextView with id text. Tab 0 gets the selected style no matter
     * which tab is selected at the time, and the listener keeps the styles in step afterwards.
     * Tabs past titles.size() keep their own views, and a missing tab is skipped. Each call adds
     * another listener to the layout.
     */
    public static void initWancmsTab(final TabLayout tlTitle, List<String> titles, final int selectedSize, final int normalSize, int layout) {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = tlTitle.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(layout);
                if (tabAt.getCustomView() != null) {
                    TextView textView = tabAt.getCustomView().findViewById(R.id.text);
                    textView.setText(titles.get(i));
                    if (i == 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedSize);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize);
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
        // The sizes come from the captured final parameters. Reselecting a tab changes nothing.
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(R.id.text);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedSize);
                    tabText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabText = tab.getCustomView().findViewById(R.id.text);
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalSize);
                    tabText.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}
