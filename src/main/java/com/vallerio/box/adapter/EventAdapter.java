/*
 * RecyclerView adapter for event posts: each row shows a rounded, center-cropped picture, a title
 * and a publish date, and image clicks forward the post's open URL and id to the
 * OnItemClickListener given at construction. The context is taken from the first parent seen in
 * onCreateViewHolder and reused for inflation and Glide. setData only swaps the list reference, so
 * the caller must notify the adapter for the RecyclerView to redraw.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallerio.box.R;
import com.vallerio.box.domain.MessageNewsResult;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {
    private List<MessageNewsResult.ListsBean> mBeans;
    private Context mContext;
    private OnItemClickListener mListener;

    public EventAdapter(List<MessageNewsResult.ListsBean> beans, OnItemClickListener listener) {
        this.mBeans = beans;
        this.mListener = listener;
    }

    public void setData(List<MessageNewsResult.ListsBean> beans) {
        this.mBeans = beans;
    }

    @Override
    public EventAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(EventAdapter.EventHolder holder, int position) {
        // With a null or empty list the row is left unbound, keeping whatever it showed before.
        if(mBeans == null || mBeans.isEmpty()) 
            return;
        
        final MessageNewsResult.ListsBean listsBean = mBeans.get(position);
        if (listsBean == null) return;
        // The same default drawable covers loading and failure; RoundedCorners(10) rounds the
        // cropped image by 10 pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.wancms_deal_default)
                .error(R.mipmap.wancms_deal_default)
                .centerCrop()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        // Only posts with an open URL get an image and a click; otherwise the Glide request is
        // cleared and the listener removed, so a recycled row shows neither the previous picture
        // nor its click.
        if (listsBean.getOpenurl() != null) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(listsBean.getPic1()).apply(options).into(holder.image);

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL and id come from the bean captured at bind time, not from the
                    // current position.
                    mListener.onClick(listsBean.getOpenurl(), listsBean.getId());

                }
            });
        } else {
            Glide.with(mContext).clear(holder.image);
            holder.image.setOnClickListener(null);
        }
        // The date is written only when the title is non-null, so a post without a title keeps the
        // recycled row's title and date text.
        if (listsBean.getPost_title() != null) {
            holder.time.setText("发布时间：" + listsBean.getPost_date());

            holder.title.setText(listsBean.getPost_title());
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Finds the image, title and date views once per inflated row so later binds skip the view
     * lookup.
     */
    class EventHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, time;

        public EventHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.event_image);
            title = (TextView) itemView.findViewById(R.id.event_title);
            time = (TextView) itemView.findViewById(R.id.event_time);
        }
    }

    /**
     * Callback receiving the clicked post's open URL and id.
     */
    public interface OnItemClickListener {
        void onClick(String url, String id);
    }
}
