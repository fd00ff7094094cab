/*
 * Inflates the layout id from the subclass's setLayout() into a view it keeps, and
 * findViewByIdSelf searches that view. onCreate calls beforeLayout(), then inflates and sets the
 * content, then calls implement(). Both hooks are empty by default, and lookups work only after
 * inflation.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class WishesBaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeLayout();
        view = LayoutInflater.from(this).inflate(setLayout(), null);
        setContentView(view);
        implement();
    }

    protected void beforeLayout() {
    }

    protected <V extends View> V findViewByIdSelf(int ResId) {
        return view.findViewById(ResId);
    }

    protected void implement() {
    }

    protected abstract int setLayout();
}
