/*
 * Shows the user's saved addresses in a list and lets the user add, edit or delete one. It talks
 * to the backend only through request and result events on the default EventBus. On start it asks
 * for the address data. The reply fills the address list and the places that a new or edited
 * address can be assigned to. One form card serves both add and edit: isNewAddress, addressId and
 * editIndex record which of the two is in progress and where the saved result goes. Delete replies
 * are matched to their requests by order through pendingDeletes. Events are received only between
 * onResume and onStop.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.SavedAddressAdapter;
import com.selvivio.customer.pojoclasses.AddAddressPOJO;
import com.selvivio.customer.pojoclasses.UserAddressPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedAddressActivity extends BaseActivity {
    // ui
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.sOuter)
    NestedScrollView sOuter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btAdd)
    Button btAdd;
    @BindView(R.id.cvAddNew)
    CardView cvAddNew;
    @BindView(R.id.cvNewAddress)
    CardView cvNewAddress;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPlace)
    AutoCompleteTextView etPlace;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.imAddIcon)
    ImageView imAddIcon;

    /**
     * Kept in step with placeNames: placeNames.get(i) is places.get(i).name, because both lists
     * are rebuilt together in getAddressFragResult.
     */
    List<UserAddressPOJO.Places> places = new ArrayList<>();
    List<String> placeNames = new ArrayList<>();
    /**
     * The same list object is handed to the adapter. Changes made here, followed by
     * notifyDataSetChanged, are what the rows show.
     */
    List<UserAddressPOJO.Address> addresses = new ArrayList<>();
    SavedAddressAdapter adapter;
    String selectedPlaceId = "";
    /**
     * Empty when adding and set to the tapped row's id when editing. It is sent with the save
     * request in both cases.
     */
    String addressId = "";
    /**
     * Chooses the form's button label. When the save reply arrives, it also decides whether the
     * address is inserted at the top or replaces the row at editIndex.
     */
    boolean isNewAddress = false;
    int editIndex = 0;
    /**
     * The addresses whose delete requests are pending, in the order they were sent. Each result
     * removes the oldest of them from the list.
     */
    List<UserAddressPOJO.Address> pendingDeletes = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_saved_address);
        tvTitle.setText(R.string.saved_addresses);
        setupAddressList();
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * pos is a row index into addresses, and isDelete chooses delete over edit. onAddressAction
     * has this shape.
     */
    public interface ItemActionListener {
        void onItemAction(int pos, boolean isDelete);
    }

    public void setupAddressList() {
        AppUtils.setupEditText(etAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SavedAddressAdapter(mContext, addresses, this::onAddressAction);
        recyclerView.setAdapter(adapter);
        // fetch addresses
        EventBus.getDefault().post(new Events.RequstAddressFragData(mContext, Const.getAddressDataParams(mContext)));
    }

    /**
     * For an edit, the form opens only once placeNames has been loaded. Otherwise the data is
     * requested again. Because getAddressFragResult only refills the lists, the user has to tap
     * edit again to see the form.
     */
    private void onAddressAction(int pos, boolean isDelete) {
        if (isDelete) {
            // The address is remembered, not its position, as rows may move before the result.
            pendingDeletes.add(addresses.get(pos));
            EventBus.getDefault().post(new Events.RequestDeleteAddress(mContext, Const.getDeleteAddressParams(mContext, addresses.get(pos).id)));
        } else {
            editIndex = pos;
            isNewAddress = false;
            addressId = addresses.get(editIndex).id;
            if (placeNames.size() > 0) {
                // A null place is shown as empty text, so the user must pick a place before the
                // edit can be saved.
                if (addresses.get(editIndex).place!=null)
                showAddressForm(addresses.get(editIndex).address, addresses.get(editIndex).place);
                else {
                    showAddressForm(addresses.get(editIndex).address, "");

                }
            } else {
                EventBus.getDefault().post(new Events.RequstAddressFragData(mContext, Const.getAddressDataParams(mContext)));
            }
        }
    }

    /**
     * Reads isNewAddress for the button label, so callers must set it first. Each call builds a
     * new suggestion adapter over the current placeNames. It then swaps the add card for the form
     * and scrolls to the top so the form is in view.
     */
    public void showAddressForm(String address, String place) {
        btAdd.setText(getString(isNewAddress ? R.string.add_address : R.string.edit_address));
        etAddress.setText(address);
        ArrayAdapter<String> adt = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                placeNames);
        etPlace.setAdapter(adt);
        etPlace.setText(place);
        cvAddNew.setVisibility(View.GONE);
        cvNewAddress.setVisibility(View.VISIBLE);
        AppUtils.beginTransition(root);
        sOuter.fling(0);
        sOuter.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.cvAddNew)
    public void cvAddNewClick() {
        // Clearing addressId means the save request carries no id when a new address is added.
        isNewAddress = true;
        addressId = "";
        showAddressForm("", "");
    }

    @OnClick(R.id.ivClose)
    public void ivCloseClick() {
        // Only hides the form. Typed text and the edit state stay until the form is shown again.
        cvNewAddress.setVisibility(View.GONE);
        cvAddNew.setVisibility(View.VISIBLE);
        AppUtils.beginTransition(root);
    }

    @OnClick(R.id.btAdd)
    public void btAddClick() {
        // Compares the trimmed text with each place name exactly. If several names match, the last
        // one wins. With no match, selectedPlaceId stays empty.
        selectedPlaceId = "";
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).name.equals(etPlace.getText().toString().trim())) {
                selectedPlaceId = places.get(i).id;
            }
        }
        // Both branches check the same things in the same order: empty address text first, then a
        // place text that matched no place. The address is not trimmed, so text made only of
        // spaces passes. Example: the place text "Centre " matches a place named "Centre" after
        // trimming, and that place's id is sent.
        if (isNewAddress) {
            if (etAddress.getText().toString().isEmpty()) {
                AppUtils.showMessageDialog(mContext, getString(R.string.enter_address), null);

            } else if (selectedPlaceId.isEmpty()) {
                AppUtils.showMessageDialog(mContext, getString(R.string.select_place), null);

            } else {
                EventBus.getDefault().post(new Events.RequestAddress(mContext,
                        Const.getSaveAddressParams(mContext, etAddress.getText().toString(), Const.getLoggedInCityId(this),
                                selectedPlaceId, addressId)));
            }
        } else {
            if (etAddress.getText().toString().isEmpty()) {
                AppUtils.showMessageDialog(mContext, getString(R.string.enter_address), null);

            } else if (selectedPlaceId.isEmpty()) {
                AppUtils.showMessageDialog(mContext, getString(R.string.select_place), null);

            } else {
                EventBus.getDefault().post(new Events.RequestAddress(mContext,
                        Const.getSaveAddressParams(mContext, etAddress.getText().toString(), Const.getLoggedInCityId(this),
                                selectedPlaceId, addressId)));
            }
        }
    }

    @Subscribe
    public void getAddressFragResult(Events.GetAddressFragData event) {
        // Addresses, places and their names are cleared and refilled.
        addresses.clear();
        addresses.addAll(event.getData().data.addresses);
        adapter.notifyDataSetChanged();
        sOuter.setVisibility(View.VISIBLE);
        places.clear();
        places.addAll(event.getData().data.locales);
        placeNames.clear();
        for (int i = 0; i < places.size(); i++) {
            placeNames.add(places.get(i).name);
        }
    }

    /**
     * Builds a list entry from the save reply and then closes the form. For an edit it overwrites
     * the row at editIndex, the position recorded when edit was tapped.
     */
    @Subscribe
    public void getAddressResult(Events.GetAddressResult event) {
        AddAddressPOJO.Data data = event.getData().data;
        UserAddressPOJO.Address address = new UserAddressPOJO.Address();
        address.id = data.id;
        address.address = data.address;
        address.place = data.place;
        address.city = data.city;
        if (isNewAddress)
            addresses.add(0, address);
        else
            addresses.set(editIndex, address);
        adapter.notifyDataSetChanged();
        cvAddNew.setVisibility(View.VISIBLE);
        cvNewAddress.setVisibility(View.GONE);
        AppUtils.beginTransition(root);
    }

    @Subscribe
    public void getDeleteAddressResult(Events.GetDeleteAddressData event) {
        // Takes the oldest pending address and removes it from addresses with List.remove(Object),
        // so its current position does not matter. Each reply needs a pending entry. With
        // pendingDeletes empty, remove(0) throws IndexOutOfBoundsException.
        addresses.remove(pendingDeletes.remove(0));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "SavedAddressActivity");
        // Subscribed from here until onStop. Replies that arrive outside that window are not
        // handled.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }
}
