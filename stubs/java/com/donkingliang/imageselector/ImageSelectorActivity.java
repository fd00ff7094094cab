// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector), written from the app's calls.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (from MediaStore, or else from the Pictures and DCIM folders), lets
 * the user tick up to maxSelectCount of them and returns their paths under "select_result" with
 * RESULT_OK. Back returns RESULT_CANCELED with no data. Preview and camera are not offered.
 */
public class ImageSelectorActivity extends Activity {

    public static final String SELECT_RESULT = "select_result";

    private static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    private static final String KEY_IS_SINGLE = "is_single";
    private static final String KEY_SELECTED = "selected";

    private final List<String> images = new ArrayList<>();
    private ListView listView;
    private TextView titleView;
    private Button confirmButton;
    private int maxSelectCount;
    private boolean isSingle;

    /**
     * isViewImage and useCamera are ignored in this stub, unlike ImageSelector, which offers a
     * preview screen and a camera entry when they are true.
     */
    public static void openActivity(Activity activity, int requestCode, boolean isSingle, boolean isViewImage,
                                    boolean useCamera, int maxSelectCount, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(KEY_IS_SINGLE, isSingle);
        intent.putStringArrayListExtra(KEY_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra(KEY_MAX_SELECT_COUNT, 0);
        isSingle = intent.getBooleanExtra(KEY_IS_SINGLE, false);
        if (isSingle || maxSelectCount <= 0) {
            maxSelectCount = isSingle ? 1 : Integer.MAX_VALUE;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        confirmButton = new Button(this);
        confirmButton.setText("确定");
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadImages();
        List<String> names = new ArrayList<>();
        for (String path : images) {
            names.add(new File(path).getName());
        }
        // This stub shows a plain list of file names rather than the thumbnail grid that
        // ImageSelector shows.
        listView = new ListView(this);
        listView.setChoiceMode(isSingle ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, isSingle ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ArrayList<String> selected = intent.getStringArrayListExtra(KEY_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                int index = images.indexOf(path);
                if (index >= 0 && getSelected().size() < maxSelectCount) {
                    listView.setItemChecked(index, true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSingle) {
                    finishWith(getSelected());
                    return;
                }
                if (getSelected().size() > maxSelectCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ImageSelectorActivity.this, "最多只能选" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
                }
                updateTitle();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(getSelected());
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        int count = getSelected().size();
        titleView.setText(isSingle ? "选择图片" : "选择图片 " + count + "/" + maxSelectCount);
        confirmButton.setEnabled(count > 0);
    }

    private ArrayList<String> getSelected() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(images.get(i));
            }
        }
        return result;
    }

    private void finishWith(ArrayList<String> selected) {
        Intent data = new Intent();
        data.putStringArrayListExtra(SELECT_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadImages() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No MediaStore access: the folders below are read instead.
        }
        if (images.isEmpty()) {
            addFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 2);
            addFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 2);
        }
    }

    private void addFolder(File folder, int depth) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && depth > 0) {
                addFolder(file, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                images.add(file.getAbsolutePath());
            }
        }
    }
}
