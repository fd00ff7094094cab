/*
 * Lists the current user's gifts page by page and copies a gift's code to the clipboard when its
 * button is pressed. getData takes the user id from MyApplication.id and, like the other list
 * screens, replaces the list on page 1, appends afterwards, and ends load-more once now_page
 * reaches total_page. pasteGift picks the clipboard API by SDK level.
 */
package com.vallerio.box.ui.recycle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRvBinding;
import com.vallerio.box.databinding.ItemGiftBinding;
import com.vallerio.box.domain.MyGift;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.util.MyApplication;

import okhttp3.Request;

public class MyGiftActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    private BaseDataBindingAdapter<MyGift.CBean.ListsBean, ItemGiftBinding> giftAdapter;

    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("转游礼包");
        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_gift);

        mBinding.rv.setAdapter(giftAdapter);

        giftAdapter.addChildClickIds(R.id.btn_download);
        giftAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The copied text is the item's card_info, taken from the tapped row's position.
            pasteGift(giftAdapter.getItem(position).getCard_info());
        });

        giftAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);

        getData();

    }


    private void getData() {
        NetWork.getInstance().getMygiftUrl(true, MyApplication.id, page, new OkHttpClientManager.ResultCallback<MyGift>() {
            @Override
            public void onError(Request request, Exception e) {
                // Leaves page unchanged, so a later load-more asks for the same page.
                giftAdapter.loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyGift response) {
                if (page ==1){
                    giftAdapter.setNewData(response.getC().getLists());
                }else {
                    giftAdapter.addData(response.getC().getLists());
                }
                page++;
                // For example, now_page 1 of 1 on the first response ends load-more at once.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    giftAdapter.loadMoreEnd();
                } else {
                    giftAdapter.loadMoreComplete();
                }
            }
        });
    }

    public void pasteGift(final String code) {
        // Above API 11 the content ClipboardManager takes a ClipData; older releases only have the
        // text ClipboardManager with setText. Both branches show the same toast.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器：
            // The first argument is only a label for the clip; code is the text that is copied.
            ClipData mClipData = ClipData.newPlainText("simple text", code);
            clip.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(code);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }


    }
}
