/*
 * RecyclerView adapter for game event posts: each row shows a picture, title and date, and a click
 * anywhere on the row passes the post's open URL and id to the OnItemClickListener given at
 * construction. The context comes from the first parent seen in onCreateViewHolder and is reused
 * for inflation and Glide. setData only replaces the list reference, so the caller has to notify
 * the adapter afterwards.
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
import com.vallerio.box.domain.MessageNewsResult;

import java.util.List;

public class EventGameAdapter extends RecyclerView.Adapter<EventGameAdapter.EventHolder> {
    private List<MessageNewsResult.ListsBean> mBeans;
    private Context mContext;
    private OnItemClickListener mListener;

    public EventGameAdapter(List<MessageNewsResult.ListsBean> beans, OnItemClickListener listener) {
        this.mBeans = beans;
        this.mListener = listener;
    }

    public void setData(List<MessageNewsResult.ListsBean> beans) {
        this.mBeans = beans;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eventgame, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        // A null or empty list leaves the row unbound.
        if (mBeans == null || mBeans.isEmpty()) return;
        final MessageNewsResult.ListsBean listsBean = mBeans.get(position);
        if(listsBean == null) {
            return;
        }
        // One fallback drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_png)
                .error(R.mipmap.no_png);
        // Only posts with an open URL get the center-cropped image and a row click; the rest keep
        // whatever image the recycled row already held, with no row click.
        if (listsBean.getOpenurl() != null) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(listsBean.getPic1()).centerCrop().apply(options).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(listsBean.getOpenurl(), listsBean.getId());

                }
            });
        } else {
            // Clearing the listener stops a recycled row from opening the post it showed before.
            holder.itemView.setOnClickListener(null);
        }
        // Title and date are checked separately, so a post with only one of them updates that view
        // and keeps the recycled text in the other.
        if (listsBean.getPost_title() != null) {
            holder.title.setText(listsBean.getPost_title());
        }
        if (listsBean.getPost_date() != null) {
            holder.time.setText((listsBean.getPost_date()));
        }

    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Holds the row's image, title and date views, found once at inflation.
     */
    class EventHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title, time;

        public EventHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.game_item_sdv);
            title = (TextView) itemView.findViewById(R.id.event_game_title);
            time = (TextView) itemView.findViewById(R.id.event_times);
        }
    }

    /**
     * Callback receiving the clicked post's open URL and id.
     */
    public interface OnItemClickListener {
        void onClick(String url, String id);
    }
}
