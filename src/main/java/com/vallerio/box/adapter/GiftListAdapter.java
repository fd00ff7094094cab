/*
 * Binds NoviceResult gift entries into the layout id given to the constructor, using
 * BaseQuickAdapter's convert callback. Each row gets image, name, remaining count and excerpt, and
 * its download button is registered as a child click target. The button's original text and
 * colours are captured lazily from the first converted row and reused to undo the claimed look on
 * recycled rows.
 */
package com.vallerio.box.adapter;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vallerio.box.R;
import com.vallerio.box.domain.NoviceResult;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<NoviceResult.ListsBean,BaseViewHolder> {
    /**
     * Null until the first convert, then it holds the button's layout-default text; mButtonColors
     * works the same way.
     */
    private CharSequence mButtonText;
    private ColorStateList mButtonColors;
    public GiftListAdapter(int layoutResId, List<NoviceResult.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceResult.ListsBean item) {
        TextView tv = helper.getView(R.id.tv_content);
        TextView tv3 = helper.getView(R.id.game_tv_size);
        TextView tv2 = helper.getView(R.id.game_tv_content);
        SimpleDraweeView game_item_sdv = helper.getView(R.id.game_item_sdv);
        Button button = helper.getView(R.id.btn_download);
        // Button taps go to the adapter's item-child click listener, not to a handler in this
        // class.
        helper.addOnClickListener(R.id.btn_download);
        game_item_sdv.setImageURI(Uri.parse(item.getCard_image()));
        tv.setText(item.getName());
        tv3.setText("剩余：" + item.getRemain_num());
        tv2.setText(item.getExcerpt());
        // The capture happens only once, while mButtonColors is still null. The first row
        // converted has a freshly inflated button, so its text and colours are the layout
        // defaults.
        if (mButtonColors == null) {
            mButtonText = button.getText();
            mButtonColors = button.getTextColors();
        }
        // A status of 1 shows "claimed" in grey; any other status puts back the saved default text
        // and colours.
        if (item.getStatus() ==1){
            button.setText("已领取");
            button.setTextColor(mContext.getResources().getColor(R.color.color_text_3));
        } else {
            button.setText(mButtonText);
            button.setTextColor(mButtonColors);
        }
    }
}
