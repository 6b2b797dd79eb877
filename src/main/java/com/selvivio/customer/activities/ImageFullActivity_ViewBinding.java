/*
 * Connects ImageFullActivity to its inflated layout. The constructor finds the image view, the
 * progress bar and the back button under source by id, stores the first two in the activity's
 * fields and routes back-button clicks to ivBackClick. unbind undoes this once, nulling the fields
 * and the listener; a second call throws because target has already been cleared.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvivio.customer.R;

public class ImageFullActivity_ViewBinding implements Unbinder {
  private ImageFullActivity target;

  /**
   * Held only so unbind can remove the click listener from the back button.
   */
  private View view2131231255;

  public ImageFullActivity_ViewBinding(final ImageFullActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a PhotoView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131231255 = view;
    // Debounced, so a rapid second tap is dropped instead of calling ivBackClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.pb = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
