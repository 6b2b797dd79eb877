/*
 * Drives a two-step place picker. The states load into StateAdapter on create. A tapped state
 * fetches its cities and opens CityActivity for a result. That result either starts login or is
 * handed back, depending on fromIntro, which is read once from the intent.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.StateAdapter;
import com.selvivio.customer.pojoclasses.StateCityPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

/**
 * Lists the states; a tapped state's cities open in CityActivity. From the intro, the chosen city
 * becomes the booking city and login opens; otherwise the city goes back to the caller as CITY_ID,
 * CITY_NAME and STATE_ID.
 */
public class StateActivity extends BaseActivity implements StateAdapter.CityClickListener {
    /**
     * Ties CityActivity's result to onActivityResult, which ignores results with any other request
     * code.
     */
    private static final int cityRequestCode = 236;
    private StateAdapter adapter;
    private boolean fromIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_state);
        // Only the string extra "1" counts as coming from the intro. A missing extra or any other
        // value means the city is returned to the caller.
        fromIntro = "1".equals(getIntent().getStringExtra("FROM_INTRO"));
        adapter = new StateAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ServerRequest<StateCityPOJO>(mContext, Const.requestStates(mContext)).setOnSuccess((data, response) -> {
            adapter.setCities(data.data.allCities);
        }).showLoading().call();
    }

    @Override
    public void onCityClicked(StateCityPOJO.City state) {
        new ServerRequest<StateCityPOJO>(mContext, Const.requestCitiesOfState(mContext, state.id)).setOnSuccess((data, response) -> {
            // The cities travel to CityActivity as a Gson JSON string in CITY_LIST, together with
            // the state's nameFa and id. The pick comes back under cityRequestCode.
            startActivityForResult(new Intent(mContext, CityActivity.class).putExtra("STATE_NAME", state.nameFa)
                    .putExtra("STATE_ID", state.id).putExtra("CITY_LIST", new Gson().toJson(data.data.allCities)), cityRequestCode);
        }).showLoading().call();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so data, which can be null when the result is not OK, is
        // never read.
        if (requestCode != cityRequestCode || resultCode != RESULT_OK) return;
        if (fromIntro) {
            // The chosen city is saved as the booking city before login opens. This screen is not
            // finished, so it stays in the back stack behind login.
            Const.saveBookingCityId(this, data.getStringExtra("CITY_ID"));
            Const.saveBookingCityName(this, data.getStringExtra("CITY_NAME"));
            startActivity(new Intent(mContext, LoginActivity.class).putExtra("CITY_ID", data.getStringExtra("CITY_ID")));
        } else {
            // CityActivity's result intent is passed on as it came, so its extras reach the caller
            // unchanged.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
