/*
 * Registration screen with two pages in a ViewPager: PhoneFragment at index 0 and UserNameFragment
 * at index 1, under two tab labels with a sliding underline. Tapping a label and swiping both end
 * in resetImgs, which colours the active label and moves the underline beneath it. View positions
 * are zero before layout, so the underline's first position is set once after the first layout
 * pass, through a Handler message. On create the screen also requests the RECEIVE_SMS permission
 * if it is missing. Every click, page change and scroll-state change hides the soft keyboard.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.fragment.PhoneFragment;
import com.vallerio.box.fragment.UserNameFragment;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends FragmentActivity implements View.OnClickListener
{
    private ViewPager viewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private View v_slider;// 下划线
    private TextView tv_installed;
    private TextView tv_notinstalled;
    private TextView text_back;
    private ImageView back;
    private TextView textView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        // initUI must run first, because initClickEvents and initData use the views it looks up.
        initUI();
        initClickEvents();
        initData();
        ImmersionBar.with(this).statusBarColor(R.color.common_white).statusBarDarkFont(true).init();
        // RECEIVE_SMS is requested with request code 16 only when it is denied. Below Android 6.0
        // a declared permission is granted at install, so the dialog only appears on newer
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int hasReceiveSmsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
            if (hasReceiveSmsPermission == PackageManager.PERMISSION_DENIED) {
                //没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 16);
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initUI()
    {
        text_back = (TextView) findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        textView = (TextView) findViewById(R.id.navigation_title);
        textView.setText("注册");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        v_slider = findViewById(R.id.v_slider);
        tv_installed = (TextView) findViewById(R.id.tv_installed);
        tv_notinstalled = (TextView) findViewById(R.id.tv_notinstalled);
        // getLeft returns 0 until layout, so the left edge is read in the first global layout
        // callback. The listener then removes itself, so later layouts do not post the message
        // again.
        tv_installed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                installedLeft = tv_installed.getLeft();
                mHandler.sendEmptyMessage(0);
                tv_installed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        back = (ImageView) findViewById(R.id.tv_back);
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvents()
    {
        tv_installed.setOnClickListener(this);
        tv_notinstalled.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        // List order fixes the page indices: 0 is the phone page and 1 the user-name page,
        // matching the cases in resetImgs and onClick.
        mFragments = new ArrayList<Fragment>();
        PhoneFragment phoneFragment = new PhoneFragment();
        mFragments.add(phoneFragment);
        UserNameFragment userNameFragment = new UserNameFragment();
        mFragments.add(userNameFragment);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                return mFragments.get(position);
            }

            @Override
            public int getCount()
            {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                hideKeyboard();
                viewPager.setCurrentItem(position);
                resetImgs(position);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
                hideKeyboard();
            }
        });
    }

    /**
     * 重置下划线的位置和文字颜色
     */
    private void resetImgs(int position)
    {
        // Underline width always comes from tv_installed, so both labels are assumed to be equally
        // wide. A position other than 0 or 1 leaves the label colours unchanged and puts the
        // underline at left margin 0.
        int leftMargin = 0;
        switch (position)
        {
            case 0:
                tv_installed.setTextColor(Color.parseColor("#e8512e"));
                tv_notinstalled.setTextColor(Color.parseColor("#333333"));
                leftMargin = tv_installed.getLeft();
                break;
            case 1:
                tv_installed.setTextColor(Color.parseColor("#333333"));
                tv_notinstalled.setTextColor(Color.parseColor("#e8512e"));
                leftMargin = tv_notinstalled.getLeft();
                break;

        }
        // The cast needs v_slider's layout params to be FrameLayout.LayoutParams, so its parent
        // must be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_slider.getLayoutParams();
        params.width = tv_installed.getWidth();
        params.leftMargin = leftMargin;
        v_slider.setLayoutParams(params);
    }

    @Override
    public void onClick(View view)
    {
        hideKeyboard();
        switch (view.getId())
        {
            case R.id.tv_installed:
                // The underline moves right away. setCurrentItem then fires onPageSelected, which
                // repeats resetImgs when the page actually changes.
                resetImgs(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_notinstalled:
                resetImgs(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * Left edge of tv_installed captured after the first layout; only mHandler reads it.
     */
    private int installedLeft;
    // 布局完成后通过Handler设置下划线的宽度和位置
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_slider.getLayoutParams();
            params.width = tv_installed.getWidth();
            params.leftMargin = installedLeft;
            v_slider.setLayoutParams(params);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }


    /**
     * Any view attached to the window supplies the needed token. textView is used, so this must
     * not run before initUI.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null) {
            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
