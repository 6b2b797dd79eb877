/*
 * Connects SavedAddressActivity to its layout. It looks up each bound view by id and assigns it,
 * and it attaches click listeners that call btAddClick, cvAddNewClick, ivBackClick and
 * ivCloseClick.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SavedAddressActivity_ViewBinding implements Unbinder
{
	/**
	 * Each lookup throws if the id is absent from source or the view has the wrong class, and it
	 * names the field or method in the message. All these views must therefore be present in the
	 * layout.
	 */
	public SavedAddressActivity_ViewBinding(final SavedAddressActivity target, View source) {
		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
		target.sOuter = Utils.findRequiredViewAsType(source, R.id.sOuter, "field 'sOuter'", NestedScrollView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
		target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", AutoCompleteTextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		View view;
		// A single lookup serves both the btAdd field and its click handler. castView then checks
		// that the view is a Button.
		view = Utils.findRequiredView(source, R.id.btAdd, "field 'btAdd' and method 'btAddClick'");
		target.btAdd = Utils.castView(view, R.id.btAdd, "field 'btAdd'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.btAddClick();
			}
		});
		// Same pattern as btAdd: the card is stored and also made clickable, so tapping it opens
		// the empty add form.
		view = Utils.findRequiredView(source, R.id.cvAddNew, "field 'cvAddNew' and method 'cvAddNewClick'");
		target.cvAddNew = Utils.castView(view, R.id.cvAddNew, "field 'cvAddNew'", CardView.class);
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.cvAddNewClick();
			}
		});
		target.cvNewAddress = Utils.findRequiredViewAsType(source, R.id.cvNewAddress, "field 'cvNewAddress'", CardView.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
		target.imAddIcon = Utils.findRequiredViewAsType(source, R.id.imAddIcon, "field 'imAddIcon'", ImageView.class);
		// ivBack and ivClose are looked up only for their listeners and are not stored in fields.
		view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
		// Debouncing listeners drop a click that arrives before an earlier one has been handled,
		// so a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.ivBackClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivCloseClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.ivCloseClick();
			}
		});
	}

	/**
	 * Clears nothing, so the fields and listeners remain after unbind.
	 */
	@Override
	public void unbind() {
	}
}
