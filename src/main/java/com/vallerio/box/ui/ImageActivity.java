/*
 * Shows a swipeable gallery of images passed in through the launching intent, with one
 * ImageFragment per URL held in a ViewPager. The "imgurl" string-array extra fills the pages, the
 * "fit" flag is handed to every fragment, and "index" picks the page shown first. With no URLs,
 * the screen hands over to SplashActivity instead of building the pager.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.fragment.ImageFragment;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends FragmentActivity {
    private    List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ViewPager image_vp;
    private String[] imgUrls;
    private TextView tv_slide;
    private List<View> viewList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        APPUtil.settoolbar(getWindow(),this);
        mFragments = new ArrayList<Fragment>();
        viewList = new ArrayList<>();

        image_vp = (ViewPager) findViewById(R.id.image_vp);
        tv_slide = (TextView) findViewById(R.id.tv_slide);




         imgUrls= getIntent().getStringArrayExtra("imgurl");///传近来的imgurl不为空，不然进入splash页面
        if(imgUrls!=null&&imgUrls.length>0){
            for(int i=0;i<imgUrls.length;i++){
                // The "fit" extra is read again for each URL, so all pages share one flag, which
                // defaults to false when the extra is absent.
                mFragments.add(ImageFragment.getInstance(imgUrls[i],getIntent().getBooleanExtra("fit",false)));


            }
            // Pages come straight from the prebuilt mFragments list, so getCount equals the number
            // of URLs; with three URLs, positions 0 to 2 map to fragments 0 to 2 in intent order.
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                    LogUtils.e("实例化fragment"+position);
                    return super.instantiateItem(container, position);
                }
            };

            image_vp.setAdapter(mAdapter);
            // Without the "index" extra the first image is shown; the value is not checked against
            // the page count here.
            image_vp.setCurrentItem(getIntent().getIntExtra("index", 0));
        }else{

                Util.skip(this,SplashActivity.class);

            return;
        }

    }
}
