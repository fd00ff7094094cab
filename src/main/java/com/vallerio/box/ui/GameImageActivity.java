/*
 * Shows the two images passed as the pic1 and pic2 extras; tapping one opens GameDetailsLIActivity
 * for the same gid.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityGameImageBinding;

public class GameImageActivity extends BaseDataBindingActivity<ActivityGameImageBinding> implements View.OnClickListener {
    String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_image;
    }

    @Override
    protected void init() {
        // Makes the status bar transparent over the images.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        gid = getIntent().getStringExtra("gid");
        mBinding.setPic1(getIntent().getStringExtra("pic1"));
        mBinding.setPic2(getIntent().getStringExtra("pic2"));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, GameDetailsLIActivity.class);
        intent.putExtra("gid", gid);
        // welfare is true only when the second image was tapped; any other view sends false.
        intent.putExtra("welfare", v.getId() == R.id.iv_2);
        startActivity(intent);
    }
}
