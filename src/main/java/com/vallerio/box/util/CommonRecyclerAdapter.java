/*
 * Shows items in a RecyclerView, inflating one row layout per item; a subclass fills each row
 * through bindData and reacts to taps through onItemViewClick. The adapter copies the given items
 * at construction, and CommonHolder gives the subclass helpers to set a text or load an image by
 * view id.
 */
package com.vallerio.box.util;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over one item layout. Subclasses fill a row in bindData and handle a row
 * tap in onItemViewClick; mListener receives whatever text the subclass reports.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.CommonHolder> {

    /**
     * Holds the adapter's own copy of the items, so later changes to the caller's collection are
     * not seen; a null collection leaves it empty.
     */
    protected final List<T> mData = new ArrayList<>();
    private final int mItemLayout;
    protected OnItemClickListener mListener;

    public CommonRecyclerAdapter(Collection<T> data, int itemLayout) {
        if (data != null) {
            mData.addAll(data);
        }
        mItemLayout = itemLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final T item = mData.get(position);
        bindData(holder, item);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row always reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void bindData(CommonHolder holder, T item);

    protected abstract void onItemViewClick(View view, T item);

    public interface OnItemClickListener {
        void onClick(String text);
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        public CommonHolder(View itemView) {
            super(itemView);
        }

        public void setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }

        public void setImage(int id, String url) {
            ImageView imageView = itemView.findViewById(id);
            // Glide is tied to the view's context, so the load follows that context's lifecycle.
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
