/*
 * Draws the home page as a vertical list of category sections, each with a title, an optional more
 * button and a nested horizontal HomeSubItemsAdapter. onCreateViewHolder gives every row its own
 * nested adapter and layout manager. onBindViewHolder feeds that adapter a reversed copy of the
 * section's sub-items, then scrolls the strip to its last position. Taps on the title or the more
 * button open SubCatActivity for the section's category, and the more button also logs an
 * analytics event.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.SubCatActivity;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeSubRootAdapter extends RecyclerView.Adapter<HomeSubRootAdapter.Holder> {

    Context context;
    List<HomeDataPOJO.Subservice> subservices;

    public HomeSubRootAdapter(Context context, List<HomeDataPOJO.Subservice> subservices) {
        this.context = context;
        this.subservices = subservices;
    }

    /**
     * Does nothing when catId is null; otherwise context must be an Activity, since it is cast
     * before startActivity.
     */
    private void openCategory(HomeDataPOJO.Subservice subservice, View view) {
        if (subservice.catId != null) {
            ((Activity) context).startActivity(new Intent(context, SubCatActivity.class).putExtra("CAT_ID", subservice.catId));
        }
    }

    private void openMoreCategory(HomeDataPOJO.Subservice subservice, View view) {
        if (subservice.catId != null) {
            Bundle bundle = new Bundle();
            // The CATEGORY_ID key in the event carries the section title, while the intent's
            // CAT_ID carries catId.
            bundle.putString("CATEGORY_ID", subservice.title);
            bundle.putString("FROM", "HomePageMoreLayout");
            AppUtils.logEvent(context, "home_sub_item_click", "xwyst", bundle, "HomePageMoreLayout" + Const.dashSeparator + subservice.title);
            ((Activity) context).startActivity(new Intent(context, SubCatActivity.class).putExtra("CAT_ID", subservice.catId));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        HomeDataPOJO.Subservice subservice = subservices.get(position);
        holder.tvSubject.setText(subservice.title);
        // The nested adapter gets a reversed copy, so the model's own list stays as served on a
        // rebind. With isMore, the nested adapter inserts a placeholder at index 0 of that copy.
        List<HomeDataPOJO.SubItems> subItems = new ArrayList<>(subservice.subItem);
        Collections.reverse(subItems);

        // With isMore, the strip gets a more tile at index 0 of the reversed copy. Without it, the
        // more button is hidden and no tile is added.
        if (subservice.isMore) {
            holder.llMore.setVisibility(View.VISIBLE);
            ((HomeSubItemsAdapter) holder.rcv_sub_items.getAdapter()).setData(subItems, true, subservice.catId);
        } else {
            holder.llMore.setVisibility(View.GONE);

            // Reverse layout is turned on only for a one-item section and is set back to off
            // otherwise, because the layout manager is reused across rebinds.
            if (subservice.subItem.size() == 1) {
                ((LinearLayoutManager) holder.rcv_sub_items.getLayoutManager()).setReverseLayout(true);
            } else {
                ((LinearLayoutManager) holder.rcv_sub_items.getLayoutManager()).setReverseLayout(false);
            }

            ((HomeSubItemsAdapter) holder.rcv_sub_items.getAdapter()).setData(subItems, false, subservice.catId);

        }

        // Scrolls to the last index of the copy as it stands after setData. With isMore the copy
        // has one extra entry, so for 4 sub-items it scrolls to position 4.
        holder.rcv_sub_items.getLayoutManager().scrollToPosition(subItems.size() - 1);

        // on click
        holder.tvSubject.setOnClickListener(view -> {
            openCategory(subservice, view);
        });

        holder.llMore.setOnClickListener(view -> {
            openMoreCategory(subservice, view);
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row gets its own HomeSubItemsAdapter and horizontal LinearLayoutManager here, once,
        // so onBindViewHolder can cast and reuse them. Nested scrolling is turned off, so the
        // strip does not take part in the outer list's nested scrolling.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_sub_root, parent, false);
        ((RecyclerView) (view.findViewById(R.id.rcv_sub_items))).setAdapter(new HomeSubItemsAdapter(context));
        ((RecyclerView) (view.findViewById(R.id.rcv_sub_items))).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) (view.findViewById(R.id.rcv_sub_items))).setHasFixedSize(true);
        ((RecyclerView) (view.findViewById(R.id.rcv_sub_items))).setNestedScrollingEnabled(false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return subservices.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.llMore)
        ConstraintLayout llMore;

        @BindView(R.id.rcv_sub_items)
        RecyclerView rcv_sub_items;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
