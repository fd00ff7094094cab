/*
 * Inflates the download screen and looks up its list view, creating an empty MyAppInfo list and
 * keeping the host activity as context for it.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vallerio.box.R;
import com.vallerio.box.adapter.ListDownloadedAdapter;
import com.vallerio.box.domain.MyAppInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends Fragment {

    private ListView listView;
    private List<MyAppInfo> datas;
    private ListDownloadedAdapter adapter;
    /**
     * Created when the fragment is constructed, so it is bound to the looper of the constructing
     * thread.
     */
    public Handler mHandler = new Handler();
    private Context context;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_download, container, false);
        listView = (ListView) view.findViewById(R.id.lv_download);
        datas = new ArrayList<>();
        // Taken at view creation, so it is the activity the fragment is attached to at that time.
        context = getActivity();
        return view;
    }

}
