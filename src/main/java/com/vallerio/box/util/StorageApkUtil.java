/*
 * Lists the APK files in the downloads folder by name without extension, and checks whether a
 * given name is among them. A separate helper deletes a single file and reports problems with
 * toasts. isApkExit rescans through getFileName on each call, so it reflects the folder's current
 * contents; only top-level files are seen.
 */
package com.vallerio.box.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageApkUtil {
    //设置路径
    private static File path = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS);
    //获取下载目录中apk文件的文件名（不含扩展名）
    public static List<String> getFileName() {
        List<String> list = new ArrayList<>();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            File[] files = path.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        continue;
                    } else {
                        String name = file.getName();
                        if (name.endsWith(".apk")) {
                            Map<String, Object> map = new HashMap<>();
                            // Cuts at the last dot, so "game.v2.apk" becomes "game.v2", and
                            // callers compare names without the extension.
                            name = name.substring(0, name.lastIndexOf("."));
                            Log.i("zeng", "文件名:" + name);
                            list.add(name);
                        }
                    }
                }
            }
        }
        return list;
    }
    //删除指定的路径的数据的方法
    public static void deleteFile(File file, Context context) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            }
            if (file.isDirectory()) { // 否则如果它是一个目录
                Toast.makeText(context, "不可删除文件夹", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "文件已经被删除了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exact, case-sensitive match against names without ".apk", so pass "mygame", not
     * "mygame.apk"; it returns false when storage is not mounted.
     */
    public static boolean isApkExit(String Fileurl) {
        //获取下载目录中的apk文件名列表
        List<String> list = StorageApkUtil.getFileName();

        //默认不存在
        boolean b = false;
        //遍历得到的本地文件列表，然后与该游戏进行比对，当有相同的时候该返回值才是true；
        for (int i = 0; i < list.size(); i++) {
            if (Fileurl.equals(list.get(i))) {
                b = true;
            }
        }
        return b;
    }

}
