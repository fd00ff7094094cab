/*
 * Shows a promotional image loaded from a URL and routes a tap on it according to jumpType. The
 * constructor picks the larger layout when jumpType is "5", stores the routing values, loads the
 * image and wires the close view. onClick then opens the task screen through Util.skipWithLogin,
 * the coupon index screen, or the game-image screen with gid and the two picture values.
 */
package com.vallerio.box.dialog;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.vallerio.box.R;
import com.vallerio.box.ui.CouponIndexActivity;
import com.vallerio.box.ui.GameImageActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.util.Util;

public class MainPicDialog extends BaseDialogFragment.Builder<MainPicDialog> implements View.OnClickListener {

    private ImageView imageView;
    private String jumpType = "3";
    private String gid;
    private String pic3, pic4;


    public MainPicDialog(FragmentActivity activity, String url, String jumpType,String gid,String pic3,String pic4) {
        super(activity);
        // jumpType must be non-null here because equals is called on it before it is stored.
        if (jumpType.equals("5")) {
            setContentView(R.layout.dialog_main_pic_big);
        } else {

            setContentView(R.layout.dialog_main_pic);
        }
        this.jumpType = jumpType;
        this.gid = gid;
        this.pic3 = pic3;
        this.pic4 = pic4;
        imageView = findViewById(R.id.iv);
        imageView.setOnClickListener(this);
        Util.loadImg(activity, url, imageView);
        findViewById(R.id.iv_close).setOnClickListener(this);
        setAnimStyle(R.style.MainDialogAnimStyle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A jumpType other than "3", "4" or "5" does nothing, and none of the branches dismiss
            // the dialog.
            case R.id.iv:
                if ("4".equals(jumpType)) {
                    Util.skipWithLogin(getActivity(), TaskActivity.class);
                } else if ("3".equals(jumpType)) {
                    Util.skip(getActivity(), CouponIndexActivity.class);
                } else if ("5".equals(jumpType)) {
                    Intent intent = new Intent(getActivity(), GameImageActivity.class);
                    intent.putExtra("gid", gid);
                    // pic3 and pic4 are sent under the extra keys pic1 and pic2.
                    intent.putExtra("pic1", pic3);
                    intent.putExtra("pic2", pic4);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }
}
