/*
 * Binds ChatListFragment's views by id from source and routes login-button taps to onLogin, then
 * reverses both in unbind. Every lookup is required, so a missing id or a wrong view type fails
 * during binding rather than later. Only the login button gets a listener, and it is kept in
 * viewBtLogin so unbind can detach it.
 */
package com.selvivio.customer.chat;

import android.view.View;
import android.widget.Button;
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

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  private View viewBtLogin;

  public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_empty_page, "field 'llEmptyPage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onLogin'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    // The debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, so a quick double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLogin();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmptyPage = null;
    target.btLogin = null;
    target.tvEmpty = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.swipeRefresh = null;
    target.root = null;

    // The listener holds the fragment through target, so it is removed before the view reference
    // is dropped.
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
  }
}
