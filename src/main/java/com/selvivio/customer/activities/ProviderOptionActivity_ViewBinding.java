/*
 * Connects ProviderOptionActivity to its layout. It stores the title and both option rows in the
 * activity's fields, and routes clicks on the two rows, the back icon, the info icon and the
 * continue button to the matching activity methods. ivBack, ivInfo and btContinue are looked up
 * only to attach listeners and are not kept. Every lookup throws with a message naming the field
 * or method when its id is missing.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ProviderOptionActivity_ViewBinding implements Unbinder {
  public ProviderOptionActivity_ViewBinding(final ProviderOptionActivity target, View source) {
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    View view;
    // One lookup serves both the field and the listener. castView then checks the class, so a row
    // that is not a LinearLayout throws here before any listener is set.
    view = Utils.findRequiredView(source, R.id.llProviders, "field 'llProviders' and method 'llProvidersClick'");
    target.llProviders = Utils.castView(view, R.id.llProviders, "field 'llProviders'", LinearLayout.class);
    // Each listener forwards to the activity method and ignores a repeat tap that arrives while
    // the previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llProvidersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuotes, "field 'llQuotes' and method 'llQuotesClick'");
    target.llQuotes = Utils.castView(view, R.id.llQuotes, "field 'llQuotes'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llQuotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "method 'ivInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btContinue, "method 'btContinueClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
