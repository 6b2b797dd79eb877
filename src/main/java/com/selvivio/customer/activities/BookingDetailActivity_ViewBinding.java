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

import com.selvivio.customer.utils.CImages;

public class BookingDetailActivity_ViewBinding implements Unbinder {
    private BookingDetailActivity target;

    /**
     * The clickable views are kept here as well as in the target's fields.
     */
    private View ivBackView;
    private View btPlayView;

    public BookingDetailActivity_ViewBinding(BookingDetailActivity target, View source) {
        this.target = target;

        // The id is looked up under the field name tvTilte, which must stay spelled as in
        // BookingDetailActivity.
        target.tvTilte = Utils.findRequiredViewAsType(source, 2131231968, "field 'tvTilte'", TextView.class);
        // One lookup serves both the ivBack field and the click target for ivBackClick. castView
        // then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, 2131231255, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(view, 2131231255, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.tvMainCat = Utils.findRequiredViewAsType(source, 2131231916, "field 'tvMainCat'", TextView.class);
        target.tvSubCat = Utils.findRequiredViewAsType(source, 2131231958, "field 'tvSubCat'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, 2131231890, "field 'tvDate'", TextView.class);
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, 2131231974, "field 'tvTimeSlot'", TextView.class);
        // Same pattern for btPlay. Its label is read by btPlayClick to decide between play and
        // stop.
        View view2 = Utils.findRequiredView(source, 2131230850, "field 'btPlay' and method 'btPlayClick'");
        target.btPlay = Utils.castView(view2, 2131230850, "field 'btPlay'", Button.class);
        btPlayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btPlayClick();
            }
        });
        target.tvAns = Utils.findRequiredViewAsType(source, 2131231860, "field 'tvAns'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, 2131231930, "field 'tvQuestion'", TextView.class);
        target.tvRequestID = Utils.findRequiredViewAsType(source, 2131231945, "field 'tvRequestID'", TextView.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, 2131231883, "field 'tvCreatedTime'", TextView.class);
        target.tvCreatedDate = Utils.findRequiredViewAsType(source, 2131231882, "field 'tvCreatedDate'", TextView.class);
        target.recyclerViewQues = Utils.findRequiredViewAsType(source, 2131231637, "field 'recyclerViewQues'", RecyclerView.class);
        target.llCosting = Utils.findRequiredViewAsType(source, 2131231340, "field 'llCosting'", LinearLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, 2131231980, "field 'tvTotal'", TextView.class);
        target.llRecording = Utils.findRequiredViewAsType(source, 2131231379, "field 'llRecording'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, 2131231857, "field 'tvAddress'", TextView.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, 2131231858, "field 'tvAddressTitle'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, 2131231873, "field 'tvCity'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, 2131231900, "field 'tvDistrict'", TextView.class);
        target.tvDistrictTitle = Utils.findRequiredViewAsType(source, 2131231901, "field 'tvDistrictTitle'", TextView.class);
        target.llDetails = Utils.findRequiredViewAsType(source, 2131231342, "field 'llDetails'", ConstraintLayout.class);
        // root is handed to ResponseRetryUi in onCreate, so it must be bound before the fetch
        // starts.
        target.root = Utils.findRequiredViewAsType(source, 2131231653, "field 'root'", RelativeLayout.class);
        target.cImages = Utils.findRequiredViewAsType(source, 2131230883, "field 'cImages'", CImages.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btPlayView.setOnClickListener(null);
        btPlayView = null;
    }
}
