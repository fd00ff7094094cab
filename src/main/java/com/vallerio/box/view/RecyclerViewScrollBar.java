/*
 * Draws a rounded track with a thumb whose width and position mirror a RecyclerView's horizontal
 * scroll state. attachRecyclerView hooks the list's scroll and layout changes to update. update
 * stores two fractions and invalidates the view, and onDraw turns those fractions into pixels.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small horizontal scroll bar under a horizontally scrolling RecyclerView: the thumb's length
 * and position follow the list's visible part.
 */
public class RecyclerViewScrollBar extends View {
    private static final int COLOR_TRACK = 0xFFE5E5E5;
    private static final int COLOR_THUMB = 0xFFFF7A1A;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /** Visible part of the list and its scroll position, as fractions of the whole width. */
    private float mThumbRatio = 1f;
    private float mOffsetRatio = 0f;

    public RecyclerViewScrollBar(Context context) {
        super(context);
    }

    public RecyclerViewScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call registers two more listeners on the list, so a given list should be attached once.
     */
    public void attachRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // Layout changes alter the range without any scroll event, for example when items arrive
        // or the list is resized.
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                update(recyclerView);
            }
        });
        update(recyclerView);
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // When there is nothing to scroll, the thumb fills the whole track.
        if (range <= 0 || extent >= range) {
            mThumbRatio = 1f;
            mOffsetRatio = 0f;
        } else {
            mThumbRatio = (float) extent / range;
            // A range of 1000, an extent of 250 and an offset of 375 give a thumb of 0.25 and an
            // offset of 375/750 = 0.5.
            mOffsetRatio = (float) offset / (range - extent);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as the corner radius gives pill-shaped ends.
        float radius = getHeight() / 2f;
        mPaint.setColor(COLOR_TRACK);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float thumb = getWidth() * mThumbRatio;
        // The thumb travels over the track minus its own length. A 200 px bar with the ratios
        // above draws a 50 px thumb starting at 75 px.
        float left = (getWidth() - thumb) * mOffsetRatio;
        mPaint.setColor(COLOR_THUMB);
        mRect.set(left, 0, left + thumb, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
