/*
 * Connects DetailsFragment to its layout. The constructor stores the question list and the root
 * layout on the fragment, and routes clicks on btContinue to btContinueClick through a debouncing
 * listener. unbind undoes all of this and may run only once.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View continueView;

  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btContinue, "method 'btContinueClick'");
    continueView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run btContinueClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    if (target == null) {
    throw new IllegalStateException("Bindings already cleared.");
    }
  this.target = null;

    target.rvQuestions = null;
    target.llRoot = null;

    // The anonymous listener holds target, so removing it keeps the button from keeping the
    // fragment reachable.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
