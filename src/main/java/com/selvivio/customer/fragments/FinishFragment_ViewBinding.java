/*
 * Wires FinishFragment to its inflated layout. The constructor looks up each required view,
 * assigns it to the matching fragment field, and attaches click listeners that call the fragment's
 * handlers. Views that carry a listener are also kept in this class's own fields. The constructor
 * must run after inflation and before any handler can fire; unbind drops the fragment reference.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.customer.R;

public class FinishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and the clicks; unbind sets it to null.
   */
  private FinishFragment target;

  /**
   * Each of these fields holds a view that has a click listener attached, including views such as
   * btAddImg and btPre that have no matching fragment field.
   */
  private View viewBtRec;

  private View viewIvImageOne;

  private View viewIvImageTwo;

  private View viewIvImageThree;

  private View viewIvRecCancel;

  private View viewIcImage1Cancel;

  private View viewIcImage2Cancel;

  private View viewIcImage3Cancel;

  private View viewBtAddImg;

  private View viewIvUpload;

  private View viewRecClickEar;

  private View viewBtContinue;

  private View viewBtPre;

  public FinishFragment_ViewBinding(final FinishFragment target, View source) {
    this.target = target;

    // Reused for each lookup so that one view can be both assigned to a field and given a
    // listener.
    View view;
    // When a required view is missing from source, ButterKnife throws, using the given description
    // to name the field or method that needed it.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btRec, "field 'btRec' and method 'onRecClick'");
    target.btRec = Utils.castView(view, R.id.btRec, "field 'btRec'", Button.class);
    viewBtRec = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a quick double tap calls onRecClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImageOne, "field 'ivImageOne' and method 'onShowImageOne'");
    target.ivImageOne = Utils.castView(view, R.id.ivImageOne, "field 'ivImageOne'", ImageView.class);
    viewIvImageOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowImageOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImageTwo, "field 'ivImageTwo' and method 'onShowImageTwo'");
    target.ivImageTwo = Utils.castView(view, R.id.ivImageTwo, "field 'ivImageTwo'", ImageView.class);
    viewIvImageTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowImageTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImageThree, "field 'ivImageThree' and method 'onShowImageThree'");
    target.ivImageThree = Utils.castView(view, R.id.ivImageThree, "field 'ivImageThree'", ImageView.class);
    viewIvImageThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowImageThree();
      }
    });
    // These views are only bound to fields; the fragment changes them, but they take no clicks.
    target.noiseIcon = Utils.findRequiredViewAsType(source, R.id.noiseIcon, "field 'noiseIcon'", ImageView.class);
    target.noiseAnim = Utils.findRequiredViewAsType(source, R.id.noiseAnim, "field 'noiseAnim'", LottieAnimationView.class);
    target.cvImage1 = Utils.findRequiredViewAsType(source, R.id.cvImage1, "field 'cvImage1'", CardView.class);
    target.cvImage2 = Utils.findRequiredViewAsType(source, R.id.cvImage2, "field 'cvImage2'", CardView.class);
    target.cvImage3 = Utils.findRequiredViewAsType(source, R.id.cvImage3, "field 'cvImage3'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ivRecCancel, "field 'ivRecCancel' and method 'ivRecCancelClick'");
    target.ivRecCancel = Utils.castView(view, R.id.ivRecCancel, "field 'ivRecCancel'", ImageView.class);
    viewIvRecCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRecCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icImage1Cancel, "field 'icImage1Cancel' and method 'onDeleteImage1'");
    target.icImage1Cancel = Utils.castView(view, R.id.icImage1Cancel, "field 'icImage1Cancel'", ImageView.class);
    viewIcImage1Cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.icImage2Cancel, "field 'icImage2Cancel' and method 'onDeleteImage2'");
    target.icImage2Cancel = Utils.castView(view, R.id.icImage2Cancel, "field 'icImage2Cancel'", ImageView.class);
    viewIcImage2Cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.icImage3Cancel, "field 'icImage3Cancel' and method 'onDeleteImage3'");
    target.icImage3Cancel = Utils.castView(view, R.id.icImage3Cancel, "field 'icImage3Cancel'", ImageView.class);
    viewIcImage3Cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage3();
      }
    });
    target.etAdditionalDesc = Utils.findRequiredViewAsType(source, R.id.etAdditionalDesc, "field 'etAdditionalDesc'", EditText.class);
    // btAddImg and ivUpload both lead to onSelectImage, so either control adds a photo.
    view = Utils.findRequiredView(source, R.id.btAddImg, "method 'onSelectImage'");
    viewBtAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUpload, "method 'onSelectImage'");
    viewIvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectImage();
      }
    });
    // recClickEar is a second touch target for onRecClick and shares its label-driven logic.
    view = Utils.findRequiredView(source, R.id.recClickEar, "method 'onRecClick'");
    viewRecClickEar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecClick();
      }
    });
    // btContinue runs btContinueClick, and btPre below runs btPreClick.
    view = Utils.findRequiredView(source, R.id.btContinue, "method 'btContinueClick'");
    viewBtContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPre, "method 'btPreClick'");
    viewBtPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPreClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the fragment reference is cleared; the views held in the fields above keep their
    // listeners.
    target = null;
  }
}
