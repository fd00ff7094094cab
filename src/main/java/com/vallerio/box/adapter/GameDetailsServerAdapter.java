/*
 * Lists a game's server openings, one row per NewServerResult. Each row shows a start time, a
 * server name and a status button whose text comes from the data and whose background depends on
 * whether that text is "已开服". Row taps, long presses and button taps go to an optional
 * OnItemClickListener. Listeners are attached only if it is non-null at bind time, so it must be
 * set before rows are bound. The adapter keeps the caller's list reference and reads entries from
 * it on each bind and click.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.NewServerResult;

import java.util.List;

/**
 * 作用：游戏详情开服Adapter
 * 类名：GameDetailsServerAdapter
 */
public class GameDetailsServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<NewServerResult> datas;

    public GameDetailsServerAdapter(Context context, List<NewServerResult> datas){
        super();
        this.context = context;
        this.datas = datas;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gamedetail_server,parent,false);
        // Replaces the inflated root's layout params so each row fills the width and wraps its
        // height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){

            // start_time is split at index 5: the first five characters form the date and the rest
            // forms the time, so "05-12 10:00" gives "05-12" and " 10:00". A start_time shorter
            // than five characters throws StringIndexOutOfBoundsException.
            String kfDate = datas.get(position).getStart_time().substring(0, 5);
            String kfTime = datas.get(position).getStart_time().substring(5, datas.get(position).getStart_time().length());
            //开服日期

            ((ItemViewHolder) holder).tvTime.setText(kfDate + "      " + kfTime);
            //开服名称
            ((ItemViewHolder) holder).tvServerName.setText(datas.get(position).getServername());
            ((ItemViewHolder) holder).btn.setText(datas.get(position).getServestop());
            // The background is chosen from the status text just placed on the button: kf_iskf for
            // "已开服", kf_unkf for any other text.
            if(((ItemViewHolder) holder).btn.getText().equals("已开服")){
                ((ItemViewHolder) holder).btn.setBackground(context.getResources().getDrawable(R.mipmap.kf_iskf));
            }else {
                ((ItemViewHolder) holder).btn.setBackground(context.getResources().getDrawable(R.mipmap.kf_unkf));
            }

            if(onItemClickListener != null) {
                ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it follows later moves of the row. datas.get(pos) then needs that
                        // position to still be inside the list.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onButtonItemClick(holder.itemView, pos ,datas.get(pos));
                    }
                });


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so other long-click
                        // handling on the view can still run.
                        return false;
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime,tvServerName;
        Button btn;
        public ItemViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.kf_date);
            tvServerName = (TextView) view.findViewById(R.id.kf_name);
            btn = (Button) view.findViewById(R.id.kf_hint_btn);
        }
    }

    /**
     * Every callback receives the row's root view and its layout position; the button callback
     * also receives the data entry at that position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
        void onButtonItemClick(View v, int position, NewServerResult newServerResult);
    }
}
