/*
 * Shows APK file names in a list adapter and reports two gestures on each row to listeners the
 * owner sets: a tap on the row's button and a long press on the whole row. Both callbacks receive
 * the row view and the position that row was last bound to. With no listener set, either gesture
 * does nothing, though the long press is still consumed. The adapter keeps the caller's list
 * object, so the owner must call notifyDataSetChanged after changing it.
 */
package com.vallerio.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.vallerio.box.R;

import java.util.List;

/**
 * Downloaded but not installed APK files, by name: the row button installs, a long press deletes.
 */
public class ListNotDownloadAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * This is the list passed to the constructor, not a copy; getCount and getView read it each
     * time they are called.
     */
    private List<String> datas;
    private OnItemButtonClickListener mOnItemButtonClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ListNotDownloadAdapter(List<String> datas, Context context) {
        this.datas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        this.mOnItemButtonClickListener = listener;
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
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is. Inflating with attachToRoot false gives the row the
        // parent's layout params and leaves attaching it to the list view.
        final View itemView = view != null ? view : mInflater.inflate(R.layout.item_list_not_download, viewGroup, false);
        ((TextView) itemView.findViewById(R.id.tv_apk_name)).setText(datas.get(position));
        Button button = (Button) itemView.findViewById(R.id.btn_install);
        // The listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClickListener != null) {
                    mOnItemButtonClickListener.onItemClick(itemView, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemClick(itemView, position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        return itemView;
    }

    public interface OnItemButtonClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemClick(View v, int position);
    }
}
