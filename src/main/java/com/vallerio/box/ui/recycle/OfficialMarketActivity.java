/*
 * Only supplies its layout to the base activity; init is empty, so the screen shows just what the
 * layout declares.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityOfficialMarketBinding;
import com.vallerio.box.ui.BaseDataBindingActivity;

public class OfficialMarketActivity extends BaseDataBindingActivity<ActivityOfficialMarketBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_market;
    }

    @Override
    protected void init() {

    }

}
