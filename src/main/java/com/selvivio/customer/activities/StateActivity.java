package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.StateAdapter;
import com.selvivio.customer.pojoclasses.StateCityPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

/**
 * Lists the cities to book in. From the intro, the chosen city becomes the booking city and home
 * opens; otherwise the city goes back to the caller as CITY_ID and CITY_NAME.
 */
public class StateActivity extends BaseActivity implements StateAdapter.CityClickListener {
    private StateAdapter adapter;
    private boolean fromIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_state);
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
    public void onCityClicked(StateCityPOJO.City city) {
        if (fromIntro) {
            Const.saveBookingCityId(this, city.id);
            Const.saveBookingCityName(this, city.nameFa);
            openActivity(HomeActivity.class, true, true);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("CITY_ID", city.id).putExtra("CITY_NAME", city.nameFa));
            finish();
        }
    }
}
