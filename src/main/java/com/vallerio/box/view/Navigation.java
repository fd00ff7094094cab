/*
 * Builds a title bar by inflating its own layout into itself and wiring the back view to finish
 * the hosting activity. The title and the optional right-hand text come from XML attributes or
 * from the setters. The right-hand text is hidden whenever it is empty, and callers attach its
 * click handling through setMoreClickListener.
 */
package com.vallerio.box.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerio.box.R;

/**
 * Title bar: a back button that finishes the activity, a centred title and an optional "more"
 * text on the right (id tv_more). The layout may set app:navigationTitle and
 * app:navigationMoreText.
 */
public class Navigation extends RelativeLayout {
    private final TextView mTitle;
    private final TextView mMore;

    public Navigation(Context context) {
        this(context, null);
    }

    public Navigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Navigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_navigation, this, true);
        // The background is set to white only when the layout or style gave none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTitle = findViewById(R.id.navigation_title);
        mMore = findViewById(R.id.tv_more);
        findViewById(R.id.tv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper around the activity, so it is unwrapped
                // first; when no activity is found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        // Read only after the children are found, because setTitle writes into mTitle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Navigation);
        setTitle(a.getString(R.styleable.Navigation_navigationTitle));
        String more = a.getString(R.styleable.Navigation_navigationMoreText);
        a.recycle();
        // When the attribute is absent, the view keeps the state the inflated layout gave it.
        if (!TextUtils.isEmpty(more)) {
            setMoreText(more);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMoreText(String text) {
        mMore.setText(text);
        mMore.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * The listener gets the "more" view, whose id is R.id.tv_more.
     */
    public void setMoreClickListener(OnClickListener listener) {
        mMore.setOnClickListener(listener);
    }

    private static Activity findActivity(Context context) {
        // Each wrapper's base context is checked in turn until an Activity turns up, or until a
        // context that is not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
