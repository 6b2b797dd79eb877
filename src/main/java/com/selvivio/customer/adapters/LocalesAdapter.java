/*
 * Lists locales by place name and passes a tapped locale to the LocaleClickListener given at
 * construction. The list starts empty and is replaced as a whole by setLocales, which redraws all
 * rows.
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
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;

import java.util.ArrayList;
import java.util.List;

public class LocalesAdapter extends RecyclerView.Adapter<LocalesAdapter.Holder> {

    Context context;
    LocaleClickListener listener;
    List<RequestDetailPOJO.Locale> locales;

    public LocalesAdapter(Context context, LocaleClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starting with an empty list lets getItemCount return 0 before setLocales is first
        // called.
        locales = new ArrayList<>();
    }

    private void handleLocaleClick(RequestDetailPOJO.Locale locale, View view) {
        // The listener given to the constructor must be non-null by the time a row is tapped.
        listener.onLocaleClick(locale);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RequestDetailPOJO.Locale locale = locales.get(position);
        // Each locale must have a non-null place, since its name is read directly.
        holder.tvName.setText(locale.place.name);
        // The listener is reset on each bind, so a recycled row reports the locale it currently
        // shows.
        holder.llItem.setOnClickListener(view -> {
            handleLocaleClick(locale, view);
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_city, parent, false);
        return new Holder(view);
    }


    public void setLocales(List<RequestDetailPOJO.Locale> locales) {
        // The list is stored by reference, and passing null would make getItemCount throw.
        this.locales = locales;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locales.size();
    }

    public interface LocaleClickListener {
        /**
         * call when any locale is clicked.
         *
         * @param locale is detail of locale clicked.
         */
        void onLocaleClick(RequestDetailPOJO.Locale locale);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        ConstraintLayout llItem;

        @BindView(R.id.tvName)
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
