/*
 * Fills ranked game rows through BaseQuickAdapter, which calls convert once per bound row with its
 * GameBean. Each row gets a formatted name, an icon loaded by Glide, an optional discount badge,
 * an intro line, a download count and a row of benefit tags built by DataBindingHelper.
 */
package com.vallerio.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.util.Util;

import java.util.List;

public class RankGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    List<String> apkNames = null;

    public RankGameAdapter(int layoutResId, List<GameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_game_name, Util.formatGameName(item.getGamename()));
        ImageView simpleDraweeView = helper.getView(R.id.game_item_sdv);
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.mipmap.no_png))
                .error(mContext.getResources().getDrawable(R.mipmap.no_png));
        Glide.with(mContext)
                .load(item.getPic1())
                .apply(options)
                .into(simpleDraweeView);

        // Null and empty discounts both hide the badge. Otherwise the text is set and the badge
        // made visible again, since a reused row may have hidden it.
        if (item.getBox_discount() == null) {
            helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
        } else if ("".equals(item.getBox_discount())) {
            helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.game_item_discount, item.getBox_discount())
                    .setVisible(R.id.game_item_discount, true);
        }

        //游戏标签
        if (Util.getGameSuffix(item.getGamename()).length() > 0) {
            //标题中有标签，显示截取
            helper.setText(R.id.game_intro, Util.getGameSuffix(item.getGamename()))
                    .setGone(R.id.game_intro, true);
        } else {
            // When the name yields no suffix, the intro falls back to the welfare text. In both
            // branches setGone with true keeps the intro visible.
            helper.setText(R.id.game_intro, item.getWelfare())
                    .setGone(R.id.game_intro, true);
        }

        //下载量
        helper.setText(R.id.game_down, item.getDownloadnum() + "次下载");
        // DataBindingHelper.setBenefit fills this container from the item's fuli list.
        LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
        //福利标签
        DataBindingHelper.setBenefit(linearLayout, item.getFuli());
    }
}
