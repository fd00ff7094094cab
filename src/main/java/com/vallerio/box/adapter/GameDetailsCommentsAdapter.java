/*
 * Binds one top-level game comment per row: author, text, time, avatar, member badge, nested
 * replies, reply-count hint, like count, coin reward and up to three pictures. Each of these is
 * set or hidden on every bind because row views are recycled, so a value left from an earlier
 * comment would otherwise stay on screen. Tapping the like area calls likeCommentUrl off the main
 * thread with the adapter's game id and the comment id. On a "1" reply it updates the comment
 * object and, if the row still shows that comment, the heart and the count.
 */
package com.vallerio.box.adapter;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.Util;
import com.vallerio.box.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情评论
 */

public class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> {

    /**
     * Game id given at construction and sent with each comment id to likeCommentUrl.
     */
    private String gid;

    public GameDetailsCommentsAdapter(int layoutResId, List<CommentsResult.CBean.ListsBean> data, String gid) {
        super(layoutResId, data);
        this.gid = gid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {
        // Used only when the comment has no replies, so the reply list still gets a new, empty
        // adapter instead of keeping a recycled row's replies.
        ArrayList<CommentsResult.CBean.ListsBean.listscomments> list = new ArrayList<>();
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name());
        helper.setText(R.id.rv_comments_tv_comments, item.getContent());
        helper.setText(R.id.rv_comments_tv_time, item.getCreatetime());
        helper.setText(R.id.comment_num, item.getNumber_reply());
        // The same user_logo drawable shows while the avatar loads and if loading fails; Glide's
        // into replaces any earlier request on this recycled view.
        CircleImageView imageView = helper.getView(R.id.rv_comments_iv_usericon);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.user_logo)
                .error(R.drawable.user_logo);
        Glide.with(mContext).load(item.getAvatar()).apply(requestOptions).into(imageView);

        // -1 means no member level, and the badge is hidden then. Levels 1 to 5 show
        // wan_vip_2 to wan_vip_6; any other value shows wan_vip_1.
        helper.setGone(R.id.rv_comments_iv_vip, item.getSupermemberlevel() != -1);
        if (item.getSupermemberlevel() != -1) {
            ImageView iv_vip = helper.getView(R.id.rv_comments_iv_vip);
            switch (item.getSupermemberlevel()) {
                case 1:
                    iv_vip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2:
                    iv_vip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3:
                    iv_vip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4:
                    iv_vip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5:
                    iv_vip.setImageResource(R.mipmap.wan_vip_6);
                    break;
                default:
                    iv_vip.setImageResource(R.mipmap.wan_vip_1);

            }
        }

        // Both branches install a fresh vertical LinearLayoutManager and a new CommetReplayAdapter
        // on every bind, and differ only in the container's visibility. A null reply list hides
        // ll_reply, while a non-null but empty list keeps it visible.
        if (item.getListscomments() != null) {
            List<CommentsResult.CBean.ListsBean.listscomments> listscomments = item.getListscomments();
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            RecyclerView rv_reply = helper.getView(R.id.rv_reply);
            CommetReplayAdapter commetReplayAdapter = new CommetReplayAdapter(listscomments);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_reply.setLayoutManager(manager);
            rv_reply.setAdapter(commetReplayAdapter);
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
            RecyclerView rv_reply = helper.getView(R.id.rv_reply);
            CommetReplayAdapter commetReplayAdapter = new CommetReplayAdapter(list);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_reply.setLayoutManager(manager);
            rv_reply.setAdapter(commetReplayAdapter);
        }

        // tv_reply_num shows only when number_reply is 4 or more: "0" through "3" hide it, and "5"
        // shows it. Any value other than "0" must be a decimal integer string, or Integer.valueOf
        // throws NumberFormatException.
        if (!"0".equals(item.getNumber_reply())) {
            if (Integer.valueOf(item.getNumber_reply()) < 4) {
                helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }

        helper.setText(R.id.rv_comments_tv_praise, item.getGood());
        helper.setText(R.id.rv_comments_tv_comments_count, item.getNumber_reply());
        // The reward row shows only for a non-null coin string other than "0"; both null and "0"
        // hide it.
        if (item.getCoin() != null) {
            if (!"0".equals(item.getCoin())) {
                helper.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                helper.setText(R.id.rv_comments_tv_coin, item.getCoin());
            } else {
                helper.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.rl_reward).setVisibility(View.GONE);
        }

        // Each bind stores the bound comment as this view's tag and replaces the previous one, so
        // the click callback can check later whether the row still shows the same comment.
        final TextView tvLike = helper.getView(R.id.comment_item_like_num);
        tvLike.setText(item.getGood());
        tvLike.setTag(item);
        final ImageView imgLike = helper.getView(R.id.comment_item_like);
        // Only an isgood of exactly 1 draws the selected heart; any other value draws the plain
        // one.
        if (item.getIsgood() == 1) {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        LinearLayout ll_like = helper.getView(R.id.comment_item_like_parent);

        // A new listener is set on every bind and replaces the old one; it keeps this bind's item,
        // tvLike and imgLike.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doInBackground runs the network call on a worker thread, and onPostExecute
                // receives the result on the main thread, where views may be changed.
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(mContext).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABCResult result) {
                        super.onPostExecute(result);
                        // Calling equals on the result requires both the result and its a value to
                        // be non-null. Only "1" counts as success; any other value just shows b as
                        // a toast.
                        if (result.getA().equals("1")) {
                            //成功
                            boolean stillBound = tvLike.getTag() == item;
                            if (stillBound) {
                                imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            }
                            Util.toast(mContext, result.getB());
                            // good must parse as an int. On success "12" becomes "13" in item, and
                            // on screen while the row still shows it, so a later bind shows the new count.
                            int likeNum = Integer.parseInt(item.getGood());
                            if (stillBound) {
                                tvLike.setText((likeNum + 1) + "");
                            }

                            //更新本地数据
                            item.setGood((likeNum + 1) + "");
                            // With isgood set to 1, the next bind of this comment draws the
                            // selected heart even if the row was recycled in the meantime.
                            item.setIsgood(1);
                        } else {
                            Util.toast(mContext, result.getB());
                        }
                    }
                }.execute();
            }
        });
        /**
         *  显示 评论 图片
         */
        //先默认为隐藏布局
        helper.setGone(R.id.gl_pic, false).setVisible(R.id.iv_pic1, false).setVisible(R.id.iv_pic2, false).setVisible(R.id.iv_pic3, false);
        // A null or empty pic list leaves the grid hidden. The cases have no breaks, so size 3
        // falls through and loads slots 3, 2 and 1, and size 2 loads slots 2 and 1. A list longer
        // than three reaches default and loads no picture, although the grid has been made
        // visible.
        if (item.getPic() != null && item.getPic().size() > 0) {
            helper.setGone(R.id.gl_pic, true);
            switch (item.getPic().size()) {
                case 3:
                    Util.loadImg(mContext, item.getPic().get(2).getUrl(), (ImageView) helper.getView(R.id.iv_pic3));
                    helper.setVisible(R.id.iv_pic3, true);
                case 2:
                    Util.loadImg(mContext, item.getPic().get(1).getUrl(), (ImageView) helper.getView(R.id.iv_pic2));
                    helper.setVisible(R.id.iv_pic2, true);
                case 1:
                    Util.loadImg(mContext, item.getPic().get(0).getUrl(), (ImageView) helper.getView(R.id.iv_pic1));
                    helper.setVisible(R.id.iv_pic1, true);
                default:
                    break;
            }
        }
    }
}
