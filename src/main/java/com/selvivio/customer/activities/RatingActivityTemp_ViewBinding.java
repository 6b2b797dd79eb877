/*
 * ButterKnife binding for RatingActivityTemp. The constructor looks up each required view in the
 * given root, casts it to the field's type and stores it directly into the activity's fields,
 * which therefore cannot be private. The submit button and the back arrow also get click listeners
 * that call btSubmitClick and ivBackClick. It must run after the layout is inflated, because every
 * lookup is required and fails when its view is absent.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.selvivio.customer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RatingActivityTemp_ViewBinding implements Unbinder {
    public RatingActivityTemp_ViewBinding(RatingActivityTemp target, View view) {
        // Each findRequiredViewAsType call throws an exception naming the quoted field if the id
        // is missing or the view has another type. The layout and the fields must therefore match.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.titleTxt, "field 'tvTitle'", TextView.class);
        target.tvQues = Utils.findRequiredViewAsType(view, R.id.tvQues, "field 'tvQues'", TextView.class);
        target.saveCommentTitle = Utils.findRequiredViewAsType(view, R.id.saveCommentTitle, "field 'saveCommentTitle'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etReview = Utils.findRequiredViewAsType(view, R.id.etReview, "field 'etReview'", EditText.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollRating, "field 'scrollView'", NestedScrollView.class);
        target.ivProfile = Utils.findRequiredViewAsType(view, R.id.profileImg, "field 'ivProfile'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.userNameTxt, "field 'tvName'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(view, R.id.serviceNameTxt, "field 'tvService'", TextView.class);
        target.rvRating = Utils.findRequiredViewAsType(view, R.id.rvRating, "field 'rvRating'", RecyclerView.class);
        target.llReview = Utils.findRequiredViewAsType(view, R.id.llReview, "field 'llReview'", LinearLayout.class);
        // For a view with a click handler, the view is looked up once, cast into the field and
        // then given the listener. The description names both the field and the method, so an
        // error message points at either.
        View btSubmitView = Utils.findRequiredView(view, R.id.btSubmit, "field 'btSubmit' and method 'btSubmitClick'");
        target.btSubmit = Utils.castView(btSubmitView, R.id.btSubmit, "field 'btSubmit'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the first has been handled on the
        // main thread, so a quick double tap posts one rating request rather than two.
        btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btSubmitClick();
            }
        });
        target.tvRatingText = Utils.findRequiredViewAsType(view, R.id.tvRatingText, "field 'tvRatingText'", TextView.class);
        target.saveItemCount = Utils.findRequiredViewAsType(view, R.id.saveItemCount, "field 'saveItemCount'", TextView.class);
        target.tvRateTitle = Utils.findRequiredViewAsType(view, R.id.tvRateTitle, "field 'tvRateTitle'", TextView.class);
        View ivBackView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(ivBackView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Same pattern for the back arrow, which calls ivBackClick and so onBackPressed.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });


    }

    @Override
    public void unbind() {
    }
}
