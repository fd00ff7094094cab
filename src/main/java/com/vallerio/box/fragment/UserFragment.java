/*
 * Shows the user profile page and launches account features from it. init routes all bound clicks
 * to onClick, and onResume reloads the user each time the page returns, or shows an empty User
 * when logged out. While logged in, each click opens a feature screen or web page, and while
 * logged out every click opens login. Changing the avatar runs from modifyAvatar through a
 * permission check to startCamera or startAlbum, then onActivityResult, compression and
 * uploadUserAvatar. temporaryCameraFile and fileLength carry state from startCamera to
 * onActivityResult.
 */
package com.vallerio.box.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.databinding.FragmentUserBinding;
import com.vallerio.box.db.SaveUserInfoManager;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.User;
import com.vallerio.box.domain.UserResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CollectedGameActivity;
import com.vallerio.box.ui.ComplainActivity;
import com.vallerio.box.ui.CouponActivity;
import com.vallerio.box.ui.GameDownloadActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.MyDjqActivity;
import com.vallerio.box.ui.MyGiftActivity;
import com.vallerio.box.ui.PaymentsRecordActivity;
import com.vallerio.box.ui.PtbActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.SafeActivity;
import com.vallerio.box.ui.SettingActivity;
import com.vallerio.box.ui.StarTransferActivity;
import com.vallerio.box.ui.VIPActivity;
import com.vallerio.box.ui.VoucherTransferActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.ui.recycle.IndexActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CompressHelper;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

/**
 * 我的
 */
public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding> implements View.OnClickListener {
    /**
     * The photo target in the external storage root, recreated on each camera launch and deleted
     * after a successful upload.
     */
    private File temporaryCameraFile;
    /**
     * Both request codes are matched in onActivityResult to tell camera results from album
     * results.
     */
    public final int START_CAMERA_REQUEST_CODE = 0x20;
    public final int START_ALBUM_REQUEST_CODE = 0x21;
    //拍照前file的大小，拍照后大小未变说明没有实际拍照，就不需要压缩上传
    private long fileLength = 0L;

    @Override
    public void init() {
        mBinding.setOnClick(this);
        setViewFitsSystemWindowsC(mBinding.title);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume so the page shows changes made on other screens.
        if (MyApplication.isLogined)
            GetDataImpl.getInstance(mContext).getUser(new OkHttpClientManager.ResultCallback<UserResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    LogUtils.e(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(UserResult response) {
                    mBinding.setUser(response.getC());
                }
            });
        else mBinding.setUser(new User());
    }

    @Override
    public void onClick(View view) {
        // Every handled id needs login; any tap while logged out goes to LoginActivity instead.
        if (MyApplication.isLogined) {
            switch (view.getId()) {
                case R.id.tv_coupon:
                    Util.skip(mContext, CouponActivity.class);
                    break;
                case R.id.tv_star_trans:
                    Util.skip(mContext, StarTransferActivity.class);
                    break;
                case R.id.tv_voucher_trans:
                    Util.skip(mContext, VoucherTransferActivity.class);
                    break;
                case R.id.tv_download:
                    Util.skip(mContext, GameDownloadActivity.class);
                    break;
                case R.id.tv_rebate:
                    Util.skip(mContext, RebateActivity.class);
                    break;
                case R.id.tv_collection:
                    Util.skip(mContext, CollectedGameActivity.class);
                    break;
                case R.id.tv_bill:
                    Util.skip(mContext, PaymentsRecordActivity.class);
                    break;
                case R.id.tv_gift:
                    Util.skip(mContext, MyGiftActivity.class);
                    break;
                case R.id.tv_recycle:
                    Util.skip(mContext, IndexActivity.class);
                    break;
                case R.id.iv_user:
                    //头像选择
                    modifyAvatar();
                    break;
                case R.id.tv_vip:
                    Util.skip(mContext, VIPActivity.class);
                    break;
                case R.id.ll_ptb:
                    Util.skip(mContext, PtbActivity.class);
                    break;
                case R.id.ll_star:
                    // Opens the same screen as ll_djq but with the "star" extra set to true.
                    startActivity(new Intent(mContext, MyDjqActivity.class).putExtra("star", true));
                    break;
                case R.id.ll_flb:
                    Util.skip(mContext, CardActivity.class);
                    break;
                case R.id.ll_djq:
                    Util.skip(mContext, MyDjqActivity.class);
                    break;
                case R.id.iv_month:
                    Util.skip(mContext, MonthCardActivity.class);
                    break;
                case R.id.iv_financial:
                    Util.skip(mContext, CardActivity.class);
                    break;
                case R.id.tv_safe:
                // tv_safe and bg fall through to the same screen.
                case R.id.bg:
                    Util.skip(mContext, SafeActivity.class);
                    break;
                case R.id.iv_setting:
                    Util.skip(mContext, SettingActivity.class);
                    break;
                case R.id.tv_complaint:
                    Util.skip(mContext, ComplainActivity.class);
                    break;
                case R.id.tv_problems:
                    Util.openPolicy(mContext, "常见问题", HttpUrl.URL_PROBLEM);
                    break;
                case R.id.tv_service:
                    // Appends the agent id as the cpsId query parameter.
                    Util.openPolicy(mContext, "我的客服", HttpUrl.URL_SERVICE + "?cpsId=" + APPUtil.getAgentId(mContext));
                    break;
                case R.id.tv_wechat:
                    Util.openPolicy(mContext, "关注公众号", "http://appapi.example/cdcloud2/information/information.html?id=134591");
                    break;

            }
        } else {
            Util.skip(mContext, LoginActivity.class);
        }
    }


    /**
     * 选择头像
     */
    private void modifyAvatar() {
        // The camera path needs all three permissions, while the album path below needs only read
        // access.
        final String[] sss = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new BaseDialog.Builder<>(mContext).setContentView(R.layout.dialog_head_choose).setOnClickListener(R.id.shooting, (dialog, view) -> {
            if (XXPermissions.isGranted(mContext, sss)) {
                startCamera();
            } else {
                // If any permission is denied, all is false and nothing is launched.
                XXPermissions.with(this).permission(sss).request((permissions, all) -> {
                    if (all) {
                        startCamera();
                    }
                });
            }

            // The dialog closes right away, while the permission request may still be pending.
            dialog.dismiss();
        }).setOnClickListener(R.id.album, (dialog, view) -> {
            if (XXPermissions.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startAlbum();
            } else {
                XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        startAlbum();
                    }
                });
            }
            dialog.dismiss();
        }).setOnClickListener(R.id.btn_cancel, (dialog, view) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * 通过相机拍照
     */
    private void startCamera() {
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            temporaryCameraFile = new File(Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");
            try {
                // Deleting and recreating the file leaves it empty, so fileLength records a
                // baseline of 0. If createNewFile throws, fileLength keeps its previous value.
                if (temporaryCameraFile.exists()) {
                    temporaryCameraFile.delete();
                }
                temporaryCameraFile.createNewFile();
                fileLength = temporaryCameraFile.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(mContext, APPUtil.getPackageName(mContext) + ".fileProvider", temporaryCameraFile);
            } else {
                uri = Uri.fromFile(temporaryCameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera writes into the file from EXTRA_OUTPUT; the result comes back to
            // onActivityResult with code 0x20.
            startActivityForResult(intent, START_CAMERA_REQUEST_CODE);
        } else {
            Util.toast(mContext, "没找到摄像头");
        }
    }

    /**
     * 从相册选择
     */
    private void startAlbum() {
        // The picker returns the chosen image's URI in data.getData().
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, START_ALBUM_REQUEST_CODE);
    }

    /**
     * 上传头像
     */
    private void uploadUserAvatar(File file) {
        NetWork.getInstance().uploadAvatar(file, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                // The response's getC() value is loaded as the avatar image, cropped to a circle,
                // with ic_user shown while loading and on error.
                Glide.with(mContext)
                        .load(response.getC())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user).circleCrop())
                        .into(mBinding.ivUser);

                MyApplication.headimgurl = response.getC();
                // Saved under the "image" key in addition to the in-memory headimgurl.
                SaveUserInfoManager.getInstance(mContext).save("image", response.getC());
                // Removes the camera file and the compressed upload. On the album path
                // temporaryCameraFile may be left over from an earlier camera launch, and it is
                // deleted too.
                try {
                    if (temporaryCameraFile != null) {
                        temporaryCameraFile.delete();
                    }
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled photo is detected by the file length: it stays 0
        // after cancelling, so nothing is uploaded, while a real photo makes the length differ and
        // it is compressed and uploaded.
        switch (requestCode) {
            case START_CAMERA_REQUEST_CODE:
                if (temporaryCameraFile != null && temporaryCameraFile.length() != fileLength) {
                    uploadUserAvatar(CompressHelper.getDefault(mContext).compressToFile(temporaryCameraFile));
                }
                break;
            case START_ALBUM_REQUEST_CODE:
                // A null intent or URI means no image was picked.
                if (data != null && data.getData() != null) {
                    uploadUserAvatar(CompressHelper.getDefault(mContext).compressToFile(data.getData()));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that the base class inflates into FragmentUserBinding.
        return R.layout.fragment_user;
    }

}
