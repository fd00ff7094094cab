/*
 * Binds each second-level reply to a topic comment into a list row: the avatar, the member-level
 * badge, the time, the name and like count, a like button, and a text body that folds when long. A
 * reply whose content is null shows the empty-data view instead and returns before anything else
 * is bound. The like button checks the reply's own isgood flag and, if it is not set, sends a
 * network request keyed by the reply id. The reply callback then updates the row only if that row
 * still shows the same reply. Long bodies toggle between a 97-character synopsis and the full text
 * on each tap.
 */
package com.vallerio.box.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.TopicCommentDetail;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

/**
 * Each row is a TopicCommentDetail.CBean.ListsBean, and its layout id comes from the caller.
 */
public class TopicSecondReplyAdapter extends BaseQuickAdapter<TopicCommentDetail.CBean.ListsBean, BaseViewHolder> {


    public TopicSecondReplyAdapter(int layoutResId, List<TopicCommentDetail.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each visible row, including rows recycled from other replies, so every view and
     * listener that differs between cases is set again on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TopicCommentDetail.CBean.ListsBean item) {

        // The other views of a recycled row keep their old values here; only the two containers'
        // visibility changes.
        if(item.getContent()==null){
            helper.setVisible(R.id.iv_no_data,true)
                    .setVisible(R.id.topic_reply,false);
            return;
        }

        RequestOptions options = new RequestOptions()

                .placeholder(R.drawable.user_logo)//图片加载出来前，显示的图片

                .error(R.drawable.user_logo)//图片加载失败后，显示的图片

                .circleCrop();//圆形图片

        Glide.with(mContext)

                .load(item.getAvatar())

                .apply(options)

                .into((ImageView) helper.getView(R.id.user_icon));
        // Levels 0 to 5 map to wan_vip_1 to wan_vip_6 (level 2 gives wan_vip_3). Any other level
        // leaves isSvip at 0, which is passed to setImageResource below.
        int uvip=item.getSvip();
        //会员等级对应的图标，其他等级不显示
        int isSvip = 0;
        switch (uvip){
            case 0:
                isSvip=R.mipmap.wan_vip_1;
                break;
            case 1:
                isSvip=R.mipmap.wan_vip_2;
                break;
            case 2:
                isSvip=R.mipmap.wan_vip_3;
                break;
            case 3:
                isSvip=R.mipmap.wan_vip_4;
                break;
            case 4:
                isSvip=R.mipmap.wan_vip_5;
                break;
            case 5:
                isSvip=R.mipmap.wan_vip_6;
                break;
        }
        // reply_num is filled in while hidden, and iv_reply is hidden too, so reply counts and
        // replying are not offered on this level.
        helper.setVisible(R.id.iv_no_data,false)
                .setVisible(R.id.topic_reply,true)
                .setVisible(R.id.iv_reply,false)//不显示回复
                .setVisible(R.id.reply_num,false)
                .setText(R.id.reply_time, item.getCreatetime())
                .setText(R.id.user_name, item.getFull_name())
                .setText(R.id.reply_num, item.getNumber_reply())
                .setText(R.id.like_num, item.getGood())
                .setImageResource(R.id.user_vip, isSvip);


            // Both branches set the icon, so a recycled row never keeps the liked icon of an
            // earlier reply.
            if (item.getIsgood() == 1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            } else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
        helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the reply captured when the row was bound, not whatever the row shows now.
                if (item.getIsgood() == 1) {
                    Toast.makeText(mContext, "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                } else {
                    NetWork.getInstance().setTopicCommentGood(item.getId(), new OkHttpClientManager.ResultCallback<ABCResult>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(ABCResult response) {
                            if (response != null) {

                               // The server message in B is shown whatever the outcome, before the
                               // row check below.
                               Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                                // A row recycled for another reply meanwhile is left alone.
                                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                                // With one header and adapter position 3, pos is 2. A position of
                                // -1 (row no longer bound) gives a negative pos, and a pos whose
                                // item is a different object means the holder has been reused, so
                                // either case returns.
                                if (pos < 0 || pos >= getData().size() || getData().get(pos) != item) return;
                                // An A value of "1" counts as a successful like. The shown count
                                // is the reply's good value plus one, so "12" becomes 13.
                                // Integer.valueOf throws if good is not numeric.
                                if ("1".equals(response.getA())) {
                                    int nub = Integer.valueOf(item.getGood()) + 1;
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select)
                                            .setText(R.id.like_num, nub + "");
                                } else {
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                }
                            }
                        }
                    });
                }
            }
        });

            // Bodies of up to 100 characters are shown whole. The click listeners are cleared
            // because this holder may have been bound to a long body before.
            if (item.getContent().length() < 101) {
                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.content_more).setVisibility(View.GONE);
                helper.getView(R.id.comment_content).setOnClickListener(null);
                helper.getView(R.id.content_more).setOnClickListener(null);
            } else {
                // The synopsis is always 101 characters: the first 97 of the content plus the four
                // letters of "more". A 150-character body keeps characters 0 to 96.
                String synopsis = item.getContent().substring(0, 97) + "more";
                SpannableString ss_synopsis = new SpannableString(synopsis);
                // The span covers only the last four characters, the "more" suffix, and colors
                // them with colorPrimary.
                ss_synopsis.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), synopsis.length() - 4, synopsis.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置内容
                helper.setText(R.id.comment_content, ss_synopsis)
                        .setVisible(R.id.content_more, true);
                // The listener decides the state by comparing the shown text with the synopsis
                // string. If they match, it expands to the full content and hides content_more;
                // otherwise it folds back.
                View.OnClickListener o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = helper.getView(R.id.comment_content);
                        if (textView.getText().toString().equals(synopsis)) {
                            helper.setText(R.id.comment_content, item.getContent());
                            helper.getView(R.id.content_more).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.comment_content, ss_synopsis);
                            helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                        }
                    }
                };
                //更多
                helper.setOnClickListener(R.id.comment_content, o)
                        .setOnClickListener(R.id.content_more, o);
            }
        }


}
