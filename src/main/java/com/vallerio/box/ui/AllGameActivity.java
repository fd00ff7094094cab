package com.vallerio.box.ui;

import android.os.Bundle;

import com.vallerio.box.R;
import com.vallerio.box.fragment.AllGameFragment;

/**
 * 全部游戏: hosts AllGameFragment (games by category).
 */
public class AllGameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        initTitle(R.id.navigation_title, R.id.tv_back, "全部游戏");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, AllGameFragment.getInstance("0")).commit();
        }
    }
}
