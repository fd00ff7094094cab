/*
 * Lets the user write a comment with up to three attached photos and posts it to one of two
 * endpoints. The photo grid keeps the picked images first and a single add tile last while fewer
 * than three are picked. onActivityResult and the delete handler both restore that layout, and
 * getPhotoCount and sendComments depend on it. Send is routed by the "gid" extra: when it is
 * present, sendComments uploads the text plus photo files; otherwise sendTopicComments posts text
 * only, using the topicId and pid extras, and closes the screen on success.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealsellPhotoAdapter;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.DealsellPhotoBean;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Util;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Request;

/**
 * 发表评论，可附带图片
 */

public class WriteCommentsActivity extends BaseActivity implements View.OnClickListener {

    private EditText etContent;
    private Button btnSend;
    /**
     * Read once from the launching intent. Null selects the topic comment path; any non-null
     * value, even an empty one, selects sendComments.
     */
    private String gid;
    private DealsellPhotoAdapter photoAdapter;
    private int photoSize = 0;

    /**
     * The cap counts only picked photos, never the add tile.
     */
    private final int MAX_PHOTO = 3;
    /**
     * Ties the image picker launch to the matching branch in onActivityResult.
     */
    private int REQUEST_CODE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writecomments);
        APPUtil.settoolbar(getWindow(), this);
        initView();
        initTitle(R.id.navigation_title, R.id.tv_back, "评论");
    }


    private void initView() {
        etContent = findViewById(R.id.writecomments_content);
        btnSend = findViewById(R.id.writecomments_send);
        btnSend.setOnClickListener(this);
        gid = getIntent().getStringExtra("gid");
        Log.e("WriteComments", "initView: " + gid);
        // An empty but non-null gid only blanks the hint; Send still routes to sendComments.
        if ("".equals(gid)) {
            etContent.setHint("");
        }
        initRV();
    }

    private void initRV() {
        RecyclerView rvPic = findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty, so the add tile appended next is the only item until photos are picked.
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, new ArrayList<DealsellPhotoBean>());
        rvPic.setAdapter(photoAdapter);
        photoAdapter.addData(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DealsellPhotoBean bean;
            switch (view.getId()) {
                case R.id.image_photo://点击加号
                    bean = (DealsellPhotoBean) photoAdapter.getData().get(position);
                    if (bean.getFlag() == DealsellPhotoBean.FLAG_NEW) {
                        // The picker is limited to the remaining slots, e.g. with one photo
                        // already picked it allows two more.
                        if (getMaxSelectCount() < 1) {
                            Toast.makeText(context, "已经超出最大选择图片数", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ImageSelectorActivity.openActivity(this, REQUEST_CODE, false, false, false, getMaxSelectCount(), null);
                    }
                    break;
                case R.id.image_delete://点击删除
                    bean = (DealsellPhotoBean) photoAdapter.getData().get(position);
                    // Only photo tiles can be deleted; a delete tap on the add tile does nothing.
                    if (bean.getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                        photoAdapter.getData().remove(position);
                        // If the last item is still a photo after removal, the grid was full with
                        // no add tile, so the add tile is appended again.
                        bean = (DealsellPhotoBean) photoAdapter.getData().get(photoAdapter.getData().size() - 1);
                        if (bean.getFlag() != DealsellPhotoBean.FLAG_NEW) {
                            photoAdapter.getData().add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
                        }
                        // The data list was edited directly rather than through adapter helpers,
                        // so the whole grid is redrawn.
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    private int getMaxSelectCount() {
        return MAX_PHOTO - getPhotoCount();
    }

    /**
     * Counts only FLAG_NORMAL tiles, so the add tile never counts toward the three-photo limit.
     */
    private int getPhotoCount() {
        DealsellPhotoBean bean;
        int count = 0;
        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            bean = (DealsellPhotoBean) photoAdapter.getData().get(i);
            if (bean.getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.writecomments_send) {
            // A null gid means no game id was passed, so the comment goes to the topic endpoint
            // instead.
            if (gid != null) {
                sendComments();
            } else {
                sendTopicComments();
            }
        }
    }

    private void sendComments() {
        String content = etContent.getText().toString().trim();
        if ("".equals(content)) {
            Util.toast(this, "文章内容不能为空");
        } else {
            // Photo tiles always sit ahead of the add tile, so the first getPhotoCount entries are
            // exactly the picked images.
            File[] fileFlie = new File[getPhotoCount()];
            for (int i = 0; i < getPhotoCount(); i++) {
                DealsellPhotoBean bean = (DealsellPhotoBean) photoAdapter.getData().get(i);
                File file = new File(bean.getPath());
                fileFlie[i] = file;
            }
            LogUtils.e(fileFlie.toString());
            // The screen stays open after a successful send; only the server's message is shown.
            GetDataImpl.getInstance(this).sendComment(gid, "0", content, fileFlie, new GetDataImpl.dealSellCallback() {
                @Override
                public void success(ABCResult result) {
                    if (result != null) {
                        Util.toast(context, result.getB());
                    }
                }

                @Override
                public void failure(String msg) {
                    LogUtils.e(msg);
                }
            });
        }
    }

    private void sendTopicComments() {
        // A missing topicId becomes an empty string and a missing pid becomes "0".
        String topicid = getIntent().getStringExtra("topicId") == null ? "" : getIntent().getStringExtra("topicId");
        String content = etContent.getText().toString().trim();
        String pid = getIntent().getStringExtra("pid") == null ? "0" : getIntent().getStringExtra("pid");
        if ("".equals(content)) {
            Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Length is counted in chars after trimming, so a three-character comment such as
            // "好游戏" is rejected.
            if (content.length() < 5) {
                Toast.makeText(context, "评论字数不少于5个字", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        NetWork.getInstance().sendTopicComment(topicid, content, pid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();

                }
                // Only result code "1" closes the screen; any other response shows its message and
                // keeps the text for another try.
                if (response != null && "1".equals(response.getA())) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, which is ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // The trailing add tile is dropped first so that new photos are appended before it.
            DealsellPhotoBean bean = (DealsellPhotoBean) photoAdapter.getData().get(photoAdapter.getData().size() - 1);
            if (bean.getFlag() == DealsellPhotoBean.FLAG_NEW) {
                photoAdapter.remove(photoAdapter.getData().size() - 1);
            }
            for (String image : images) {
                bean = new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, image);
                photoAdapter.addData(bean);
            }
            // At this point the size counts only photos. For example, one existing photo plus one
            // new photo gives 2, so the add tile returns; at 3 it stays off, which keeps the grid
            // capped.
            if (photoAdapter.getData().size() < 3) {
                bean = new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, "");
                photoAdapter.addData(bean);
            }
        }
    }
}
