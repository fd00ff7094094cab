/*
 * Draws an accent-coloured ring with a short label centred in it, and acts as a clickable view
 * described by that label. The paints are set up once from the display metrics. onDraw fits the
 * ring to the current size on every pass.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download button of the new-game list: a ring with the word "下载" in the middle.
 */
public class CircleBarView extends View {
    private static final int COLOR = 0xFFFF7A1A;
    private static final String TEXT = "下载";

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2 * density);
        mRingPaint.setColor(COLOR);
        mTextPaint.setColor(COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Sized with scaledDensity, so the label follows the user's font scale as well as the
        // screen density.
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
        setContentDescription(TEXT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the oval's edge, so the square is inset by half the stroke width to
        // keep the ring from being clipped; at density 3 that inset is 3 px.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(mRect, mRingPaint);
        // Ascent is negative, so this centres the glyphs vertically: an ascent of -30 and a
        // descent of 8 put the baseline 11 px below the middle.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(TEXT, getWidth() / 2f, baseline, mTextPaint);
    }
}
