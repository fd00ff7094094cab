/*
 * Hosts a game-management screen with two tab labels above a ViewPager, plus a slider view that
 * marks the selected tab. The slider is first placed after layout: a one-shot global layout
 * listener records the installed tab's left edge in h and messages mHandler, which sizes and
 * positions the slider. After that, resetImgs moves the slider and recolours both labels, and both
 * page swipes and tab clicks call it. The pager's adapter serves the fragments in mFragments,
 * which holds a single NotInstalledFragment.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.fragment.NotInstalledFragment;
import com.vallerio.box.util.APPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏管理
 */
public class GameManageActivity extends FragmentActivity implements View.OnClickListener{
	private Context context;
	private TextView tv_installed, tv_notinstalled,navigation_title;
	private ViewPager viewPager;
	private FragmentPagerAdapter mAdapter;
	private List<Fragment> mFragments;
	private View v_slider;
	private ImageView back;
	/**
	 * Left edge of the installed tab, captured once after layout and read by mHandler.
	 */
	private int h;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamedownload_detail);

		context = this;

		initUI();
		initClickEvents();
		initData();
		APPUtil.settoolbar(getWindow(),this);
	}

	private void initUI() {
		navigation_title = (TextView) findViewById(R.id.navigation_title);
		navigation_title.setText("游戏管理");
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		v_slider = findViewById(R.id.v_slider);
		tv_installed = (TextView) findViewById(R.id.tv_installed);
		tv_installed.setText("已安装");
		tv_notinstalled = (TextView) findViewById(R.id.tv_notinstalled);
		tv_notinstalled.setText("未安装");
		// getLeft and getWidth return zero until layout has run, so the slider is placed from a
		// layout listener. The listener removes itself after its first call so later layouts don't
		// move the slider back.
		tv_installed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				h = tv_installed.getLeft();
				// The message carries no data; the handler reads h and the tab width itself.
				mHandler.sendEmptyMessage(0);
				tv_installed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		back = (ImageView) findViewById(R.id.tv_back);
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// The cast requires v_slider to sit inside a FrameLayout, because its position is
			// applied as a FrameLayout leftMargin.
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) v_slider
					.getLayoutParams();
			// The slider takes the installed tab's width.
			params.width = tv_installed.getWidth();
			params.leftMargin = h;
			v_slider.setLayoutParams(params);
		}
	};

	private void initClickEvents() {
		tv_installed.setOnClickListener(this);
		tv_notinstalled.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	private void initData() {
		mFragments = new ArrayList<Fragment>();
		// Only one fragment is added, so the adapter's count is 1.
		mFragments.add(new NotInstalledFragment());
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}
		};

		viewPager.setAdapter(mAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				viewPager.setCurrentItem(position);
				resetImgs(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Moves the slider under the tab at postion and highlights that label. For any position other
	 * than 0 or 1, left stays 0 and the colours are unchanged, so the slider goes to the parent's
	 * left edge.
	 */
	private void resetImgs(int postion) {
		int left = 0;
		// 底部游标
		switch (postion) {
			case 0:
				// getLeft is parent-relative, as the FrameLayout leftMargin it becomes.
				left = tv_installed.getLeft();
				tv_installed.setTextColor(Color.parseColor("#169390"));
				tv_notinstalled.setTextColor(Color.parseColor("#000000"));
				break;

			case 1:
				left = tv_notinstalled.getLeft();
				tv_installed.setTextColor(Color.parseColor("#000000"));
				tv_notinstalled.setTextColor(Color.parseColor("#169390"));
				break;
		}

		FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) v_slider
				.getLayoutParams();
		// The width is always taken from the installed tab, whichever tab is selected.
		params.width = tv_installed.getWidth();
		params.leftMargin = left;
		v_slider.setLayoutParams(params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_installed:
				// The slider and colours are updated before the pager moves; if the page actually
				// changes, onPageSelected runs resetImgs again for the same position.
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
			default:
				break;
		}
	}
}
