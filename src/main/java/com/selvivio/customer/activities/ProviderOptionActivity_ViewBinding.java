package com.selvivio.customer.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title and both option rows, and attaches clicks for back, info and continue.
 */
public class ProviderOptionActivity_ViewBinding implements Unbinder {
  public ProviderOptionActivity_ViewBinding(final ProviderOptionActivity target, View source) {
    target.tvTilte = Utils.findRequiredViewAsType(source, 2131297216, "field 'tvTilte'", TextView.class);
    View view;
    // One lookup serves both the field and its listener. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, 2131296768, "field 'llProviders' and method 'llProvidersClick'");
    target.llProviders = Utils.castView(view, 2131296768, "field 'llProviders'", LinearLayout.class);
    // The debouncing listener ignores repeat clicks that arrive before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llProvidersClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296769, "field 'llQuotes' and method 'llQuotesClick'");
    target.llQuotes = Utils.castView(view, 2131296769, "field 'llQuotes'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llQuotesClick();
      }
    });
    // Back, info and continue get listeners only. Their views are not kept in fields.
    view = Utils.findRequiredView(source, 2131296648, "method 'ivBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296669, "method 'ivInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivInfoClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296367, "method 'btContinueClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btContinueClick();
      }
    });
  }

  /**
   * Nothing is cleared. Fields and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
