/*
 * Lets the user pick or type the place for a service booking and saves it into the stored user
 * entry before moving the booking flow to its finish step. setupPlaceInput loads the request's
 * locale list and the saved entry, pre-fills the field, and attaches a watcher that filters
 * locales into the adapter as the user types. Continue resolves the typed text against the locales
 * by exact name to get a place id, falling back to id "0" for free text. Tapping a row saves that
 * locale and then runs the same continue path.
 */
package com.selvivio.customer.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.adapters.LocalesAdapter;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends BaseFragment implements LocalesAdapter.LocaleClickListener {
    @BindView(R.id.root)
    NestedScrollView root;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.btContinue)
    Button btContinue;
    @BindView(R.id.etPlace)
    EditText etPlace;

    /**
     * Both are loaded in setupPlaceInput and must be present before validatePlace or
     * btContinueClick run.
     */
    RequestDetailPOJO.Data requestData;
    UserEntryPOJO userEntry;
    /**
     * Full list of locales from the request data; the watcher searches it and continue matches
     * against it.
     */
    List<RequestDetailPOJO.Locale> locales = new ArrayList<>();
    List<String> placeNames = new ArrayList<>();
    LocalesAdapter localesAdapter;

    boolean selectionMade = false;
    int selectedIndex = 0;
    List<String> suggestions = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.noop(mContext, "AddressFragment");
    }

    /**
     * Fails only when both the saved place text and the field are empty, so a previously saved
     * place passes even with a cleared field.
     */
    public boolean validatePlace() {
        if (userEntry.getmPlaceText().isEmpty() && etPlace.getText().toString().isEmpty()) {
            ((ServiceBookingActivity) mContext).showSnackbar(getString(R.string.please_select_the_place));
            return false;
        }
        return true;
    }

    /**
     * Must run after localesAdapter is created, since it is attached to the list here.
     */
    public void setupPlaceInput() {
        requestData = Const.getRequestDetailData(mContext);
        userEntry = Const.getUserEntry(mContext);

        etPlace.requestFocus();
        etPlace.setSelection(0);

        // The field is filled before the watcher is attached below, so this pre-fill does not
        // trigger a filter pass.
        if (userEntry.getmPlaceText() != null && !userEntry.getmPlaceText().isEmpty())
            etPlace.setText(userEntry.getmPlaceText());

        // Cleared before refilling so that a repeated call does not duplicate entries.
        placeNames.clear();
        locales.clear();
        locales.addAll(requestData.locale);

        // This one list instance is cleared and refilled on every text change and handed to the
        // adapter each time.
        List<RequestDetailPOJO.Locale> foundLocales = new ArrayList<>();
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddress.setAdapter(localesAdapter);

        etPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                foundLocales.clear();
                // Matching is a case-sensitive substring test on the trimmed text, and an empty
                // filter matches every locale. Example: with Tehran and Karaj, typing "ra" keeps
                // both, while typing "Kar" keeps only Karaj.
                String filter = etPlace.getText().toString().trim();

                for (int a = 0; a < locales.size(); a++) {
                    if (locales.get(a).place.name.contains(filter))
                        foundLocales.add(locales.get(a));
                }

                // When nothing matches, a single row with id "0" and the typed text is shown, so
                // free text can still be picked.
                if (foundLocales.size() == 0) {
                    RequestDetailPOJO.Place place = new RequestDetailPOJO.Place("0", filter);
                    foundLocales.add(new RequestDetailPOJO.Locale(place));
                }

                localesAdapter.setLocales(foundLocales);
            }
        });
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Bound to the continue button by the generated binding class, not by ids in this annotation.
     */
    @OnClick
    public void btContinueClick() {
        if (validatePlace()) {

            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
            AppUtils.trackEvent(mContext, "new_AddressFragment_next", "klkvw", bundle, tinyDB.getString(Const.selectedSubServiceTextKey));
            // Recorded before the checks below, so it runs even when the empty-field toast then
            // stops the step.
            Const.addOrderLevel(mContext, "3");

            String strPlace = etPlace.getText().toString().trim();

            // Shortcut: if the field still equals the saved place text, the stored id is kept and
            // the flow advances without searching.
            if(!userEntry.getmPlaceText().isEmpty() && userEntry.getmPlaceText().equals(strPlace))
            {
                Const.saveUserEntry(mContext, userEntry);
                ((ServiceBookingActivity) mContext).showFinishStep();
                return;
            }

            if (strPlace.isEmpty())
            {
                Toast.makeText(mContext, mContext.getString(R.string.please_select_the_place), Toast.LENGTH_LONG).show();
                return;
            }

            boolean isFound = false;

            // An exact, case-sensitive name match on the trimmed text picks that locale's id; the
            // first match wins.
            for (int a = 0; a < locales.size(); a++)
            {
                if (locales.get(a).place.name.equals(strPlace))
                {
                    isFound = true;
                    userEntry.setmPlaceText(locales.get(a).place.name);
                    userEntry.setmPlace(locales.get(a).place.id);
                    Const.saveUserEntry(mContext, userEntry);
                    break;
                }
            }

            // Free text that matches no locale is saved with place id "0".
            if(!isFound)
            {
                userEntry.setmPlaceText(strPlace);
                userEntry.setmPlace("0");
                Const.saveUserEntry(mContext, userEntry);
            }

            ((ServiceBookingActivity) mContext).showFinishStep();
        }
    }

    /**
     * Logs the back press, then hands navigation to the hosting booking activity.
     */
    @OnClick
    public void btPreClick() {
        {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
            AppUtils.trackEvent(mContext, "form_back_btn_click", "vgaij", bundle, tinyDB.getString(Const.selectedSubServiceTextKey));
        }
        ((ServiceBookingActivity) mContext).handleBackNavigation();
    }

    /**
     * Saves the tapped locale first, so btContinueClick finds the field equal to the saved text,
     * takes the shortcut and advances. Setting the field text also runs the watcher, which filters
     * the list down to that name.
     */
    @Override
    public void onLocaleClick(RequestDetailPOJO.Locale locale) {
        userEntry.setmPlaceText(locale.place.name);
        userEntry.setmPlace(locale.place.id);
        Const.saveUserEntry(mContext, userEntry);
        etPlace.setText(locale.place.name);
        btContinueClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_address, container, false);

        //butterKnife
        ButterKnife.bind(this, view);

        // The adapter gets this fragment as its click listener and must exist before
        // setupPlaceInput attaches it.
        localesAdapter = new LocalesAdapter(mContext, this);
        setupPlaceInput();

        return view;
    }
}
