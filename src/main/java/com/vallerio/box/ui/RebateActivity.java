/*
 * Hosts two fragment pages in a ViewPager linked to a tab strip, under a custom toolbar whose left
 * image closes the screen. Titles and fragments sit in two parallel lists that initViews fills in
 * the same order. Index 0 pairs the first title with RebateApplyFragment, and index 1 pairs the
 * second with RebateRecordFragment.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.fragment.RebateApplyFragment;
import com.vallerio.box.fragment.RebateRecordFragment;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RebateActivity extends FragmentActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView toolbarTitle;
    private ImageView toolbarLeft;

    /**
     * Both lists are filled only in initViews, so a second call would append duplicate pages and
     * titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, RebateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        APPUtil.settoolbar(getWindow(), this);
        initViews();
    }

    private void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("返利");
        toolbarLeft = findViewById(R.id.toolbar_image_left);
        toolbarLeft.setOnClickListener(this);

        // Titles are added in the same order as the fragments below, so each title index matches
        // its page index.
        stringList.add("申请返利");
        stringList.add("返利记录");

        fragmentList.add(new RebateApplyFragment());
        fragmentList.add(new RebateRecordFragment());
        tabLayout = findViewById(R.id.tab_layout_event);
        // Fixed mode gives every tab an equal share of the strip width; the indicator height is in
        // pixels.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(10);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorPrimary));
        viewPager = findViewById(R.id.view_pager_event);
        viewPager.setAdapter(new CommonFragmentAdapter<Fragment>(getSupportFragmentManager(), fragmentList, stringList));
        // setupWithViewPager builds the tabs from the adapter, so it must come after setAdapter;
        // from then on, tab taps and page swipes follow each other.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_image_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }
}
