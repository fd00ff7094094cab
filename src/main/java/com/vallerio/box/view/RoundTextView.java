/*
 * Gives a text view a transparent rounded background with a thin border in the text colour, unless
 * the layout supplied a background.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A small tag: the text in a rounded frame drawn in the text's own colour.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() != null) {
            // The layout gave its own background.
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        background.setCornerRadius(4 * density);
        // The border is at least 1 px even at low density. The colour is read only once here, so a
        // later change of text colour leaves the border as it was.
        background.setStroke(Math.max(1, (int) density), getCurrentTextColor());
        setBackground(background);
        // A default padding of 4 dp by 1 dp is added only when no horizontal padding was set.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int h = (int) (4 * density);
            int v = (int) (1 * density);
            setPadding(h, v, h, v);
        }
    }
}
