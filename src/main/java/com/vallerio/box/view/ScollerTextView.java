/*
 * Cycles the text through a copied list of lines, posting itself to run every INTERVAL ms and
 * fading each new line in. setList resets the view to the first line. startScroll begins the cycle
 * only when there are two or more lines. Detaching from the window removes the pending callback,
 * and reattaching re-posts it while the cycle is running.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: after startScroll() it shows the lines of setList one after another,
 * a new one every few seconds, round and round.
 */
public class ScollerTextView extends AppCompatTextView implements Runnable {
    private static final long INTERVAL = 3000;

    private final List<CharSequence> mLines = new ArrayList<>();
    private int mIndex;
    private boolean mScrolling;

    public ScollerTextView(Context context) {
        super(context);
    }

    public ScollerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScollerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lines are copied, so later changes to the caller's list have no effect until setList
     * runs again.
     */
    public void setList(List<? extends CharSequence> lines) {
        mLines.clear();
        if (lines != null) {
            mLines.addAll(lines);
        }
        mIndex = 0;
        setText(mLines.isEmpty() ? "" : mLines.get(0));
    }

    public void startScroll() {
        // Clearing pending runs first keeps repeated calls from stacking extra timers.
        removeCallbacks(this);
        mScrolling = mLines.size() > 1;
        if (mScrolling) {
            postDelayed(this, INTERVAL);
        }
    }

    @Override
    public void run() {
        if (!mScrolling || mLines.size() < 2) {
            return;
        }
        // The index wraps to 0 after the last line: with three lines it goes 1, 2, 0.
        mIndex = (mIndex + 1) % mLines.size();
        setText(mLines.get(mIndex));
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        startAnimation(fade);
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the callback, so a running cycle starts a fresh wait here.
        if (mScrolling) {
            removeCallbacks(this);
            postDelayed(this, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
