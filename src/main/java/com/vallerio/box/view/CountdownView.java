package com.vallerio.box.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "Get code" button that counts down by itself when clicked: it is disabled and shows the
 * seconds left, then returns to its own text. resetState() ends the countdown early (e.g. when
 * sending the code failed).
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECONDS = 60;
    private static final String TIME_UNIT = "S";

    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // The click listener runs first, so it still sees the view enabled.
        if (isEnabled()) {
            start();
        }
        return handled;
    }

    private void start() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECONDS;
        post(this);
    }

    /** Stops the countdown and restores the original text. */
    public void resetState() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond + " " + TIME_UNIT);
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
