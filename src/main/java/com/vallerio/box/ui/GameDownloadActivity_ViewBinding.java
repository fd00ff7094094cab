// Written by hand in the form ButterKnife 8.8.1's annotation processor generates for the
// @BindView/@OnClick members of GameDownloadActivity (the build runs no annotation processor).
package com.vallerio.box.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerio.box.R;

/**
 * Binds GameDownloadActivity's recycler view and manage label and sends clicks on the manage label
 * and the back button to target.onClick. unbind clears the fields and detaches both listeners.
 */
public class GameDownloadActivity_ViewBinding implements Unbinder {
  private GameDownloadActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewTextManger;

  private View viewTvBack;

  public GameDownloadActivity_ViewBinding(GameDownloadActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GameDownloadActivity_ViewBinding(final GameDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id, and the error message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_manger, "field 'mTextViewManger' and method 'onClick'");
    target.mTextViewManger = Utils.castView(view, R.id.text_manger, "field 'mTextViewManger'", TextView.class);
    viewTextManger = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameDownloadActivity target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewManger = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    viewTextManger.setOnClickListener(null);
    viewTextManger = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
