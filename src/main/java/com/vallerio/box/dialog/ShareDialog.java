/*
 * Builds a dialog for picking a share target from the dialog_share layout. The constructor fills a
 * fixed list of four ShareListBean entries and binds it to a RecyclerView through ShareAdapter.
 * The chained setters write into one ShareInfo, and the click handler reads that object only when
 * an item is tapped, so the setters can be called in any order before the tap. A tap closes the
 * dialog and then dispatches on the tapped item's label.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.vallerio.box.R;
import com.vallerio.box.domain.ShareInfo;
import com.vallerio.box.domain.ShareListBean;
import com.vallerio.box.util.ShareUtil;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialogFragment.Builder<ShareDialog> {

    private final RecyclerView rvShare;
/**
 * Created once in the constructor and never replaced: the setters write into it, and each share
 * call passes this same instance.
 */
private  final ShareInfo shareInfo;
    private List<ShareListBean> data;
    private final ShareAdapter shareAdapter;

    public ShareDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        setContentView(R.layout.dialog_share);
        shareInfo=new ShareInfo();


        rvShare = (RecyclerView) findViewById(R.id.rv_share);
        // Must run before the adapter is built, because data stays null until initData assigns it,
        // and the next line hands it to ShareAdapter.
        initData();
        shareAdapter = new ShareAdapter(R.layout.item_share, data);
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            // Matches the exact label text stored by initData, and there is no default branch. A
            // label changed in one place but not the other makes its tap close the dialog and do
            // nothing else.
            switch (shareAdapter.getItem(position).getShareName()){
                case "微信":
                    // This label and the next one call the same method and differ only in the
                    // final int, 0 here and 1 there.
                    ShareUtil.shareToWechat(fragmentActivity,shareInfo,0);
                    break;
                case "朋友圈":
                    ShareUtil.shareToWechat(fragmentActivity,shareInfo,1);

                    break;
                case "QQ":
                    ShareUtil.shareToQq(fragmentActivity,shareInfo);
                    break;
                case "QQ空间":
                    ShareUtil.shareToQzone(fragmentActivity,shareInfo);

                    break;
                case "复制":
                    Util.copy(getActivity(), shareInfo.getUrl());
                    break;
            }
        });

    }


    private void initData() {
        data = new ArrayList<>();
        data.add(new ShareListBean(R.mipmap.jiguang_socialize_qq,"QQ"));
        data.add(new ShareListBean(R.mipmap.jiguang_socialize_qzone,"QQ空间"));
        data.add(new ShareListBean(R.mipmap.jiguang_socialize_wechat,"微信"));
        data.add(new ShareListBean(R.mipmap.jiguang_socialize_wxcircle,"朋友圈"));
    }

    public ShareDialog setRewarding(String rewarding) {
        shareInfo.setTitle(rewarding);
        return this;
    }
 public ShareDialog setTitle(String title) {
        shareInfo.setTitle(title);
        return this;
    }
    public ShareDialog setDescribe(String describe) {
        shareInfo.setDescribe(describe);
        return this;
    }
    public ShareDialog setUrl(String url) {
        shareInfo.setUrl(url);
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        shareInfo.setImgUrl(imgUrl);
        return this;
    }
}
