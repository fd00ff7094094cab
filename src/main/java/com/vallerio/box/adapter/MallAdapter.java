/*
 * Builds shop grid cells: each MallResult.CBean becomes an activity_mall_gv_item view showing
 * image, name, price in gold coins and remaining quantity. Tapping a cell calls one listener with
 * the cell view and position. The listener is called without a null check, so it must be set
 * before the first tap.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.MallResult;

import java.util.List;

public class MallAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    private List<MallResult.CBean> datas;

    /**
     * The list is held by reference; getCount reads its size directly.
     */
    public MallAdapter(Context context, List<MallResult.CBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return datas.size();

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final View itemView;
        // A new cell is inflated on every call, with no reuse of the recycled view and no parent.
        itemView = mInflater.inflate(R.layout.activity_mall_gv_item, null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the value captured when this cell was built.
                mOnItemClickListener.onItemClick(itemView, position);
            }
        });
        final ImageView draweeView = (ImageView) itemView.findViewById(R.id.mall_item_sdv);
        draweeView.setImageURI(Uri.parse(datas.get(position).getImage()));
        Glide.with(draweeView)
                .load(datas.get(position).getImage())
                .into(draweeView);

        ((TextView) itemView.findViewById(R.id.mall_item_tv_name)).setText(datas.get(position).getName());
        ((TextView) itemView.findViewById(R.id.mall_item_tv_score)).setText(datas.get(position).getPrice() + "金币");
        ((TextView) itemView.findViewById(R.id.mall_item_tv_surplus)).setText(datas.get(position).getQuantity() + "件");
        return itemView;
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
