/*
 * Binds each gift-bag row of a game's detail list (name, excerpt, end time, remaining count) and
 * lets the user claim a code from the row button. A claim goes from the button's click listener,
 * through a login check on MyApplication's shared static fields, into an AsyncTask that fetches a
 * GiftCode through GetDataImpl off the main thread. onPostExecute then either shows the code in a
 * dialog whose close button copies it to the clipboard, or toasts the returned message. A status
 * string of "1" marks a bag as claimed, both when binding and again when clicked.
 */
package com.vallerio.box.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetialGiftBag;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.MyApplication;

import java.util.List;

public class DetailGiftAdapter extends BaseQuickAdapter<GameDetialGiftBag.CBean.ListsBean, BaseViewHolder> {


    public DetailGiftAdapter(int layoutResId, List<GameDetialGiftBag.CBean.ListsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GameDetialGiftBag.CBean.ListsBean item) {
        helper.setText(R.id.game_name, item.getName())
                .setText(R.id.gift_content, item.getExcerpt())
                .setText(R.id.gift_deadline, "有效期：" + item.getEnd_time())
                .setText(R.id.gift_num, "剩余：" + item.getRemain_num());
        // Only the exact string "1" counts as claimed; calling equals on the literal also copes
        // with a null status, which falls through to the claim button.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.kf_hint_btn, "已领取");
        } else {

            helper.setText(R.id.kf_hint_btn, "领取").getView(R.id.kf_hint_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The captured item is read again at click time rather than trusting the state
                    // seen at bind time.
                    if ("1".equals(item.getStatus())) {
                        Toast.makeText(MyApplication.getContext(), "您已领取该礼包", Toast.LENGTH_LONG).show();

                    } else {
                        // Claiming needs MyApplication.isLogined, and MyApplication.id is sent
                        // alongside the bag id.
                        if (MyApplication.isLogined) {
                            new AsyncTask<Void, Void, GiftCode>() {
                                @Override
                                protected GiftCode doInBackground(Void... voids) {

                                    // Runs on a worker thread; its return value is handed to
                                    // onPostExecute on the main thread.
                                    return GetDataImpl.getInstance(mContext).getCodeUrl(item.getId(), MyApplication.id);
                                }

                                @Override
                                protected void onPostExecute(final GiftCode s) {
                                    super.onPostExecute(s);
                                    // When getA() returns 1 the code from getC() is displayed; any
                                    // other value goes to the else branch, which toasts getB().
                                    if (s.getA() == 1) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        View dialogGiftCode = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_code, null);
                                        builder.setView(dialogGiftCode);
                                        builder.setCancelable(true);
                                        TextView dialogCode = (TextView) dialogGiftCode.findViewById(R.id.dialog_code_code);
                                        dialogCode.setText(s.getC().getCode());
                                        builder.create();
                                        // show() returns the dialog actually displayed, kept so
                                        // the close listener can dismiss it.
                                        final AlertDialog customAlert = builder.show();

                                        // Relabels the button on the holder captured when the row
                                        // was bound.
                                        helper.setText(R.id.kf_hint_btn, "已领取");
                                        View close = dialogGiftCode.findViewById(R.id.dialog_gift_close);
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Above API level 11 the content ClipboardManager
                                                // with a ClipData is used; otherwise the
                                                // android.text ClipboardManager's setText. Both
                                                // branches copy the same code, toast and dismiss the
                                                // dialog.
                                                if (Build.VERSION.SDK_INT > 11) {
                                                    ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    clip.setPrimaryClip(ClipData.newPlainText("simple text", s.getC().getCode()));
                                                    Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                                                    customAlert.dismiss();
                                                } else {
                                                    android.text.ClipboardManager clip = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    clip.setText(s.getC().getCode());
                                                    Toast.makeText(mContext, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                                                    customAlert.dismiss();
                                                }


                                            }
                                        });
                                    } else {
                                        // A null or empty message falls back to the generic
                                        // failure text; for example, getB() returning "" shows the
                                        // default, and "expired" shows "expired".
                                        String message = s.getB() == null || s.getB().equals("") ? "领取失败" : s.getB();
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }.execute();
                        } else {
                            // When logged out nothing is requested; only this toast is shown.
                            Toast.makeText(mContext,"需要登陆后才能领取礼包哦",Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            });


        }


    }


}
