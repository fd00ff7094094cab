/*
 * Connects a GameDownloadAdapter.GDViewHolder to its row's views. The constructor looks up six
 * required views by id and stores each one in the holder's matching field, and unbind sets those
 * fields back to null. findRequiredViewAsType fails if a view is missing or has the wrong type,
 * and its error message names the field.
 */
package com.vallerio.box.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallerio.box.R;

public class GameDownloadAdapter$GDViewHolder_ViewBinding implements Unbinder {
  private GameDownloadAdapter.GDViewHolder target;

  public GameDownloadAdapter$GDViewHolder_ViewBinding(GameDownloadAdapter.GDViewHolder target, View source) {
    this.target = target;

    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textViewName'", TextView.class);
    target.textViewSize = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'textViewSize'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textViewStatus'", TextView.class);
    target.textViewButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textViewButton'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GameDownloadAdapter.GDViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.textViewName = null;
    target.textViewSize = null;
    target.textViewStatus = null;
    target.textViewButton = null;
    target.progressBar = null;
  }
}
