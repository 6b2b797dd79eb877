/*
 * Lists cities by their nameFa text and reports a tapped city to the CityClickListener given at
 * construction. The list starts empty and is replaced wholesale by setCities, which redraws all
 * rows; clicks pass through onCityClick straight to the listener with the city bound to that row.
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

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.Holder> {

    List<StateCityPOJO.City> cities;
    Context context;
    /**
     * Must be non-null by the time a row is tapped, since onCityClick calls it directly.
     */
    CityClickListener listener;

    public StateAdapter(Context context, CityClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Empty until setCities, so getItemCount returns 0 instead of failing before data arrives.
        cities = new ArrayList<>();
    }

    private void onCityClick(StateCityPOJO.City city, View view) {
        listener.onCityClicked(city);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final StateCityPOJO.City city = cities.get(position);
        holder.tvName.setText(city.nameFa);
        // The listener is replaced on each bind so a recycled row reports the city it now shows.
        holder.llItem.setOnClickListener(view -> onCityClick(city, view));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new Holder(view);
    }

    public void setCities(List<StateCityPOJO.City> cities) {
        // Stored by reference; passing null would make getItemCount throw.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public interface CityClickListener {
        void onCityClicked(StateCityPOJO.City city);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        ConstraintLayout llItem;
        @BindView(R.id.tv_name)
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
