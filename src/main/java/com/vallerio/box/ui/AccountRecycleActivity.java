package com.vallerio.box.ui;

import android.os.Bundle;

import com.vallerio.box.ui.recycle.RecycleActivity;
import com.vallerio.box.util.Util;

/**
 * 小号回收 entry of MainActivity's quick menu. The recycle screens already exist, so this only
 * forwards to RecycleActivity (login first, as the recycle centre does) and closes.
 */
public class AccountRecycleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.skipWithLogin(this, RecycleActivity.class);
        finish();
    }
}
