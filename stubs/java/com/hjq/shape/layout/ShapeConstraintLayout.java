// Stand-in for ShapeView (com.github.getActivity:ShapeView), written from the app's calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * ConstraintLayout whose shape background is given in the layout; the app uses it as a plain
 * ConstraintLayout.
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
