/*
 * Declares a WishesBaseFragment that shows the rebate layout and opens MessageDetailsActivity with
 * an item's url when EventAdapter reports a click. getInstance stores an int flag on a new
 * instance through setFlag, and dealView does no view work.
 */
package com.vallerio.box.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.adapter.EventAdapter;
import com.vallerio.box.domain.EventResult;
import com.vallerio.box.ui.MessageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class EventRebateFragment extends WishesBaseFragment implements EventAdapter.OnItemClickListener{

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EventAdapter adapter;
    private List<EventResult.ListsBean> mBeans = new ArrayList<>();
    private int page ;
    private int flag;

    /**
     * The flag is kept in a field rather than in the arguments, so an instance the system
     * recreates through the no-argument constructor has flag 0.
     */
    public static EventRebateFragment getInstance(int flag){
        EventRebateFragment fragment = new EventRebateFragment();
        fragment.setFlag(flag);

        return fragment;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }


    @Override
    public void onClick(String url, String eventId) {
        MessageDetailsActivity.startSelf(mContext, url);
    }

    @Override
    protected void dealView(View view) {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_event_rebate;
    }
}
