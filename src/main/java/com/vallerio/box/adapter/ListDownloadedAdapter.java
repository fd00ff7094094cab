/*
 * Lists MyAppInfo entries by inflating fragment_downloaded for each row, showing game name, app
 * name and the entry's image drawable as the icon background. Button taps and long presses on a
 * row are both forwarded, with the row view and position, to two listeners the caller sets after
 * construction. Both listeners are called without a null check, so each must be set before the
 * matching gesture can happen.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallerio.box.R;
import com.vallerio.box.domain.MyAppInfo;

import java.util.List;

public class ListDownloadedAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    private List<MyAppInfo> datas;

    /**
     * The list is held by reference; getCount reads its size directly.
     */
    public ListDownloadedAdapter(List<MyAppInfo> datas, Context context) {
        this.datas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener mOItemOnItemButtonClickListener) {
        this.mOnItemButtonClickListener = mOItemOnItemButtonClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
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
        // A new row is inflated on every call without reusing the recycled view. With a null root,
        // layout params from the layout's root element are not applied.
        final View itemView = mInflater.inflate(R.layout.fragment_downloaded, null);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(datas.get(position).getGameName());
        ((TextView) itemView.findViewById(R.id.game_tv_size)).setText(datas.get(position).getAppName());
        ((ImageView) itemView.findViewById(R.id.game_item_sdv)).setBackground(datas.get(position).getImage());
        Glide.with(itemView).load(datas.get(position).getImage());
        Button button = (Button) itemView.findViewById(R.id.btn_download);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is the value captured when this row view was built.
                mOnItemButtonClickListener.onItemClick(itemView, position);

            }
        });
        // 为每个ListView的item设置长按监听
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClickListener.onItemClick(itemView, position);
                // Returning false reports the long press as unhandled, so the view does not treat
                // it as consumed and a click can still fire on release.
                return false;
            }
        });
        return itemView;
    }

    private OnItemButtonClickListener mOnItemButtonClickListener;
    private OnItemLongClickListener onItemLongClickListener;


    /**
     * Both interfaces share the same signature but are separate types, so the button and
     * long-press callbacks can be set independently.
     */
    public interface OnItemButtonClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemClick(View v, int position);
    }

}
