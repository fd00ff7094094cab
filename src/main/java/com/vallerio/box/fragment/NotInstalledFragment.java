/*
 * Lists APK file names from StorageApkUtil and lets the user install or delete each file.
 * onCreateView inflates the layout, then initAppList fills datas and builds the adapter. It also
 * wires a button click to install the file and a long press to a delete confirmation. Both actions
 * rebuild the file path from the downloads folder and the name at the clicked position, so datas
 * must keep the same order as the rows on screen.
 */
package com.vallerio.box.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.ListNotDownloadAdapter;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.StorageApkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 未安装游戏
 */
public class NotInstalledFragment extends Fragment {
    private ListView listView;
    private List<String> datas;
    private Context context;
    private ListNotDownloadAdapter adapter;
    private View view;

    public Handler mHandler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notinstalled_layout, container, false);
        listView = (ListView) view.findViewById(R.id.lv_download);
        datas = new ArrayList<>();
        context = getActivity();
        initAppList();
        return view;
    }

    private void initAppList() {
        // Replaces the empty list created in onCreateView with the names from StorageApkUtil,
        // which are used without the ".apk" extension.
        datas = StorageApkUtil.getFileName();
        adapter = new ListNotDownloadAdapter(datas, context);
        adapter.setOnItemButtonClickListener(new ListNotDownloadAdapter.OnItemButtonClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //安装
                APPUtil.installApk(context, new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + datas.get(position) + ".apk"));
            }
        });
        adapter.setOnItemLongClickListener(new ListNotDownloadAdapter.OnItemLongClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // A long press asks for confirmation before anything is deleted.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.wancms_game_manager);
                builder.setTitle("删除游戏");
                builder.setMessage("确定删除?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除文件
                        StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + datas.get(position) + ".apk"), context);
                        Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                        datas.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button only shows a toast; the dialog closes on its own and
                        // nothing changes.
                        Toast.makeText(context, "您已经取消！", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
            }
        });
        listView.setAdapter(adapter);
    }
}
