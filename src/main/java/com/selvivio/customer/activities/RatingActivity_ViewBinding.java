/*
 * Binds the rating screen's views into RatingActivity fields: the title and question texts, the
 * profile image, name and service, two lists, the review input and the layout containers. The
 * submit button and the back arrow are stored in fields and also get click listeners that call
 * btSubmitClick and ivBackClick. Every lookup uses a numeric id literal, which must equal the id
 * of the matching view in the built resources. A missing id or a wrong class throws an exception
 * that names the field.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class RatingActivity_ViewBinding implements Unbinder {
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297216, "field 'tvTitle'", TextView.class);
    target.tvQues = Utils.findRequiredViewAsType(source, 2131297170, "field 'tvQues'", TextView.class);
    target.saveCommentTitle = Utils.findRequiredViewAsType(source, 2131296946, "field 'saveCommentTitle'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296914, "field 'recyclerView'", RecyclerView.class);
    target.etReview = Utils.findRequiredViewAsType(source, 2131296540, "field 'etReview'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, 2131296929, "field 'root'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, 2131296956, "field 'scrollView'", NestedScrollView.class);
    // Typed as the makeramen RoundedImageView, so the layout must use that class for this id or
    // the lookup throws.
    target.ivProfile = Utils.findRequiredViewAsType(source, 2131296677, "field 'ivProfile'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297161, "field 'tvName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, 2131297199, "field 'tvService'", TextView.class);
    target.rvRating = Utils.findRequiredViewAsType(source, 2131296940, "field 'rvRating'", RecyclerView.class);
    target.llReview = Utils.findRequiredViewAsType(source, 2131296776, "field 'llReview'", LinearLayout.class);
    View view;
    // The message names both the field and the method because the same view is stored and also
    // receives the click listener.
    view = Utils.findRequiredView(source, 2131296383, "field 'btSubmit' and method 'btSubmitClick'");
    // castView checks that the view found above is a Button before storing it.
    target.btSubmit = Utils.castView(view, 2131296383, "field 'btSubmit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSubmitClick();
      }
    });
    target.tvRatingText = Utils.findRequiredViewAsType(source, 2131297183, "field 'tvRatingText'", TextView.class);
    target.saveItemCount = Utils.findRequiredViewAsType(source, 2131296947, "field 'saveItemCount'", TextView.class);
    target.tvRateTitle = Utils.findRequiredViewAsType(source, 2131297182, "field 'tvRateTitle'", TextView.class);
    // The back arrow is stored in a field as well as given a listener, so the activity can also
    // change it directly.
    view = Utils.findRequiredView(source, 2131296648, "field 'ivBack' and method 'ivBackClick'");
    // The same id literal is passed again only for the error message, if the cast to ImageView
    // fails.
    target.ivBack = Utils.castView(view, 2131296648, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
