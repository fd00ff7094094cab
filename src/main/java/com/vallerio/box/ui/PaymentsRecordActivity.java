/*
 * A payment-record screen built from two tab buttons over a ViewPager. The pager currently holds a
 * single ChargeRecordFragment. Button taps and page swipes both route through select, which
 * restyles the two buttons so the active one has the green background and white text. It also
 * moves the pager to that page. Because the pager has one page, the second button is guarded and
 * does nothing until more fragments are added.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.vallerio.box.R;
import com.vallerio.box.fragment.ChargeRecordFragment;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentsRecordActivity extends BaseActivity implements View.OnClickListener {

    private Button payment_btn1,payment_btn2;
    private ViewPager viewPager;
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_record);
        initView();
        // Toolbar setup runs after initView and before context is assigned.
        APPUtil.settoolbar(getWindow(),this);
        context=this;
    }
    private void initView(){
        this.payment_btn1= (Button) this.findViewById(R.id.payment_btn1);
        this.payment_btn2= (Button) this.findViewById(R.id.payment_btn2);
        payment_btn1.setOnClickListener(this);
        payment_btn2.setOnClickListener(this);
        viewPager= (ViewPager) this.findViewById(R.id.payrecord_viewpager);
        // Fragment list captured by the anonymous adapter. Its size decides how many pages exist
        // and which button indexes are valid.
        final List<Fragment> mFragments = new ArrayList<>();
        // The true flag is passed to ChargeRecordFragment.newInstance; its meaning lives in that
        // class.
        mFragments.add(ChargeRecordFragment.newInstance(true));
        FragmentPagerAdapter adapter  = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Logs each time the pager creates or restores a page before delegating to the
                // default behaviour.
                LogUtils.e("实例化fragment"+position);
                return super.instantiateItem(container, position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps button styling in sync when the user swipes instead of tapping.
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.payment_btn1:
                select(0);
                break;
            case R.id.payment_btn2:
                 // Only selects page 1 when the adapter has at least two pages. With the single
                 // fragment here, tapping this button has no effect.
                 if (viewPager.getAdapter().getCount() > 1) select(1);
                break;
            // Only payment_btn1 and payment_btn2 get this listener in initView, so this case runs
            // only if tv_back is wired to this activity elsewhere.
            case R.id.tv_back:
                finish();
                break;
        }
    }
    /**
     * Accepts only 0 or 1; any other position falls through the switch and changes nothing.
     */
    private void select(int position){
        switch (position){
            case 0:
                payment_btn1.setBackgroundResource(R.drawable.squre_green_bg);
                payment_btn2.setBackgroundResource(R.color.common_white);
                payment_btn1.setTextColor(getResources().getColor(R.color.common_white));
                payment_btn2.setTextColor(getResources().getColor(R.color.common_green_title));
                // setCurrentItem here also runs when called from onPageSelected, where the pager
                // is already on this page.
                viewPager.setCurrentItem(0);
                break;
            case 1:
                payment_btn1.setBackgroundResource(R.color.common_white);
                payment_btn2.setBackgroundResource(R.drawable.squre_green_bg);
                payment_btn1.setTextColor(getResources().getColor(R.color.common_green_title));
                payment_btn2.setTextColor(getResources().getColor(R.color.common_white));
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
