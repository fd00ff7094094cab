/*
 * Lists a game's server entries: the constructor builds the adapter over the data list, binds it,
 * and immediately requests the entries for gid.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;

import com.vallerio.box.R;
import com.vallerio.box.adapter.GameDetailsServerAdapter;
import com.vallerio.box.databinding.DialogGameServerBinding;
import com.vallerio.box.domain.NewServerResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ServerDialog extends BaseDataBindingDialog<DialogGameServerBinding, ServerDialog> {

    /**
     * Passed to the adapter; responses are appended to this list followed by notifyDataSetChanged,
     * which relies on the adapter reading this same list.
     */
    List<NewServerResult> data = new ArrayList<>();
    String gid;
    private GameDetailsServerAdapter adapter;

    public ServerDialog(FragmentActivity activity, String gid) {
        super(activity);
        this.gid = gid;
        adapter = new GameDetailsServerAdapter(activity, data);
        mBinding.rv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        NetWork.getInstance().requestGameDetailServerUrl(gid, new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {
            // Errors are ignored, so the list stays empty when the request fails.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<NewServerResult> response) {
                data.addAll(response);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_server;
    }
}
