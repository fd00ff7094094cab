/*
 * Binds game entries to a RecyclerView as rows showing an icon, name, discount badge, description
 * and up to three benefit labels. The int type given at construction decides the footer: types 0
 * and 4 get one extra footer row after the last game, and any other type shows only games.
 * getItemCount, getItemViewType and onCreateViewHolder all check the same type values, so the
 * footer position, its view type and its layout stay in step. Row taps are sent to the listener
 * set through setOnItemClickListener, together with the bound GameBean.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.view.CircleBarView;

import java.util.List;

public class NewGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GameBean> datas;
    /**
     * Mode chosen by the caller. Only 0 and 4 add a footer, and only 0 changes the footer text
     * when binding.
     */
    private int type;


    List<String> apkNames = null;

    private OnItemClickListener mOnItemClickListener;

    public NewGameAdapter(Context context, List<GameBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (type == 0 || type == 4) {
            // Example: type 0 with 5 games gives 6 positions, the last being the footer. An empty
            // list gives 0 positions, so there is no footer either.
            return datas.size() == 0 ? 0 : datas.size() + 1;
        } else {
            return datas.size();
        }
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public int getItemViewType(int position) {
        // The type check keeps lists without a footer from turning their last game into a footer
        // row.
        if (position + 1 == getItemCount() && (type == 0 || type == 4)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflated without a parent, so full-width RecyclerView params are set by hand on the
            // next line.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER && (type == 0 || type == 4)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        // Only reached for a view type this adapter never reports.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every bound holder is marked non-recyclable, so RecyclerView does not hand its views to
        // another position while that mark stays.
        holder.setIsRecyclable(false);

        if (holder instanceof ItemViewHolder) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.no_png)
                    .error(R.mipmap.no_png);

            Glide.with(context)
                    .load(datas.get(position).getPic1())
                    .apply(options)
                    .into(((ItemViewHolder) holder).simpleDraweeView);

            ((ItemViewHolder) holder).textView.setText(datas.get(position).getGamename());

            //折扣
            String discount = datas.get(position).getBox_discount();
            // A null or empty discount hides the badge; any other value is shown as it is.
            if (discount == null || "".equals(discount)) {
                ((ItemViewHolder) holder).rtv_discount.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).rtv_discount.setText(discount);
                ((ItemViewHolder) holder).rtv_discount.setVisibility(View.VISIBLE);
            }

            // A null description clears the text instead of leaving the previous value.
            if (datas.get(position).getTypeword() != null) {
                ((ItemViewHolder) holder).tvtypeWord.setText(datas.get(position).getTypeword());
            }else {
                ((ItemViewHolder) holder).tvtypeWord.setText("");
            }

            ((ItemViewHolder) holder).rtv_label1.setVisibility(View.GONE);
            ((ItemViewHolder) holder).rtv_label2.setVisibility(View.GONE);
            ((ItemViewHolder) holder).rtv_label3.setVisibility(View.GONE);
            // All three labels were hidden just above, so only the first benefit entries turn
            // theirs back on. For example, two entries show label1 and label2 and leave label3
            // hidden. Entries past the third fall to default and are not shown, and a null list
            // leaves all three hidden.
            if (datas.get(position).getFuli() != null) {
                int length = datas.get(position).getFuli().size();
                for (int i = 1; i <= length; i++) {
                    switch (i) {
                        case 1:
                            ((ItemViewHolder) holder).rtv_label1.setText(datas.get(position).getFuli().get(0));
                            ((ItemViewHolder) holder).rtv_label1.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ((ItemViewHolder) holder).rtv_label2.setText(datas.get(position).getFuli().get(1));
                            ((ItemViewHolder) holder).rtv_label2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ((ItemViewHolder) holder).rtv_label3.setText(datas.get(position).getFuli().get(2));
                            ((ItemViewHolder) holder).rtv_label3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }

            // The click listener is attached only if one was set before this bind. The callback
            // passes the holder's current layout position, but the GameBean from the position
            // captured at bind time.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView,holder.getLayoutPosition(),datas.get(position));
                    }
                });
            }
        }
        // Footer text is only updated in type 0; in type 4 the footer keeps the layout's text.
        if (holder instanceof FooterViewHolder && type == 0) {
            // position - 1 is the last game; for example, a footer at 5 reads datas.get(4). When
            // that game's lastid equals its own id, the footer switches to footer_nav.
            if (datas.size() != 0 && datas.get( position - 1 ).getLastid().equals( datas.get( position - 1 ).getId() )) {
                ((FooterViewHolder) holder).textView.setText(R.string.footer_nav);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_refresh);
        }
    }

    /**
     * Looks up every view of the game_item row once. game_download_tv and button are found here
     * but never set by this adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView simpleDraweeView;
        private TextView textView;
        private TextView game_download_tv;
        private CircleBarView button;
        private TextView tvtypeWord;
        private TextView rtv_label1;
        private TextView rtv_label2;
        private TextView rtv_label3;
        private TextView rtv_discount;

        public ItemViewHolder(View view) {
            super(view);
            simpleDraweeView = (ImageView) view.findViewById(R.id.game_item_sdv);
            textView = (TextView) view.findViewById(R.id.tv_game_name);//游戏标题
            game_download_tv = (TextView) view.findViewById(R.id.game_download_tv);//下载量
            button = (CircleBarView) view.findViewById(R.id.btn_download);//下载
            tvtypeWord = (TextView)view.findViewById(R.id.game_intro);//描述
            rtv_label1 = (TextView) view.findViewById(R.id.game_item_label1);//福利标签1
            rtv_label2 = (TextView) view.findViewById(R.id.game_item_label2);//福利标签2
            rtv_label3 = (TextView) view.findViewById(R.id.game_item_label3);//福利标签3
            rtv_discount = (TextView) view.findViewById(R.id.game_item_discount);//折扣

        }
    }


    /**
     * Receives the tapped row view, its position and the GameBean for that row.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int postion, GameBean bean);
    }

}
