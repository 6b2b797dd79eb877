/*
 * Wires the placeholder row holder of QuotesAdapter to its layout: the constructor looks up the
 * three spinners and the avatar image by id in the inflated row and stores them in the holder's
 * fields, and unbind drops those references again. The holder's own constructor relies on these
 * fields being set before it tints the spinners and loads the avatar.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class QuotesAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private QuotesAdapter.EmptyHolder target;

  public QuotesAdapter$EmptyHolder_ViewBinding(QuotesAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesAdapter.EmptyHolder target = this.target;
    // The binding can be released only once; a second unbind finds target already cleared and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.ivProfile = null;
  }
}
