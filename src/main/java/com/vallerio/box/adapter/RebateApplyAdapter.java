/*
 * Shows rebate entries in a RecyclerView, one row per entry, with an apply button. Each row shows
 * the game name, amount, date, role, server and game icon. Button taps are reported to the
 * OnItemClickListenerImp from setClickListener with the row's current adapter position.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.RebateBean;
import com.vallerio.box.myinterface.OnItemClickListenerImp;

import java.util.List;

public class RebateApplyAdapter extends RecyclerView.Adapter<RebateApplyAdapter.RebateViewHolder> {

    private List<RebateBean.CBean> mBeans;
    private Context mContext;

    private OnItemClickListenerImp clickListenerImp;

    public RebateApplyAdapter(Context context, List<RebateBean.CBean> beans){
        mContext = context;
        mBeans = beans;
    }

    public void setClickListener(OnItemClickListenerImp clickListener){
        clickListenerImp = clickListener;
    }

    @Override
    public RebateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the layout root's own params
        // without adding the view to the parent yet.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rebate_apply,parent,false);
        return new RebateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RebateViewHolder holder, int position) {
        // With an empty list or a null entry the bind returns early, and the row keeps whatever
        // its views already showed.
        if (mBeans == null || mBeans.isEmpty()){
            return;
        }
        RebateBean.CBean cBean = mBeans.get(position);
        if (cBean == null){
            return;
        }
        holder.gameName.setText(cBean.getGamename());
        holder.money.setText(cBean.getUser_amount());
        holder.time.setText(cBean.getDate());
        holder.tvRole.setText(cBean.getRolename());
        holder.tvServer.setText(cBean.getServername());
        try {
            // Any exception thrown while starting the icon load is caught and ignored, leaving the
            // text set above in place; a load that fails later shows no_png.
            Glide.with(mContext).load(cBean.getImage()).error(R.mipmap.no_png).into(holder.gameIcon);
        }catch (Exception e){

        }

        // The listener is attached only if one was set before binding. getAdapterPosition is read
        // at click time, so it reflects inserts or removals since the bind.
        if (clickListenerImp != null){
            holder.btnRebate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListenerImp.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no footer.
        return mBeans.size();
    }

    class RebateViewHolder extends RecyclerView.ViewHolder {
        private TextView gameName;
        private TextView money;
        private TextView time;
        private Button btnRebate;
        private ImageView gameIcon;
        private TextView tvRole;
        private TextView tvServer;

        public RebateViewHolder(View itemView) {
            super(itemView);
            gameName = (TextView) itemView.findViewById(R.id.text_rebate_game_name);
            money = (TextView) itemView.findViewById(R.id.text_rebate_money);
            time = (TextView) itemView.findViewById(R.id.text_rebate_time);
            btnRebate = (Button) itemView.findViewById(R.id.button_rebate_apply);
            gameIcon = (ImageView) itemView.findViewById(R.id.game_icon);
            tvRole = (TextView) itemView.findViewById(R.id.tv_role);
            tvServer = (TextView) itemView.findViewById(R.id.tv_server);
        }
    }
}
