/*
 * Lets the user pick a city from a list the caller passes in, and returns the choice as an
 * activity result. setupViews parses the CITY_LIST extra as JSON into cities and shows it through
 * CityAdapter. It also attaches a search watcher that narrows the list through filterCities, or
 * restores the full list when the field is empty. onCityClick puts CITY_ID, CITY_NAME and the
 * incoming STATE_ID into a RESULT_OK intent and finishes.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvivio.customer.adapters.CityAdapter;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.StateCityPOJO;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class CityActivity extends com.selvivio.customer.BaseActivity implements CityAdapter.CityClickListener {

    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CityAdapter cityAdapter;
    List<StateCityPOJO.City> cities;
    /**
     * Holds the current search matches and is rebuilt from scratch on each change of the search
     * text.
     */
    List<StateCityPOJO.City> filteredCities;
    private String stateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_city);
        setupViews();
    }

    private void setupViews() {
        cities = new ArrayList();
        filteredCities = new ArrayList();
        cityAdapter = new CityAdapter(this, this, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String obj = charSequence.toString();

                if (obj.length() > 0) {
                    // Leading spaces are removed by rewriting the field, which fires onTextChanged
                    // again with the trimmed text; that second call does the filtering, so this
                    // one returns early. An input of only spaces trims to '', and the full list
                    // comes back.
                    if (obj.startsWith(" ")) {
                        etSearch.setText(obj.trim());
                        return;
                    }
                    filterCities(etSearch.getText().toString().trim());
                    return;
                }
                filteredCities.clear();
                cityAdapter.setCities(cities);
            }
        });

        String str = getIntent().getStringExtra("STATE_NAME");
        etSearch.setHint("جستجو در شهرهای استان " + str);
        stateId = getIntent().getStringExtra("STATE_ID");

        // Gson builds the list from the CITY_LIST JSON, replacing the empty list created above.
        cities = new Gson().fromJson(getIntent().getStringExtra("CITY_LIST"), new TypeToken<List<StateCityPOJO.City>>() {
        }.getType());
        cityAdapter.setCities(cities);
    }

    @Override
    public void onCityClick(StateCityPOJO.City city) {
        Intent output = new Intent();
        output.putExtra("CITY_ID", city.id);
        output.putExtra("CITY_NAME", city.nameFa);
        // STATE_ID is passed back unchanged, so the caller receives the state together with the
        // chosen city.
        output.putExtra("STATE_ID", stateId);
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * Matches by plain substring anywhere in nameFa, case-sensitive. Each match is copied into a
     * new City that holds only id and nameFa.
     */
    public void filterCities(String str) {
        this.filteredCities.clear();
        for (int i = 0; i < cities.size(); i++) {
            StateCityPOJO.City state = cities.get(i);
            if (state.nameFa.contains(str))
                filteredCities.add(new StateCityPOJO.City(state.id, state.nameFa));
        }
        this.cityAdapter.setCities(filteredCities);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "CityActivity");
    }
}
