package com.vallerio.box.ui;

import com.vallerio.box.ui.recycle.RecycleActivity;

/**
 * 小号回收 of MainActivity's quick menu: the sub-account recycle screen (my sub-accounts, each
 * recycled for points with an SMS code; the title's more button opens the records).
 */
public class AccountRecycleActivity extends RecycleActivity {
}
