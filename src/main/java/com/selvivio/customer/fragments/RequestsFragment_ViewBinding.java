/*
 * Binds RequestsFragment's views to an inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment. It also attaches a
 * debouncing click listener that calls onSearchClick to tvSearch. ButterKnife.bind in onCreateView
 * creates this class, so every field is filled before setupList runs.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class RequestsFragment_ViewBinding implements Unbinder {
  private RequestsFragment target;

  private View searchView;

  /**
   * A required view missing from the layout makes the lookup throw, and the description string
   * names the field in the error.
   */
  public RequestsFragment_ViewBinding(final RequestsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearchClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // Holds the view that carries the click listener.
    searchView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap leads to one onSearchClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // The remaining views need no listeners, so one typed lookup per field is enough.
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'", ConstraintLayout.class);
    target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcvItems, "field 'rcvItems'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.llSafeGuide = Utils.findRequiredViewAsType(source, R.id.llSafeGuide, "field 'llSafeGuide'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views and listeners are not released.
  }
}
