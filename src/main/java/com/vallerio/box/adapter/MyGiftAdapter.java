/*
 * Binds a user's gift entries to a RecyclerView, with one extra footer row after the last entry.
 * getItemCount and getItemViewType together reserve the final position for the footer, and
 * onCreateViewHolder inflates the matching row layout. onBindViewHolder fills an entry row with
 * its image, name, code and time, or sets the footer text. Taps on a row or on its button are
 * forwarded, with the row's position, to the listener given through setOnClickItemLitener. The
 * caller sets the public flag to make the footer show its end-of-list text.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.vallerio.box.domain.MyGift;

import java.util.List;

public class MyGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list read by position: row i shows datas.get(i), and the footer sits at index
     * datas.size().
     */
    private List<MyGift.CBean.ListsBean> datas;

    private OnItemClickListener onClickItemLitener;

    /**
     * When true, the next footer bind switches the footer to the end-of-list message; when false
     * the footer text is not touched, so it keeps whatever it already shows.
     */
    public boolean flag = false;


    public MyGiftAdapter(List<MyGift.CBean.ListsBean> datas, Context context) {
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
        // The last position is the footer. With 3 entries getItemCount is 4, so position 3 returns
        // TYPE_FOOTER and positions 0 to 2 return TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflated without a parent, so the layout root's own params are not applied; the next
            // line sets full-width, wrap-height RecyclerView params instead.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_hotbag_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {

            // Shows the no_png image while loading and again if the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.no_png)
                    .error(R.mipmap.no_png);

            // Loads the entry's card image. The name, the code (prefixed with a label and drawn
            // red), the time and the fixed button label are then set from the same entry.
            Glide.with(context)
                    .load(datas.get(position).getCard_image())
                    .apply(options)
                    .into(((ItemViewHolder) holder).game_item_sdv);
            ((ItemViewHolder) holder).tv.setText(datas.get(position).getName());
            ((ItemViewHolder) holder).tv3.setText("礼包码："+datas.get(position).getCard_info());
            ((ItemViewHolder) holder).tv3.setTextColor(Color.parseColor("#ec3a3e"));
            ((ItemViewHolder) holder).tv2.setText(datas.get(position).getTime());
            ((ItemViewHolder) holder).btn.setText("复制");
            ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still gets the
                    // event; the position passed is the one this row was bound with.
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onButtonClick(position, holder.itemView);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps go to onItemClick with the same bound position and the row's root
                    // view.
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onItemClick(position,holder.itemView);
                    }
                }
            });

        }
        if (holder instanceof FooterViewHolder) {
            // Only a true flag changes the text; otherwise the footer keeps its current text.
            if (flag) {
                ((FooterViewHolder) holder).textView.setText("没有更多的数据了");
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the footer; otherwise one extra slot is
        // added for the footer.
        return datas.size() == 0 ? 0 : datas.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv2;
        TextView tv3;

        Button btn;
        ImageView game_item_sdv;

        public ItemViewHolder(View view) {
            super(view);
            tv= (TextView) view.findViewById(R.id.tv_content);//游戏名称
            tv2= (TextView) view.findViewById(R.id.game_tv_content);//时间
            tv3= (TextView) view.findViewById(R.id.game_tv_size);//礼包码
            btn= (Button) view.findViewById(R.id.btn_download);//复制
            game_item_sdv= (ImageView) view.findViewById(R.id.game_item_sdv);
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
     * Callbacks for a row tap and for its copy button; both receive the bound position and the
     * row's root view.
     */
    public interface OnItemClickListener {
        //item点击事件
        void onItemClick(int position,View view);
        //复制礼包码点击事件
        void onButtonClick(int position, View view );
    }
}
