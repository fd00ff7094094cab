/*
 * Binds gift-pack rows into the single gift_hotbag_item layout from one of two lists, chosen by
 * the type string given to the constructor. When type is "1" the novice list is used; any other
 * value uses the game-detail gift list. The constructor, getItemCount and onBindViewHolder all
 * branch on the same test, so only the chosen list is stored or read. Each row shows an image,
 * name, remaining count and excerpt. The button switches to a grey "claimed" label for claimed
 * items, and otherwise gets back the text and colours the holder captured at inflation. Taps go to
 * an optional listener.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetialGiftBag;
import com.vallerio.box.domain.NoviceResult;
import com.vallerio.box.util.LogUtils;

import java.util.List;

/**
 * 公用礼包
 */
public class GiftAndGamedetialsGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Assigned only when type is "1"; stays null otherwise.
     */
    private List<NoviceResult.ListsBean> noviceList;
    private String type;
    /**
     * Assigned only when type is not "1"; in that case both counting and binding read it.
     */
    List<GameDetialGiftBag.CBean.ListsBean> giftList;

    /**
     * Optional; while it is null, onBindViewHolder attaches no click handlers to the row or its
     * button.
     */
    private OnClickItemLitener onClickItemLitener;

    public void setOnClickItemLitener(OnClickItemLitener onClickItemLitener) {
        this.onClickItemLitener = onClickItemLitener;
    }

    /**
     * Only one of list and giftList is kept, selected by type, so the argument that does not match
     * type is ignored and may be null.
     */
    public GiftAndGamedetialsGiftAdapter(Context context, List<NoviceResult.ListsBean> list, String type, List<GameDetialGiftBag.CBean.ListsBean> giftList) {
        this.context = context;
        if (type.equals("1")) {
            this.noviceList = list;
        } else {
            this.giftList = giftList;
        }
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false because RecyclerView adds
        // the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_hotbag_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            if (type.equals("1")){
                // Placeholder and error share no_png, so a loading image and a failed image look
                // the same.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.no_png)
                        .error(R.mipmap.no_png);
                Glide.with(context).load(noviceList.get(position).getCard_image()).apply(options).into(((ItemViewHolder) holder).game_item_sdv);
                ((ItemViewHolder) holder).tv.setText(noviceList.get(position).getName());
                ((ItemViewHolder) holder).tv3.setText("剩余：" + noviceList.get(position).getRemain_num());
                ((ItemViewHolder) holder).tv2.setText(noviceList.get(position).getExcerpt());
                // A status of 1 marks the item as claimed and shows "claimed" in color_text_3. Any
                // other value puts back the holder's saved default text and colours. That step is
                // needed because holders are recycled: a holder last bound to a claimed item would
                // otherwise keep the grey label.
                if (noviceList.get(position).getStatus() == 1) {
                    ((ItemViewHolder) holder).btn.setText("已领取");
                    ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.color_text_3));
                } else {
                    ((ItemViewHolder) holder).btn.setText(((ItemViewHolder) holder).btnText);
                    ((ItemViewHolder) holder).btn.setTextColor(((ItemViewHolder) holder).btnColors);
                }

            }else {
                    // In this branch the image URL is logged and then set on the ImageView as a
                    // URI directly, not through Glide.
                    LogUtils.e("礼包数据"+giftList.get(position).getCard_image());
                ((ItemViewHolder) holder).game_item_sdv.setImageURI(Uri.parse(giftList.get(position).getCard_image()));
                ((ItemViewHolder) holder).tv.setText(giftList.get(position).getName());
                ((ItemViewHolder) holder).tv3.setText("剩余：" + giftList.get(position).getRemain_num());
                ((ItemViewHolder) holder).tv2.setText(giftList.get(position).getExcerpt());
                // Here status is compared as the string "1", with the literal first, so a null
                // status counts as not claimed and does not throw.
                if ("1".equals(giftList.get(position).getStatus())) {
                    ((ItemViewHolder) holder).btn.setText("已领取");
                    ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.color_text_3));
                } else {
                    ((ItemViewHolder) holder).btn.setText(((ItemViewHolder) holder).btnText);
                    ((ItemViewHolder) holder).btn.setTextColor(((ItemViewHolder) holder).btnColors);
                }

            }


            // Handlers are set again on every bind. The row tap carries no position. The button
            // tap passes the row view and the position captured at this bind.
            if (onClickItemLitener != null) {
                //设置的点击 适合整个布局就一个item的情况  即不需要position
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItemLitener.onItemOnClick();
                    }
                });
                ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItemLitener.onButtonClick(holder.itemView, position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Mirrors the type branch in the constructor, so the count always comes from the same list
        // that binding reads.
        if (type.equals("1")) {
            return noviceList.size();
        }
        return giftList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv2;
        Button btn;
        TextView tv3;
        ImageView game_item_sdv;
        CharSequence btnText;
        ColorStateList btnColors;

        public ItemViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_content);
            tv2 = view.findViewById(R.id.game_tv_content);
            tv3 = view.findViewById(R.id.game_tv_size);
            btn = view.findViewById(R.id.btn_download);
            // The button's text and colours are read right after inflation, before any bind
            // changes them, and become the unclaimed baseline that binding restores.
            btnText = btn.getText();
            btnColors = btn.getTextColors();
            game_item_sdv = view.findViewById(R.id.game_item_sdv);
        }
    }

    public interface OnClickItemLitener {
        //给创建的View方法设置监听
        void onItemOnClick();

        //Button按钮
        void onButtonClick(View view, int position);
    }


}
