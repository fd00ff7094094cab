/*
 * Shows a share sheet with four fixed channel entries and sends the configured ShareInfo to
 * whichever entry is tapped. The constructor binds the adapter, sets the list through the binding,
 * installs the click handler and then requests the per-channel reward status, which marks entries
 * through setRewarding. The fluent setters fill shareInfo, which the click handler reads only at
 * tap time, so they can be chained after construction. On a tap, the listener first gets a count
 * derived from the reward flags, then the share starts and the dialog closes.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.DialogGameShareBinding;
import com.vallerio.box.databinding.ItemGameShareBinding;
import com.vallerio.box.domain.ShareInfo;
import com.vallerio.box.domain.ShareListBean;
import com.vallerio.box.domain.ShareStatus;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameShareDialog extends BaseDataBindingDialog<DialogGameShareBinding, GameShareDialog> {
    private final ShareInfo shareInfo = new ShareInfo();
    BaseDataBindingAdapter<ShareListBean, ItemGameShareBinding> shareAdapter = new BaseDataBindingAdapter<>(R.layout.item_game_share);
    ShareListener shareListener;


    public GameShareDialog(FragmentActivity activity) {
        super(activity);
        mBinding.rv.setAdapter(shareAdapter);

        List<ShareListBean> list = new ArrayList<>();
        list.add(new ShareListBean(R.mipmap.jiguang_socialize_qq, "QQ"));
        list.add(new ShareListBean(R.mipmap.jiguang_socialize_qzone, "QQ空间"));
        list.add(new ShareListBean(R.mipmap.jiguang_socialize_wechat, "微信"));
        list.add(new ShareListBean(R.mipmap.jiguang_socialize_wxcircle, "朋友圈"));
        mBinding.setData(list);

        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Number of channels still offering a reward after this share
            int count = 4;
            // Example: with entries 0 and 2 rewarding and entry 1 tapped, count is 4 - 2 - 1 = 1;
            // tapping entry 0 instead gives 4 - 2 = 2.
            for (ShareListBean data : shareAdapter.getData()) {
                if (data.isRewarding()) {
                    count -= 1;
                }
            }
            if (!shareAdapter.getItem(position).isRewarding()) {
                count -= 1;
            }
            if (shareListener != null) {
                shareListener.share(count);
            }
            // Positions follow the insertion order of the list built above; positions 2 and 3 both
            // call shareToWechat and differ only in the last argument.
            if (position == 0) {
                ShareUtil.shareToQq(activity, shareInfo);
            } else if (position == 1) {
                ShareUtil.shareToQzone(activity, shareInfo);
            } else if (position == 2) {
                ShareUtil.shareToWechat(activity, shareInfo, 0);
            } else if (position == 3) {
                ShareUtil.shareToWechat(activity, shareInfo, 1);
            }
            dismiss();
        });

        getRewarding();
    }

    private void getRewarding() {
        NetWork.getInstance().getShareStatus(new OkHttpClientManager.ResultCallback<ShareStatus>() {
            // Failures are ignored, so the reward flags stay as they were.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ShareStatus response) {
                // Assumes the adapter already holds all four entries and that getC() has at least
                // four values; a value of 1 marks the entry at the same index as rewarding.
                for (int i = 0; i < 4; i++) {
                    ShareListBean item = shareAdapter.getItem(i);
                    item.setRewarding(response.getC().get(i) == 1);
                }
                shareAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_share;
    }

    public GameShareDialog setTitle(String title) {
        this.shareInfo.setTitle(title);
        return this;
    }

    public GameShareDialog setDescribe(String describe) {
        this.shareInfo.setDescribe(describe);
        return this;
    }

    public GameShareDialog setUrl(String url) {
        this.shareInfo.setUrl(url);
        return this;
    }

    public GameShareDialog setImgUrl(String imgUrl) {
        this.shareInfo.setImgUrl(imgUrl);
        return this;
    }

    public GameShareDialog setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public interface ShareListener {
        void share(int count);
    }
}
