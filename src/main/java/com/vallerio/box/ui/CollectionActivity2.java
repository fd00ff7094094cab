/*
 * Shows a collection by placing a CollectionFragment for the given id in the container, while its
 * own request fetches page 1 with edition "0" only to set the screen title.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.CollectionListResult;
import com.vallerio.box.fragment.CollectionFragment;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import okhttp3.Request;

public class CollectionActivity2 extends AppCompatActivity {
    private String id = "";
    private String edition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection2);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0).init();
        id = getIntent().getStringExtra("id");
        edition = getIntent().getStringExtra("edition");
        getdata();
        // The fragment gets only the id; edition is read from the intent but is not passed on.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, CollectionFragment.newInstance(id)).commit();
    }

    public void getdata() {
        // Failures are ignored here, so the title stays as the layout set it.
        NetWork.getInstance().getCollection("1", id, "0", new OkHttpClientManager.ResultCallback<CollectionListResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(CollectionListResult response) {
                if (response != null && response.getDetails() != null) {
                    ((TextView) findViewById(R.id.title)).setText(response.getDetails().getPost_title());

                }


            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player manager, which the fragment's videos may be using.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
