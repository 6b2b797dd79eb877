/*
 * Shows popular sub-services as rows, each with an image, a title and an optional price, and
 * handles a tap on a row. setPopularItems replaces the list and redraws every row, and
 * onBindViewHolder hands each item to Holder.bind. A tap logs an analytics event, stores the
 * chosen sub-service id and name in BookingPrefs and calls Const.clearAllFragData. It then opens
 * PreRequestChartData with sourceTag as an extra.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.PreRequestChartData;
import com.selvivio.customer.pojoclasses.AllServiceSub;
import com.selvivio.customer.utils.Const;

import app.helpers.BookingPrefs;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePopularSubAdapter extends RecyclerView.Adapter<HomePopularSubAdapter.Holder> {

    Context context;

    List<AllServiceSub.Popular> popularItems;
    /**
     * Forwarded unchanged as the Const.recommendationServicesKey extra when a row opens
     * PreRequestChartData. This class never assigns it, so it stays null unless code elsewhere in
     * the package sets it.
     */
    String sourceTag;

    public HomePopularSubAdapter(Context context) {
        this.context = context;
        popularItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_sub_item, parent, false);
        return new Holder(view);
    }

    public void setPopularItems(List<AllServiceSub.Popular> popularItems) {
        // The list is kept by reference, not copied. notifyDataSetChanged rebinds every row
        // because no per-item change is reported.
        this.popularItems = popularItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return popularItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(popularItems.get(position), context);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgSubProf)
        ImageView imgSubProf;

        @BindView(R.id.tvSubPrice)
        TextView tvSubPrice;

        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;

        @BindView(R.id.llItem)
        ConstraintLayout llItem;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void openSubCategory(AllServiceSub.Popular popular, Context context, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", popular.name);
            bundle.putString("FROM", "SubCatPagePopularList");
            AppUtils.logEvent(context, "home_sub_item_click", "xwyst", bundle, "SubCatPagePopularList" + Const.dashSeparator + popular.name);
            BookingPrefs bookingPrefs = new BookingPrefs(context);
            // The id and name are written before startActivity, so they are already in
            // BookingPrefs when the new screen launches.
            bookingPrefs.save(Const.selectedSubServiceKey, popular.id);
            BookingPrefs bookingPrefs2 = new BookingPrefs(context);
            bookingPrefs2.save(Const.selectedSubServiceTextKey, popular.name);
            Const.clearAllFragData(context);
            context.startActivity(new Intent(context, com.selvivio.customer.activities.PreRequestChartData.class).putExtra(Const.recommendationServicesKey, sourceTag));
            AppUtils.applyForwardTransition(context);
        }

        public void bind(AllServiceSub.Popular popular, Context context) {
            // Holders are recycled, so visibility is set in both branches; otherwise a price
            // hidden for one item would stay hidden for the next. minPrice must be non-null, since
            // isEmpty is called on it.
            if (!popular.minPrice.isEmpty()) {
                tvSubPrice.setVisibility(View.VISIBLE);
                tvSubPrice.setText(popular.minPrice);
            } else {
                tvSubPrice.setVisibility(View.GONE);
            }
            tvSubTitle.setText(popular.name);
            // The image path is relative; it is joined to Const.webrootUrl before Glide loads it
            // into the row.
            Glide.with(context).load(Const.webrootUrl + popular.img).into(imgSubProf);

            // The listener is replaced on every bind, so a recycled row always opens the item it
            // currently shows.
            llItem.setOnClickListener(view -> {
                openSubCategory(popular, context, view);
            });
        }
    }
}
