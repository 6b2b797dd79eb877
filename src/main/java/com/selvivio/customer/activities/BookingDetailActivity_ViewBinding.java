/*
 * Binds BookingDetailActivity's view fields and two click handlers to the views under a given
 * root. The constructor looks up each view id, casts it to the field's type and assigns it
 * directly onto the activity, so the activity's fields are usable once it returns. ivBack and
 * btPlay also get debounced click listeners that call ivBackClick and btPlayClick. unbind detaches
 * those two listeners and drops the target reference, after which a second unbind is rejected.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.CImages;

public class BookingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the binding has already been released.
     */
    private BookingDetailActivity target;

    /**
     * The two clickable views are kept so unbind can remove the listeners set in the constructor.
     */
    private View ivBackView;
    private View btPlayView;

    public BookingDetailActivity_ViewBinding(BookingDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description, if the id
        // is missing from the layout or the view has a different type, so every id bound here must
        // exist in the inflated layout.
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
        // The view is fetched once and used both for the field and for the click listener. The
        // description names both uses, so a failed lookup reports them together.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // processed the previous one, so a fast double tap calls ivBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.tvMainCat = Utils.findRequiredViewAsType(source, R.id.tvMainCat, "field 'tvMainCat'", TextView.class);
        target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btPlay, "field 'btPlay' and method 'btPlayClick'");
        target.btPlay = Utils.castView(view2, R.id.btPlay, "field 'btPlay'", Button.class);
        btPlayView = view2;
        // The same debounced pattern for btPlay, so repeated taps within one frame reach
        // btPlayClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btPlayClick();
            }
        });
        target.tvAns = Utils.findRequiredViewAsType(source, R.id.tvAns, "field 'tvAns'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvRequestID = Utils.findRequiredViewAsType(source, R.id.tvRequestID, "field 'tvRequestID'", TextView.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tvCreatedTime, "field 'tvCreatedTime'", TextView.class);
        target.tvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tvCreatedDate, "field 'tvCreatedDate'", TextView.class);
        target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
        target.llCosting = Utils.findRequiredViewAsType(source, R.id.llCosting, "field 'llCosting'", LinearLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.llRecording = Utils.findRequiredViewAsType(source, R.id.llRecording, "field 'llRecording'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
        target.tvDistrictTitle = Utils.findRequiredViewAsType(source, R.id.tvDistrictTitle, "field 'tvDistrictTitle'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", ConstraintLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.cImages = Utils.findRequiredViewAsType(source, R.id.cImages, "field 'cImages'", CImages.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Only the click listeners are detached; the activity's view fields keep their references.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btPlayView.setOnClickListener(null);
        btPlayView = null;
    }
}
