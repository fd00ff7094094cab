/*
 * Binds gift packages to a RecyclerView, followed by one footer row. Each row shows an image,
 * name, remaining count, excerpt and a claim button. The footer takes the final position whenever
 * the list is non-empty. Its text turns into an end-of-list message when the first entry's lastid
 * matches the last entry's id. The claim button's look depends on each entry's status, using
 * values captured when the holder was created. Row and button taps go to the listener from
 * setOnClickItemLitener with the bound position.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.vallerio.box.domain.NoviceResult;

import java.util.List;

/**
 * 说明:礼包
 */

public class NewGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read by position; the footer is at index datas.size().
     */
    private List<NoviceResult.ListsBean> datas;

    private OnItemClickListener onClickItemLitener;


    public NewGiftAdapter(List<NoviceResult.ListsBean> datas, Context context) {
        this.datas = datas;
        this.context=context;
    }

    public void setOnClickItemLitener(OnItemClickListener mOnItemClickListener) {
        this.onClickItemLitener = mOnItemClickListener;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public int getItemViewType(int position) {
        // Example: 4 gifts give a count of 5, so position 4 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflated without a parent, so full-width RecyclerView params are set on the next
            // line in place of the root's own.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_hotbag_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        // Only for view types that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Placeholder and error image are both no_png.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.no_png)
                    .error(R.mipmap.no_png);

            Glide.with(context)
                    .load(datas.get(position).getCard_image())
                    .apply(options)
                    .into(((ItemViewHolder) holder).game_item_sdv);
            ((ItemViewHolder) holder).tv.setText(datas.get(position).getName());
            ((ItemViewHolder) holder).tv3.setText("剩余："+datas.get(position).getRemain_num()+"个");
            ((ItemViewHolder) holder).tv2.setText(datas.get(position).getExcerpt());
            // Status 1 marks the gift as claimed, so the button shows the claimed label in
            // color_text_3. Any other status restores the text and colors the button had when the
            // holder was built, so a holder last bound to a claimed gift does not keep that look.
            if (datas.get(position).getStatus() == 1) {
                ((ItemViewHolder) holder).btn.setText("已领取");
                ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.color_text_3));
            } else {
                ((ItemViewHolder) holder).btn.setText(((ItemViewHolder) holder).btnText);
                ((ItemViewHolder) holder).btn.setTextColor(((ItemViewHolder) holder).btnColors);
            }
            ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time; the position is the one captured during this bind.
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onButtonClick(position, holder.itemView );
                    }

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onItemClick(position, holder.itemView );
                    }
                }
            });

        }
        if (holder instanceof FooterViewHolder) {
            // Compares the first entry's lastid with the id of the last gift, found at position -
            // 1. For example, with 4 gifts the footer at 4 checks datas.get(0) against
            // datas.get(3). If they differ, the footer text is left unchanged.
            if (datas.size() != 0 && datas.get( 0 ).getLastid().equals( datas.get( position - 1 ).getId() )) {
                ((FooterViewHolder) holder).textView.setText("没有更多的礼包了");
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows and no footer; otherwise there is one slot more than the
        // data.
        return datas.size() == 0 ? 0 : datas.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv2;
        TextView tv3;

        Button btn;
        CharSequence btnText;
        ColorStateList btnColors;
        ImageView game_item_sdv;

        public ItemViewHolder(View view) {
            super(view);
            tv=view.findViewById(R.id.tv_content);//礼包名称
            tv2=view.findViewById(R.id.game_tv_content);//简介
            tv3=view.findViewById(R.id.game_tv_size);//剩余数量
            btn=view.findViewById(R.id.btn_download);//领取
            // The button's starting label and text colors are saved here, before any bind changes
            // them, so onBindViewHolder can put them back for unclaimed gifts.
            btnText=btn.getText();
            btnColors=btn.getTextColors();
            game_item_sdv= view.findViewById(R.id.game_item_sdv);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_refresh);
        }
    }


    /**
     * Callbacks for a row tap and a claim-button tap, both given the bound position and the row's
     * root view.
     */
    public interface OnItemClickListener {
        //item点击事件
        void onItemClick(int position,View view);
        //领取按钮点击事件
        void onButtonClick(int position, View view );
    }
}
