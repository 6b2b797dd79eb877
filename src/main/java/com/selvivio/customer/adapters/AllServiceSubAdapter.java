/*
 * Drives a RecyclerView over one flat subservice list in which title rows and selectable rows are
 * mixed, with an optional loading row at the end. getItemViewType gives each position type 1, 2 or
 * 3, onCreateViewHolder builds the matching layout and holder, and onBindViewHolder hands the item
 * to that holder's bind. addNewItem and removeNewItem toggle the shared addingNew flag that makes
 * the last position render as the loading row. Tapping an enabled subservice stores it in
 * BookingPrefs and opens PreRequestChartData; tapping a disabled one logs an event and shows a
 * toast instead.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.PreRequestChartData;
import com.selvivio.customer.pojoclasses.AllServiceSub;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.util.ArrayList;
import java.util.List;

public class AllServiceSubAdapter extends RecyclerView.Adapter {
    /**
     * May end with an empty placeholder appended by addNewItem, so its last element is not always
     * real data.
     */
    List<AllServiceSub.Subservice> subservices;
    Context context;
    private boolean addingNew = false;
    String providerName = "";

    public AllServiceSubAdapter(Context context) {
        this.context = context;
        subservices = new ArrayList<>();
        // Booking city name, read once here and used in the disabled-item toast; a later change is
        // not seen by this instance.
        providerName = Const.getBookingCityName(context);
    }

    AllServiceSub.Subservice getSubservice(int pos) {
        return subservices.get(pos);
    }

    /**
     * Clears addingNew and removes the last element if it is non-null; the list must not be empty,
     * or getSubservice(-1) throws. It removes whatever is last, so only the placeholder goes if
     * nothing was appended after addNewItem.
     */
    public void removeNewItem() {
        addingNew = false;
        int i = subservices.size() - 1;
        if (getSubservice(i) != null) {
            subservices.remove(i);
            notifyItemRemoved(i);
        }
    }

    /**
     * Appends rather than replacing, then refreshes every row.
     */
    public void addSubservices(List<AllServiceSub.Subservice> s) {
        this.subservices.addAll(s);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subservices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so the placeholder is typed 3 without its isService being read. Example:
        // four real items plus the placeholder give type 3 at position 4.
        if (addingNew && position == subservices.size() - 1) {
            return 3;
        }

        // isService "1" gives a title row (type 1); any other value gives a selectable row (type
        // 2).
        if (subservices.get(position).isService.equals("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder hold, @SuppressLint("RecyclerView") final int position) {
        // Dispatches on the type the holder was created with, so each cast matches the holder's
        // class.
        switch (hold.getItemViewType()) {
            case 1:
                final AllServiceSub.Subservice service = subservices.get(position);
                ((Holder) hold).bind(service, position);
                break;
            case 2:
                final AllServiceSub.Subservice s = subservices.get(position);
                ((SubHolder) hold).bind(s, position);
                break;
            case 3:
                ((FooterHolder) hold).bind();
                break;
        }
    }

    /**
     * The int argument is the view type; 1, 2 and 3 inflate the title, subservice and loading
     * layouts, and any other value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        if (pos == 1) {
            View hold = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_service_title, parent, false);
            return new Holder(hold);
        }
        if (pos == 2) {
            View hold = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_service, parent, false);
            return new SubHolder(hold);
        }
        if (pos == 3) {
            View hold = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new FooterHolder(hold);
        }
        return null;
    }

    class SubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.llSubItem)
        ConstraintLayout llSubItem;

        public SubHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(final AllServiceSub.Subservice s, final int levelNumber) {
            // Enabled items ("1") show the plain name in text_gray; any other value gets a fixed
            // suffix and the disabled_text colour.
            if (s.isEnable.equals("1")) {
                tvText.setText(s.name);
                tvText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            } else {
                tvText.setText(s.name + " (\u0628\u0647 \u0632\u0648\u062f\u06cc)");
                tvText.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));

            }
            llSubItem.setOnClickListener(v -> onItemClick(s, v));

        }

        private void onItemClick(AllServiceSub.Subservice s, View v) {
            if (s.isEnable.equals("1")) {
                Bundle params = new Bundle();
                params.putString("SUB_SERVICE", s.name);
                params.putString("FROM", "SubCatPageEnableItem");
                AppUtils.trackEvent(context, "home_sub_item_click", "xwyst", params, "SubCatPageEnableItem" + Const.dashSeparator + s.name);
                // Stores serviceId under the main-service key and the subservice id and name under
                // the sub-service keys before PreRequestChartData starts.
                new BookingPrefs(context).save(Const.selectedMainServiceKey, s.serviceId);
                new BookingPrefs(context).save(Const.selectedSubServiceKey, s.id);
                new BookingPrefs(context).save(Const.selectedSubServiceTextKey, s.name);
                context.startActivity(new Intent(context, PreRequestChartData.class));
                AppUtils.applyForwardTransition(context);
            } else {
                Bundle params = new Bundle();
                params.putString("SUB_SERVICE", s.name);
                params.putString("FROM", "SubCatPageDisableItem");
                AppUtils.trackEvent(context, "home_sub_item_click", "xwyst", params, "SubCatPageDisableItem" + Const.dashSeparator + s.name);
                // Disabled taps stay on this screen; the long toast embeds the subservice name and
                // providerName.
                Toast.makeText(context,
                        "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0633\u0631\u0648\u06cc\u0633 \""
                                + s.name + "\" \u062f\u0631 \"" + providerName
                                + "\" \u0627\u0631\u0627\u0626\u0647 \u0646\u0645\u06cc \u0634\u0648\u062f. \u0628\u0627 \u067e\u06cc\u0648\u0633\u062a\u0646 \u0645\u062a\u062e\u0635\u0635\u06cc\u0646\u060c \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0628\u0647 \u0632\u0648\u062f\u06cc \u0641\u0639\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing to fill; item_loading shows as inflated.
         */
        public void bind() {

        }
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public void bind(final AllServiceSub.Subservice subservice, final int levelNumber) {
            tvTitle.setText(subservice.name);
        }
    }

    /**
     * Sets addingNew, appends an empty Subservice and announces it at the new last index, which
     * getItemViewType then types 3; removeNewItem undoes it. Example: with 10 items the
     * placeholder lands at index 10.
     */
    public void addNewItem() {
        addingNew = true;
        subservices.add(new AllServiceSub.Subservice());
        notifyItemInserted(subservices.size() - 1);
    }
}
