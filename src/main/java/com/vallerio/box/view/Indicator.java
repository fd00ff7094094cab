/*
 * Draws a centred row of equal dots, one per page, and colours the dot at LAST_SELECT_INDEX as
 * selected. setIndicatorSize sets the count and asks for a new measurement, and select moves the
 * highlight. onMeasure and onDraw use the same formula for the row's width.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the selected one is drawn in the accent colour.
 */
public class Indicator extends View {
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF7A1A;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mSize;
    private int LAST_SELECT_INDEX = 0;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    /** Number of dots. */
    public void setIndicatorSize(int size) {
        mSize = size;
        // When the count shrinks below the current selection, the selection falls back to the
        // first dot.
        if (LAST_SELECT_INDEX >= size) {
            LAST_SELECT_INDEX = 0;
        }
        requestLayout();
        invalidate();
    }

    public void select(int index) {
        // Indexes that are out of range or already selected are ignored, so no redraw happens.
        if (index < 0 || index >= mSize || index == LAST_SELECT_INDEX) {
            return;
        }
        LAST_SELECT_INDEX = index;
        invalidate();
    }

    public int getLAST_SELECT_INDEX() {
        return LAST_SELECT_INDEX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the dots plus the gaps between them. At density 2, three dots take 3*12 +
        // 2*12 = 60 px plus padding; zero dots need only the padding.
        int width = (int) (mSize * 2 * mRadius + Math.max(0, mSize - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = mSize * 2 * mRadius + Math.max(0, mSize - 1) * mGap;
        // This is the centre of the first dot. The row is centred in the whole width, and each
        // step moves one diameter plus a gap.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mSize; i++) {
            mPaint.setColor(i == LAST_SELECT_INDEX ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
