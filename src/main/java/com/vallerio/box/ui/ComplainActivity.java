/*
 * Runs a complaint form: the user toggles complaint types, picks up to five photos that start
 * uploading as soon as they are chosen, chooses game, xiaohao, server and role through a chain of
 * network lookups and pickers, and enters contact details and a verification code. All input
 * collects in a ComplainData bound to the layout, and uploaded photo URLs gather in its imgs list.
 * On submit, onClick checks the fields. submit() then either sends at once through SubmitTask, or
 * retries failed uploads and lets the handler start SubmitTask when the last upload's
 * PIC_UPLOAD_FINISH arrives while the wait dialog is showing.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealsellPhotoAdapter;
import com.vallerio.box.databinding.ActivityComplainBinding;
import com.vallerio.box.dialog.WaitDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.ComplainTypeResult;
import com.vallerio.box.domain.DealsellPhotoBean;
import com.vallerio.box.domain.DealsellXiaohao;
import com.vallerio.box.domain.UserGameResult;
import com.vallerio.box.domain.UserServerResult;
import com.vallerio.box.domain.UserServerRoleResult;
import com.vallerio.box.domain.YzmResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityComplainBinding mBinding;

    /**
     * Holds the complaint types; its itemClick rewrites ComplainData.complainType after each
     * toggle.
     */
    private ComplainTypeAdapter typeAdapter;

    /**
     * Grid of picked photos plus, while fewer than MAX_PHOTO are chosen, a trailing FLAG_NEW tile
     * that opens the image selector.
     */
    private DealsellPhotoAdapter photoAdapter;
    /**
     * Shared by getGame and submit; the handler's isShow check treats a showing dialog as a submit
     * that is waiting for uploads.
     */
    private WaitDialog waitDialog;
    private final int MAX_PHOTO = 5;    //最大上传图片张数
    /**
     * Request code passed to ImageSelectorActivity and matched in onActivityResult.
     */
    private final int REQUEST_CODE = 11;
    /**
     * Message codes that uploadPic's callbacks post to mHandler.
     */
    private final int PIC_UPLOAD_FINISH = 9578;
    private final int PIC_UPLOAD_FAILED = 6689;
    /**
     * Set when the last pending upload finishes, or in submit() when every photo has an uploaded
     * URL. It decides whether submit() can send immediately or must wait for PIC_UPLOAD_FINISH.
     */
    private boolean isFinish = false;   //图片上传完成标识
    /**
     * Paths whose upload failed; submit() uploads them again, and deleting a photo drops its path
     * from here.
     */
    private final List<String> failedPics = new ArrayList<>();
    /** The uploaded URL of each photo path, so that a deleted photo takes its own URL out of imgs. */
    private final Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * Receives upload results as messages. FINISH sends the complaint only if a submit is waiting
     * behind the wait dialog, and otherwise just records completion. FAILED reports the error and
     * closes the dialog, so a later submit retries the failed paths.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == PIC_UPLOAD_FINISH) {
                if (waitDialog != null && waitDialog.isShow()) {
                    new SubmitTask().execute();
                }

                isFinish = true;
            } else if (msg.what == PIC_UPLOAD_FAILED) {
                Util.toast(ComplainActivity.this, "图片上传失败");
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout; the ComplainData set on it is the single store that
        // SubmitTask later sends.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain);

        ComplainData cData = new ComplainData();
        mBinding.setData(cData);
        mBinding.setLifecycleOwner(this);

        initView();
    }

    private void initView() {
        initTitle("投诉反馈");

        initType();
        initPics();
    }

    /**
     * 初始化问题种类
     */
    private void initType() {
        mBinding.rvType.setLayoutManager(new LinearLayoutManager(this));

        typeAdapter = new ComplainTypeAdapter(new ArrayList<>());
        mBinding.rvType.setAdapter(typeAdapter);
        // Toggling a row updates the selected type ids kept in ComplainData.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.itemClick(position));
        getType();
    }

    private void getType() {
        // On error or a missing list the type list stays empty, so the submit check for a chosen
        // type cannot pass.
        NetWork.getInstance().getComplainTypeList(new OkHttpClientManager.ResultCallback<ComplainTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ComplainTypeResult response) {
                if (response != null && response.getC() != null) {
                    typeAdapter.setNewData(response.getC());
                }
            }
        });
    }

    /**
     * 初始化图片区域
     */
    private void initPics() {
        // Three columns; the grid starts with only the add tile.
        mBinding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new DealsellPhotoAdapter(R.layout.item_deal_sell_photo, new ArrayList<>());
        mBinding.rvPic.setAdapter(photoAdapter);
        photoAdapter.addData(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));

        // Child clicks are either delete on a photo tile, or the image on the add tile, which
        // opens the selector.
        photoAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.image_delete:
                    // Only real photos can be deleted. The photo's uploaded URL, once its upload
                    // has finished, is removed from imgs with the adapter item.
                    if (photoAdapter.getData().get(position).getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                        String path = photoAdapter.getData().get(position).getPath();
                        mBinding.getData().getImgs().remove(uploadedUrls.remove(path));
                        failedPics.remove(path);
                        photoAdapter.getData().remove(position);
                        // The grid may have been full with no add tile, e.g. five photos: deleting
                        // one leaves four, and the add tile comes back.
                        if (photoAdapter.getData().get(photoAdapter.getData().size() - 1).getFlag() != DealsellPhotoBean.FLAG_NEW) {
                            photoAdapter.getData().add(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.image_photo:
                    // Only the add tile opens the selector, limited to the remaining slots.
                    if (photoAdapter.getData().get(position).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                        if (getMaxSelectCount() < 1) {
                            Toast.makeText(context, "已经超出最大选择图片数", Toast.LENGTH_SHORT).show();
                        } else {
                            ImageSelectorActivity.openActivity(this, REQUEST_CODE, false, false, false, getMaxSelectCount(), null);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * 剩余可选择图片数量
     *
     * @return 剩余数量
     */
    private int getMaxSelectCount() {
        // E.g. three photos picked gives 5 - 3 = 2 more allowed.
        return (MAX_PHOTO - getPhotoCount());
    }

    /**
     * 选择图片数
     *
     * @return 已选择的图片数（不包含"添加图片"）
     */
    private int getPhotoCount() {
        // Counts only FLAG_NORMAL items, so the add tile is never counted.
        int count = 0;
        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            if (photoAdapter.getData().get(i).getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                count++;
            }
        }
        return count;
    }

    /**
     * 上传单张图片
     *
     * @param img 图片路径
     */
    private void uploadPic(String img) {
        // The URL list fills in completion order, one entry per successful upload. A failed upload
        // adds nothing and is kept so the next submit() uploads it again.
        GetDataImpl.getInstance(this).uploadComplainImg(new File(img), new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String url) {
                // Counts the current photos and checks that this path is still among them.
                int count = 0;
                boolean shown = false;
                for (DealsellPhotoBean bean : photoAdapter.getData()) {
                    if (bean.getFlag() == DealsellPhotoBean.FLAG_NORMAL) {
                        ++count;
                        shown |= img.equals(bean.getPath());
                    }
                }
                // A photo deleted while it was uploading keeps no URL.
                if (!shown) {
                    return;
                }
                uploadedUrls.put(img, url);
                mBinding.getData().getImgs().add(url);
                LogUtils.e("图片上传成功" + url);

                // The upload that brings imgs up to the photo count raises FINISH; e.g. with three
                // photos, the third success makes 3 == 3.
                if (mBinding.getData().getImgs().size() == count) {
                    Message msg = new Message();
                    msg.what = PIC_UPLOAD_FINISH;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void failure(String msg) {
                failedPics.add(img);
                mHandler.sendEmptyMessage(PIC_UPLOAD_FAILED);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // Every failure path resets cvCode; only a response whose A field is "1" leaves it as it
        // is, and any response shows its B message.
        NetWork.getInstance().getComplainVerifyCode(new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.cvCode.resetState();
            }

            @Override
            public void onResponse(YzmResult response) {
                if (response != null) {
                    Util.toast(context, response.getB());

                    if (!"1".equals(response.getA())) {
                        //获取失败
                        mBinding.cvCode.resetState();
                    }
                } else {
                    mBinding.cvCode.resetState();
                }
            }
        });
    }

    /**
     * 投诉提交
     */
    private void submit() {
        // A new dialog on each submit; the handler checks it to decide whether a later FINISH
        // should send.
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        // When every photo has a URL there is nothing to wait for. Otherwise failed uploads are
        // retried and sending waits until the upload callbacks raise PIC_UPLOAD_FINISH, and the
        // handler starts SubmitTask because the dialog is showing.
        isFinish = mBinding.getData().getImgs().size() == getPhotoCount();

        if (isFinish) {
            new SubmitTask().execute();
        } else {
            // Copied before clearing because uploadPic's failure callback may add to failedPics
            // again. If nothing failed and uploads are still running, no retry starts and the
            // pending callbacks raise FINISH.
            List<String> retry = new ArrayList<>(failedPics);
            failedPics.clear();
            for (String pic : retry) {
                uploadPic(pic);
            }
        }
    }

    /**
     * 获取游戏列表，并显示选择弹窗
     */
    private void getGame() {
        // The dialog is dismissed in onResponse and onError.
        waitDialog = new WaitDialog(this);
        // Stays up while the game list loads, so the picker opens only after the response.
        waitDialog.show();
        NetWork.getInstance().getUserGame(new OkHttpClientManager.ResultCallback<UserGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                waitDialog.dismiss();
                Util.toast(context, "获取游戏失败");
            }

            @Override
            public void onResponse(UserGameResult response) {
                waitDialog.dismiss();
                if (response != null) {
                    if (response.getC() != null && response.getC().size() > 0) {
                        selectGame(response.getC());
                    } else {
                        Util.toast(context, "未获取到游戏列表");
                    }
                } else {
                    Util.toast(context, "获取游戏失败");
                }
            }
        });
    }

    /**
     * 游戏选择弹窗
     *
     * @param list 游戏数据
     */
    private void selectGame(final List<UserGameResult.CBean> list) {
        // options1 is the index of the picked row; picking a game loads its xiaohao list but
        // stores nothing yet.
        OptionsPickerView view = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> getXiaohao(list.get(options1))).setTitleText("选择游戏").build();
        view.setPicker(list);
        view.show();
    }

    /**
     * 获取小号列表
     *
     * @param game 当前选择游戏
     */
    private void getXiaohao(final UserGameResult.CBean game) {
        // Sends the app's current user id and username with the chosen game's id.
        NetWork.getInstance().requestDealsellXiaohao(MyApplication.id, game.getGameid(), MyApplication.username, new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
                Util.toast(context, "获取小号失败");
            }

            @Override
            public void onResponse(DealsellXiaohao response) {
                if (response != null) {
                    selectXiaohao(response.getC(), game);
                } else {
                    Util.toast(context, "获取小号失败");
                }
            }
        });
    }

    /**
     * 小号选择弹窗
     *
     * @param list 小号数据
     * @param game 当前选择游戏
     */
    private void selectXiaohao(final List<DealsellXiaohao.ListsBean> list, final UserGameResult.CBean game) {
        // Game and xiaohao are stored together only when a xiaohao is picked, and the server
        // lookup then starts by itself.
        OptionsPickerView view = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            mBinding.getData().setGame(game);
            mBinding.getData().setXiaohao(list.get(options1));
            getServer();
        }).setTitleText("选择小号").build();
        view.setPicker(list);
        view.show();
    }

    /**
     * 获取区服列表
     */
    private void getServer() {
        // Reads the game from ComplainData, so setGame must have run; onClick sends the user back
        // through the earlier pickers when it hasn't.
        NetWork.getInstance().getUserServer(mBinding.getData().getGame().getGameid(), new OkHttpClientManager.ResultCallback<UserServerResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(UserServerResult response) {
                if (response != null && response.getC() != null && response.getC().size() > 0) {
                    // Picking a server stores it and goes straight on to the role lookup.
                    OptionsPickerView view = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                        mBinding.getData().setServer(response.getC().get(options1));
                        getRole(response.getC().get(options1));
                    }).setTitleText("选择区服").build();
                    view.setPicker(response.getC());
                    view.show();
                }
            }
        });
    }

    /**
     * 获取角色列表
     *
     * @param server 当前选择区服
     */
    private void getRole(UserServerResult.CBean server) {
        Util.toast(this, "正在查询角色，请稍后");
        // Queries roles by the server's zoneid and xh plus the stored game id.
        NetWork.getInstance().getUserServerRole(server.getZoneid(), server.getXh(), mBinding.getData().getGame().getGameid(), new OkHttpClientManager.ResultCallback<UserServerRoleResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(UserServerRoleResult response) {
                if (response != null) {
                    // Only the role pick is stored here; it is the last step of the chain.
                    OptionsPickerView view = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> mBinding.getData().setRole(response.getC().get(options1))).setTitleText("选择角色").build();
                    view.setPicker(response.getC());
                    view.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled selection gives null data and changes nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");

            //去掉"添加图片"按钮
            if (photoAdapter.getData().get(photoAdapter.getData().size() - 1).getFlag() == DealsellPhotoBean.FLAG_NEW) {
                photoAdapter.remove(photoAdapter.getData().size() - 1);
            }
            // Each new path is appended after the existing photos and starts uploading at once,
            // well before submit.
            for (String image : images) {
                photoAdapter.addData(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NORMAL, image));

                //上传该图片
                uploadPic(image);
            }
            //超出最大数量则不添加"添加图片"
            if (photoAdapter.getData().size() < MAX_PHOTO) {
                // The size counts only photos here, since the add tile was removed above; e.g. 2
                // held + 3 picked = 5, so no add tile returns.
                photoAdapter.addData(new DealsellPhotoBean(DealsellPhotoBean.FLAG_NEW, ""));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                if (mBinding.etPhone.getText().length() != 11) {
                    Util.toast(this, "手机号码格式不正确");
                }
                getVerifyCode();
                break;
            case R.id.ll_game:
                getGame();
                break;
            case R.id.ll_xiaohao:
                // Each picker click first walks back to the earliest missing step: without a game
                // the game picker opens instead, and the server and role clicks chain back the
                // same way through performClick.
                if (mBinding.getData().getGame() == null) {
                    mBinding.llGame.performClick();
                } else {
                    getXiaohao(mBinding.getData().getGame());
                }
                break;
            case R.id.ll_server:
                if (mBinding.getData().getXiaohao() == null) {
                    mBinding.llXiaohao.performClick();
                } else {
                    getServer();
                }
                break;
            case R.id.ll_role:
                if (mBinding.getData().getServer() == null) {
                    mBinding.llServer.performClick();
                } else {
                    getRole(mBinding.getData().getServer());
                }
                break;
            case R.id.tv_submit:
                // Checks run in form order and stop at the first failure with its toast: at least
                // one type, non-empty content, an 11-character phone, a non-empty code and a QQ of
                // at least 5 characters. Phone and QQ are read from the EditTexts, content and
                // code from ComplainData.
                if (mBinding.getData().getComplainType().size() == 0) {
                    Util.toast(this, "还未选择问题种类");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().complainContent)) {
                    Util.toast(this, "问题内容不能为空");
                    return;
                }
                if (mBinding.etPhone.getText().length() != 11) {
                    Util.toast(this, "手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getVerifyCode())) {
                    Util.toast(this, "验证码不能为空");
                    return;
                }
                if (mBinding.etQq.getText().length() < 5) {
                    Util.toast(this, "QQ号格式不正确");
                    return;
                }

                submit();
                break;
        }
    }

    /**
     * Rows show each type's name, with the text view marked selected when selected is 1.
     */
    private class ComplainTypeAdapter extends BaseQuickAdapter<ComplainType, BaseViewHolder> {
        ComplainTypeAdapter(List<ComplainType> data) {
            super(R.layout.item_complain_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplainType item) {
            helper.setText(R.id.tv, item.getName()).getView(R.id.tv).setSelected(item.getSelected() == 1);
        }

        /**
         * Ids of the selected types in list order; an empty result blocks submit.
         */
        private List<String> getSelectItem() {
            List<String> list = new ArrayList<>();
            for (ComplainType type : mData) {
                if (type.getSelected() == 1) {
                    list.add(type.getId());
                }
            }

            return list;
        }

        /**
         * Flips selected between 0 and 1, redraws that row and replaces complainType with a
         * freshly built list.
         */
        private void itemClick(int pos) {
            ComplainType type = getItem(pos);
            type.setSelected(type.getSelected() == 1 ? 0 : 1);

            notifyItemChanged(pos);

            mBinding.getData().complainType = typeAdapter.getSelectItem();
        }
    }

    /**
     * Sends the form off the main thread and handles the reply back on it.
     */
    class SubmitTask extends AsyncTask<Void, Void, ABCResult> {

        @Override
        protected ABCResult doInBackground(Void... voids) {
            // Sends the whole ComplainData, imgs included, in one blocking call.
            return GetDataImpl.getInstance(ComplainActivity.this).sendComplain(mBinding.getData());
        }

        @Override
        protected void onPostExecute(ABCResult result) {
            super.onPostExecute(result);
            // The dialog always closes. The activity finishes only when A is "1"; otherwise B's
            // message shows and the form stays for another try, and a null result just closes the
            // dialog.
            waitDialog.dismiss();
            if (result != null) {
                Util.toast(ComplainActivity.this, result.getB());
                if ("1".equals(result.getA())) {
                    finish();
                }
            }
        }
    }

    /**
     * Form state bound to the layout. Only the four picker setters notify binding observers, so
     * views bound to them refresh when a pick lands; the other setters send no notification.
     */
    public static class ComplainData extends BaseObservable {
        private UserGameResult.CBean game;
        private DealsellXiaohao.ListsBean xiaohao;
        private UserServerResult.CBean server;
        private UserServerRoleResult.CBean role;

        private String more;
        /**
         * Selected type ids, rewritten by ComplainTypeAdapter.itemClick.
         */
        private List<String> complainType = new ArrayList<>();
        private String complainContent;
        private String phone;
        private String qq;
        private String verifyCode;
        /**
         * URLs of uploaded photos in upload completion order, which can differ from grid order.
         */
        private List<String> imgs = new ArrayList<>();

        ComplainData() {

        }

        @Bindable
        public UserGameResult.CBean getGame() {
            return game;
        }

        public void setGame(UserGameResult.CBean game) {
            this.game = game;
            notifyPropertyChanged(4);
        }

        @Bindable
        public DealsellXiaohao.ListsBean getXiaohao() {
            return xiaohao;
        }

        public void setXiaohao(DealsellXiaohao.ListsBean xiaohao) {
            this.xiaohao = xiaohao;
            notifyPropertyChanged(30);
        }

        @Bindable
        public UserServerResult.CBean getServer() {
            return server;
        }

        public void setServer(UserServerResult.CBean server) {
            this.server = server;
            notifyPropertyChanged(23);
        }

        @Bindable
        public UserServerRoleResult.CBean getRole() {
            return role;
        }

        public void setRole(UserServerRoleResult.CBean role) {
            this.role = role;
            notifyPropertyChanged(19);
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public List<String> getComplainType() {
            return complainType;
        }

        public void setComplainType(List<String> complainType) {
            this.complainType = complainType;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    /**
     * One complaint type row: its id goes into ComplainData.complainType while selected, and its
     * name is shown.
     */
    public static class ComplainType {
        private String id;
        private String name;
        private int selected;  //0-默认  1-选中

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
