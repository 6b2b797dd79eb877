package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import c1.b_2;
import c1.c_2;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvivio.customer.R;

public class ImageFullActivity_ViewBinding implements Unbinder {
  private ImageFullActivity target;

  private View view2131231255;

  /**
   * Each target field is looked up in source. The back icon's view is kept so unbind can remove
   * its listener.
   */
  public ImageFullActivity_ViewBinding(final ImageFullActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = c_2.c(source, R.id.iv_image, "field 'ivImage'", PhotoView.class);
    target.pb = c_2.c(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = c_2.b(source, R.id.iv_back, "method 'ivBackClick'");
    view2131231255 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageFullActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.pb = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
