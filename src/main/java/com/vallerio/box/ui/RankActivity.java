package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallerio.box.R;
import com.vallerio.box.fragment.RankFragment;

/**
 * 排行榜: hosts RankFragment. edition picks the page RankFragment opens on ("1" the second);
 * it is put back when the screen closes, so the main screen's RankFragment opens on the first.
 */
public class RankActivity extends BaseActivity {

    public static String edition = "0";

    public static void startSelf(Context context, int edition, String pktype) {
        context.startActivity(new Intent(context, RankActivity.class)
                .putExtra("edition", edition)
                .putExtra("pktype", pktype));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        initTitle(R.id.navigation_title, R.id.tv_back, "排行榜");
        edition = String.valueOf(getIntent().getIntExtra("edition", 0));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, RankFragment.getInstance(getIntent().getStringExtra("pktype"))).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        edition = "0";
    }
}
