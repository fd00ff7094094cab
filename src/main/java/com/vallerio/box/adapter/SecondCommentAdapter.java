/*
 * Binds reply rows under one comment through BaseQuickAdapter. Glide loads the avatar as a circle,
 * the text views are filled straight from the item, and the like icon follows isgood. Tapping the
 * icon on a reply not yet liked sends a background request through GetDataImpl with the adapter's
 * gid and the reply's id. On the main thread the server message is then shown, and on code "1" the
 * like count is raised in the item and the row is redrawn if it still shows that item.
 */
package com.vallerio.box.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.Util;

import java.util.List;

/**
 * Second-level replies (and answers) under one comment: avatar, name, time, text and a like
 * button that likes the reply through the game's comment API.
 */
public class SecondCommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> {

    /**
     * This is the game id sent with every like request made from this adapter.
     */
    private String gid;

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> data, String gid) {
        super(R.layout.item_second_comment, data);
        this.gid = gid;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {
        // The placeholder and the error image are the same, so a missing avatar and a failed load
        // both show the default icon.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_logo)
                .error(R.drawable.user_logo)
                .circleCrop();
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.user_icon));
        helper.setText(R.id.user_name, item.getFull_name())
                .setText(R.id.reply_time, item.getCreatetime())
                .setText(R.id.comment_content, item.getContent())
                .setText(R.id.like_num, item.getGood())
                .setImageResource(R.id.iv_like, item.getIsgood() == 1
                        ? R.mipmap.ic_new_game_comment_like_select : R.mipmap.ic_new_game_comment_like);
        helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already liked reply only gets a toast, and no request is sent.
                if (item.getIsgood() == 1) {
                    Util.toast(mContext, "你已经点过赞了哦");
                    return;
                }
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... voids) {
                        // This runs off the main thread. A null result means no usable reply, and
                        // onPostExecute then returns without a toast.
                        return GetDataImpl.getInstance(mContext).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABCResult result) {
                        if (result == null) {
                            return;
                        }
                        Util.toast(mContext, result.getB());
                        // The server message is toasted for any reply, but only code "1" updates
                        // the item.
                        if ("1".equals(result.getA())) {
                            // The count is kept as a string, for example "12" becomes 13 and is
                            // stored back as "13". Integer.parseInt throws if the value is not a
                            // plain integer.
                            int likeNum = Integer.parseInt(item.getGood()) + 1;
                            item.setGood(likeNum + "");
                            item.setIsgood(1);
                            // The holder may have been recycled for another row while the request
                            // ran. Subtracting the headers turns the holder's adapter position
                            // into a data index, and the check redraws only if that index still
                            // holds this same item. Otherwise the updated item shows when its row
                            // is next bound.
                            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                            if (pos >= 0 && pos < getData().size() && getData().get(pos) == item) {
                                helper.setText(R.id.like_num, item.getGood())
                                        .setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
                            }
                        }
                    }
                }.execute();
            }
        });
    }
}
