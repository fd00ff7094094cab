/*
 * Opens the activity centre screen and places a single EventFragment in fl_content.
 */
package com.vallerio.box.ui;

import android.os.Bundle;

import com.vallerio.box.R;
import com.vallerio.box.fragment.EventFragment;

/**
 * 活动中心: hosts EventFragment (game news and game events).
 */
public class EventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        initTitle(R.id.navigation_title, R.id.tv_back, "活动中心");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new EventFragment()).commit();
        }
    }
}
