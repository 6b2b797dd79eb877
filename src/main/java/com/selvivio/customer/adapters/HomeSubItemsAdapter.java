/*
 * Shows one horizontal strip of sub-items for a home-page category, with an optional "more" tile.
 * setData takes the list, a footer flag and the category id; with the flag on, it inserts a blank
 * placeholder at index 0. getItemViewType then reports type 2 for that position and type 1 for the
 * rest. onCreateViewHolder and onBindViewHolder switch on that type. A Holder saves the selection
 * and opens PreRequestChartData, and a FooterHolder opens SubCatActivity for the category.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.selvivio.customer.R;
import com.selvivio.customer.activities.PreRequestChartData;
import com.selvivio.customer.activities.SubCatActivity;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.BookingPrefs;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSubItemsAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * When true, position 0 holds the placeholder inserted by setData and is drawn as the more
     * tile.
     */
    boolean hasFooter;

    List<HomeDataPOJO.SubItems> subItems;

    String categoryId;

    public HomeSubItemsAdapter(Context context) {
        this.context = context;
        subItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder, so a 4-item list with a footer reports 5.
        return subItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 means the more tile and type 1 a regular sub-item; onCreateViewHolder and
        // onBindViewHolder rely on these same two numbers.
        if (hasFooter && position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ((Holder) holder).bind(subItems.get(position), context);
        } else if (holder.getItemViewType() == 2) {
            ((FooterHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1 or 2, so one of the branches below always assigns
        // viewHolder before it is returned.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_home_sub_item, parent, false);
            viewHolder = new Holder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_home_sub_more, parent, false);
            viewHolder = new FooterHolder(view);
        }
        return viewHolder;
    }

    public void setData(List<HomeDataPOJO.SubItems> subItems, boolean hasFooter, String categoryId) {
        if (hasFooter) {
            // The placeholder goes into the caller's list itself, which grows by one. For a 3-item
            // list, index 0 becomes the blank entry and the real items shift to 1 through 3.
            subItems.add(0, new HomeDataPOJO.SubItems());
        }
        this.subItems = subItems;
        this.categoryId = categoryId;
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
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

        private static void openSubItem(HomeDataPOJO.SubItems subItems, Context context, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", subItems.name);
            bundle.putString("FROM", "HomePage");
            AppUtils.logEvent(context, "home_sub_item_click", "xwyst", bundle, "HomePage" + Const.dashSeparator + subItems.name);
            BookingPrefs bookingPrefs = new BookingPrefs(context);
            // The main service id, sub-service id and name are all saved to BookingPrefs before
            // PreRequestChartData starts, so the selection is stored by the time it opens.
            bookingPrefs.save(Const.selectedMainServiceKey, subItems.serviceId);
            BookingPrefs bookingPrefs2 = new BookingPrefs(context);
            bookingPrefs2.save(Const.selectedSubServiceKey, subItems.id);
            BookingPrefs bookingPrefs3 = new BookingPrefs(context);
            bookingPrefs3.save(Const.selectedSubServiceTextKey, subItems.name);
            context.startActivity(new Intent(context, com.selvivio.customer.activities.PreRequestChartData.class));
            AppUtils.applyForwardTransition(context);
        }

        public void bind(HomeDataPOJO.SubItems subItems, Context context) {
            // Unlike HomePopularSubAdapter, the price is always shown as given and is not hidden
            // when empty.
            tvSubPrice.setText(subItems.minPrice);
            tvSubTitle.setText(subItems.name);
            AppUtils.loadImage(context, Const.webrootUrl + subItems.img, imgSubProf, 0);


            // Rebinding replaces the listener, so a recycled row opens the item it now shows.
            llItem.setOnClickListener(view -> {
                openSubItem(subItems, context, view);
            });
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        ConstraintLayout llItem;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Requires context to be an Activity, because it is cast before startActivity. The
         * category id from the last setData call is both logged and sent as CAT_ID.
         */
        private void openCategory(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY_ID", categoryId);
            bundle.putString("FROM", "HomePageMoreItem");
            AppUtils.logEvent(context, "home_sub_item_click", "xwyst", bundle, "HomePageMoreItem" + Const.dashSeparator + categoryId);
            ((Activity) context).startActivity(new Intent(context, SubCatActivity.class).putExtra("CAT_ID", categoryId));
        }

        public void bind() {
            llItem.setOnClickListener(view -> {
                openCategory(view);
            });
        }
    }
}
