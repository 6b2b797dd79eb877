/*
 * Connects ProfileFragment to its inflated layout: the constructor looks up each bound view by id,
 * stores it in the fragment's field, and attaches click listeners on twelve views that call the
 * fragment's handler methods. Each clicked view is also kept in a field here so unbind can detach
 * its listener later. unbind nulls the fragment's view fields and these kept views, and may run
 * only once.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

/**
 * Holds the fragment as target until unbind; the view fields exist only so listeners can be
 * removed later.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept click targets, one per handler, filled in the constructor and cleared in unbind.
   */
  private View view2131231366;

  private View view2131231392;

  private View view2131230841;

  private View view2131230877;

  private View view2131231326;

  private View view2131231350;

  private View view2131231397;

  private View view2131230984;

  private View view2131231339;

  private View view2131231391;

  private View view2131231367;

  private View view2131231396;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clicked view before it is saved to its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvNotiCount = Utils.findRequiredViewAsType(source, R.id.tvNotiCount, "field 'tvNotiCount'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", NestedScrollView.class);
    target.llEmptyPage = Utils.findRequiredViewAsType(source, R.id.llEmptyPage, "field 'llEmptyPage'", ConstraintLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.ctrGetEmail = Utils.findRequiredViewAsType(source, R.id.ctrGetEmail, "field 'ctrGetEmail'", ConstraintLayout.class);
    // profileLine is a plain View, so no type check is needed.
    target.profileLine = Utils.findRequiredView(source, R.id.profileLine, "field 'profileLine'");
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The quoted method name is used in the error if the view is absent.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'llLogoutClick'");
    view2131231366 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a double tap runs llLogoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llLogoutClick();
      }
    });
    // The remaining blocks repeat the same lookup, save and listener pattern for each handler.
    view = Utils.findRequiredView(source, R.id.llShare, "method 'llShareClick'");
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llShareClick();
      }
    });
    // btnRegister is wired to onLoginClick, which opens LoginActivity.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onLoginClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // btnSubEmail runs the email check and upload in saveEmail.
    view = Utils.findRequiredView(source, R.id.btnSubEmail, "method 'saveEmail'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'llAboutUsClick'");
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFAQ, "method 'llFAQClick'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFAQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTerms, "method 'llTermsClick'");
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditProfile, "method 'llEditProfileClick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llEditProfileClick();
      }
    });
    // llComplaint opens the safety notice URL through onComplaintClick.
    view = Utils.findRequiredView(source, R.id.llComplaint, "method 'onComplaintClick'");
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplaintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSettings, "method 'llSettingsClick'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSettingsClick();
      }
    });
    // llMessages starts MessagesActivity for a result through llMessagesClick.
    view = Utils.findRequiredView(source, R.id.llMessages, "method 'llMessagesClick'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMessagesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupport, "method 'llSupportClick'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target works as a once-only marker: it is nulled next, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of the unbound layout.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvNotiCount = null;
    target.llData = null;
    target.llEmptyPage = null;
    target.edtEmail = null;
    target.ctrGetEmail = null;
    target.profileLine = null;
    target.txtUserName = null;
    target.root = null;

    // Each listener is removed before its field is dropped, so the views no longer call back into
    // the fragment.
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
