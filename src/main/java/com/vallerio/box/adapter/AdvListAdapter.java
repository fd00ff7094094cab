/*
 * Binds the rows of a game list. Only the row at adapter position 0 shows the large card, which
 * holds either a lazily started video player or a static image. Every row shows the game name, an
 * icon, an optional discount and up to four fuli texts. Each branch also sets the opposite
 * visibility, because a recycled row keeps whatever the previous item left on it.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.SyGameResult;
import com.vallerio.box.ui.SampleCoverVideo;

import java.util.List;

public class AdvListAdapter extends BaseQuickAdapter<SyGameResult.GamelistsBean, BaseViewHolder> {
    private Context context;
    private String edition;

    public AdvListAdapter(List<SyGameResult.GamelistsBean> data, Context context, String editon) {
        super(R.layout.maingame_item, data);
        this.context = context;
        edition = editon;
    }

    @Override
    protected void convert(BaseViewHolder helper, SyGameResult.GamelistsBean item) {
        // Position 0 is the only row that gets the card; every other position hides it at the end
        // of this if.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.card,true);
            final CardView card = helper.getView(R.id.card);
            // The card's width is only known after layout, so the resize waits 500 ms and then
            // sets the height to width*9/16 in integer math. For example, a width of 1080 gives
            // 9720/16, which is 607.
            card.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)card.getLayoutParams();
                    lp.height = card.getWidth()*9/16;
                    card.setLayoutParams(lp);
                }
            }, 500);
            // With a video, the static image is hidden and the player is prepared lazily with a
            // cover image. Without one, pic4 is shown in the image view instead.
            if(item.getVideo()!=null){
                helper.setGone(R.id.video_image, false);
                final SampleCoverVideo video = helper.getView(R.id.video);
                video.loadCoverImage(item.getVideo().getPic(), R.mipmap.no_png);
                video.setUpLazy(item.getVideo().getUrl(), false, null, null, "这是title");
                View titleTextView = video.getTitleTextView();
                titleTextView.setVisibility(View.GONE);

                // When the player reports that playback has ended, the listener clicks its start
                // button again. The listener is registered with this row's adapter position and
                // type 1.
                video.setVideoPlayEndLiener(new SampleCoverVideo.VideoPlayEndLiener() {
                    @Override
                    public void SeedMessage(int page, int type) {
                        video.getStartButton().performClick();
                    }
                },helper.getAdapterPosition(),1);
                video.getBackButton().setVisibility(View.GONE);
                // The play tag and play position are both taken from the holder position, so each
                // row's player is identified by its place in the list.
                video.setPlayTag(helper.getPosition() + "");
                video.setPlayPosition(helper.getPosition());
                video.setAutoFullWithSize(true);
                video.setReleaseWhenLossAudio(false);
                video.setShowFullAnimation(true);
                video.setIsTouchWiget(false);
            }else{
                final ImageView videoImageView = helper.getView(R.id.video_image);
                Glide.with(mContext).load(item.getPic4()).into(videoImageView);
                helper.setGone(R.id.video_image,true);
            }
        } else {
            helper.setGone(R.id.card,false);
        }
        // These options apply only to the icon loaded from pic1. They use the same fallback image
        // while loading and on failure, and crop to fill the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_png) //占位图
                .error(R.mipmap.no_png) //加载失败图
                .centerCrop();
        helper.setText(R.id.tv_game_name, item.getGamename());
        final ImageView gameItemView = helper.getView(R.id.game_item_sdv);
        Glide.with(mContext).load(item.getPic1()).apply(options).into(gameItemView);

        // The discount view is shown only for a non-null, non-empty value. Both other cases hide
        // it, so a recycled row never keeps an old discount.
        if(item.getBox_discount() != null) {
            if (!"".equals(item.getBox_discount())){
                helper.setText(R.id.game_item_discount,item.getBox_discount());
                helper.setVisible(R.id.game_item_discount,true);
            }else{
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
        }
        // The cases fall through on purpose: index 0 goes to label2, 1 to label3, 2 to intro and 3
        // to label1. Size 4 fills all four slots and size 1 fills only label2. Sizes outside 1 to
        // 4 set nothing beyond clearing the slots left from a recycled row.
        helper.setGone(R.id.game_item_label1, false);
        helper.setGone(R.id.game_item_label2, false);
        helper.setGone(R.id.game_item_label3, false);
        helper.setText(R.id.game_intro, "");
        // A null fuli list leaves all four slots in the cleared state set just above.
        if(item.getFuli() != null){
            switch (item.getFuli().size()){
                case 4:
                    helper.setText(R.id.game_item_label1, item.getFuli().get(3));
                    helper.setVisible(R.id.game_item_label1,true);
                case 3:
                    helper.setText(R.id.game_intro, item.getFuli().get(2));
                case 2:
                    helper.setText(R.id.game_item_label3, item.getFuli().get(1));
                    helper.getView(R.id.game_item_label3).setVisibility(View.VISIBLE);
                case 1:
                    helper.setText(R.id.game_item_label2, item.getFuli().get(0));
                    helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

}
