/*
 * Shows the server list screen by putting a WishesServerFragment, built with "0", into the content
 * frame under the title.
 */
package com.vallerio.box.ui;

import android.os.Bundle;

import com.vallerio.box.R;
import com.vallerio.box.fragment.WishesServerFragment;

/**
 * 开服表: hosts WishesServerFragment (today's, yesterday's and coming servers).
 */
public class ServerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        initTitle(R.id.navigation_title, R.id.tv_back, "开服表");
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and a second copy would stack.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, WishesServerFragment.getInstance("0")).commit();
        }
    }
}
