/*
 * Binds each GameBean row of a game list: formatted name, icon loaded with Glide, an optional
 * discount badge, an intro line, download count and a row of benefit tags built by
 * DataBindingHelper. Each optional view is set visible or gone on every bind, because
 * BaseQuickAdapter recycles holders and a skipped branch would keep the previous game's state.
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

public class GameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    List<String> apkNames = null;

    public GameAdapter(int layoutResId, List<GameBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_game_name, Util.formatGameName(item.getGamename()));

        ImageView icon = helper.getView(R.id.game_item_sdv);
        // Placeholder and error share the no-picture drawable, fetched from resources on each
        // bind.
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.mipmap.no_png))
                .error(mContext.getResources().getDrawable(R.mipmap.no_png));
        Glide.with(mContext).load(item.getPic1()).apply(options).into(icon);

        // A null or empty discount hides the badge; for example "0.5" shows the badge with that
        // text, while "" hides it.
        if (null != item.getBox_discount()) {
            if (!"".equals(item.getBox_discount())) {
                helper.setText(R.id.game_item_discount, item.getBox_discount());
                helper.setVisible(R.id.game_item_discount,true);
            }else {
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
        }

        // A name suffix takes the intro line. Otherwise welfare is checked after game type and
        // wins when non-empty; a null or empty welfare leaves the game type in place.
        if(Util.getGameSuffix(item.getGamename()).length() > 0) {
            helper.setText(R.id.game_intro, Util.getGameSuffix(item.getGamename()));
        } else {
            if(item.getGametype() != null) {
                helper.setText(R.id.game_intro, item.getGametype());
            } else {
                helper.setText(R.id.game_intro, "");
            }

            if(item.getWelfare() != null && !"".equals(item.getWelfare())) {
                helper.setText(R.id.game_intro, item.getWelfare());
            }
        }
        // The download count is concatenated with the download suffix without any formatting.
        helper.setText(R.id.game_down, item.getDownloadnum() + "次下载");

        //福利
        if ((item.getFuli() != null)&&(item.getFuli().size()!= 0)){
            // Tags are set only for a non-empty list; otherwise the container is hidden.
            LinearLayout benefitTagContainer = helper.getView(R.id.ll_benefit);
            benefitTagContainer.setVisibility(View.VISIBLE);
            DataBindingHelper.setBenefit(benefitTagContainer, item.getFuli());
        } else {
            helper.getView(R.id.ll_benefit).setVisibility(View.GONE);
        }

    }
}
