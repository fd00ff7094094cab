package com.vallerio.box.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.dialog.WaitDialog;
import com.vallerio.box.util.LogUtils;

/**
 * Base of the app's activities. context and mContext both point at the activity itself;
 * initTitle fills the title bar that the activity's layout holds. It also offers the small
 * helpers the screens share: toast, log, a wait dialog and a double-click guard.
 */
public class BaseActivity extends AppCompatActivity {
    /** Clicks closer together than this count as one. */
    private static final long CLICK_INTERVAL = 1000;

    protected AppCompatActivity context;
    protected AppCompatActivity mContext;

    private WaitDialog mWaitDialog;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
    }

    /**
     * Shows title in the TextView titleId and finishes the activity when the view backId is
     * clicked. Both views must be in the content view already set.
     */
    public void initTitle(int titleId, int backId, String title) {
        TextView tvTitle = (TextView) findViewById(titleId);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(backId);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The same with the usual title bar ids, navigation_title and tv_back.
     */
    public void initTitle(String title) {
        initTitle(R.id.navigation_title, R.id.tv_back, title);
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void log(String msg) {
        LogUtils.e(getClass().getSimpleName() + ": " + msg);
    }

    /**
     * True when this call comes within CLICK_INTERVAL of the last accepted one, i.e. the click
     * is a repeat and should be ignored.
     */
    public boolean checkClick() {
        long now = SystemClock.uptimeMillis();
        if (mLastClickTime != 0 && now - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    /**
     * Shows the wait dialog until complete() is called.
     */
    public void waiting() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
            mWaitDialog.show();
        }
    }

    public void complete() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            mWaitDialog = null;
        }
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
