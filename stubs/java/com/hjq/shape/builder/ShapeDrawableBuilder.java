// Stand-in for ShapeView (com.github.getActivity:ShapeView), written from the app's calls.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds the background of a shape view: a fill going from the start colour at the top to the end
 * colour at the bottom.
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int[] solidGradientColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /**
     * Sets the built shape as the view's background.
     */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(solidGradientColors);
        }
        view.setBackground(drawable);
    }
}
