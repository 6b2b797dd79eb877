/*
 * Shows a list of cities by their nameFa text and hands the tapped city to a CityClickListener.
 * The list starts empty, and setCities replaces it wholesale and refreshes every row.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.StateCityPOJO;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    List<StateCityPOJO.City> cities;
    Context context;
    boolean selectable;
    CityClickListener listener;

    public CityAdapter(Context context, CityClickListener listener, boolean selectable) {
        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
        // Empty until setCities is called, so the RecyclerView shows no rows before then.
        cities = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder hold, int position) {
        final StateCityPOJO.City c = cities.get(position);

        hold.tvName.setText(c.nameFa);
        // The listener sits on the llItem container and captures the city bound here, so a reused
        // holder reports its current city.
        hold.llItem.setOnClickListener(v -> onItemClick(c, v));
    }

    private void onItemClick(StateCityPOJO.City c, View v) {
        listener.onCityClick(c);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View hold = LayoutInflater.from(context).inflate(R.layout.row_city, parent, false);
        return new Holder(hold);
    }

    /**
     * Keeps the given list itself rather than a copy; a null list would make getItemCount throw.
     */
    public void setCities(List<StateCityPOJO.City> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llItem)
        ConstraintLayout llItem;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the tapped city object from onItemClick.
     */
    public interface CityClickListener {
        void onCityClick(StateCityPOJO.City city);
    }
}
