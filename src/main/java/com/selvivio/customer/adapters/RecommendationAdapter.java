/*
 * Lists popular sub-services as suggestion rows, where the first row is styled as done and the
 * rest as pending with a forward arrow. The owner supplies the rows through setItems and an
 * optional source tag through setSource. Tapping a row records an analytics event, stores the
 * chosen sub-service in booking preferences, clears stored fragment data and opens
 * PreRequestChartData carrying the source tag.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.Holder> {

    Context context;
    List<AllServiceSub.Popular> items;
    /**
     * Passed on as the recommendation-services extra on click; it stays null unless setSource is
     * called before the tap.
     */
    String source;

    public RecommendationAdapter(Context context) {
        this.context = context;
        // Starts as an empty list so getItemCount works before setItems; setItems later replaces
        // it by reference, and the new list must not be null.
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggest, parent, false);
        return new Holder(view);
    }

    public void setItems(List<AllServiceSub.Popular> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position), position, context);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_sub_name)
        TextView txtSubName;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.img_go_to)
        ImageView imgGoTo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Prefs are written and fragment data cleared before the activity starts, so the chosen
         * sub-service's id and name are already stored when the new screen opens. The analytics
         * label joins the fixed origin name and the item name with Const.dashSeparator.
         */
        private void onItemClick(AllServiceSub.Popular item, Context context, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", item.name);
            bundle.putString("FROM", "SubCatPagePopularList");
            AppUtils.trackEvent(context, "home_sub_item_click", "xwyst", bundle, "SubCatPagePopularList" + Const.dashSeparator + item.name);
            new BookingPrefs(context).putString(Const.selectedSubServiceKey, item.id);
            new BookingPrefs(context).putString(Const.selectedSubServiceTextKey, item.name);
            Const.clearAllFragData(context);
            context.startActivity(new Intent(context, PreRequestChartData.class).putExtra(Const.recommendationServicesKey, source));
            AppUtils.applyForwardTransition(context);
        }

        /**
         * Position alone decides the style, so whichever item sits at index 0 after setItems is
         * drawn as done.
         */
        public void bind(final AllServiceSub.Popular item, int position, Context context) {
            // the first item is shown as already done (struck through)
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the arrow's space, so the text lines up with
                // the other rows.
                imgGoTo.setVisibility(View.INVISIBLE);
                txtSubName.setTextColor(context.getResources().getColor(R.color.grey));
                imgStatus.setImageResource(R.drawable.done_green);
                imgStatus.setBackground(context.getResources().getDrawable(R.drawable.status_green));
                txtSubName.setPaintFlags(txtSubName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Every attribute the first-row branch changes is reset here, because a recycled
                // holder that last showed row 0 would otherwise keep the grey text, green tick and
                // strike-through; setPaintFlags(0) clears every paint flag, not only
                // strike-through.
                imgGoTo.setVisibility(View.VISIBLE);
                txtSubName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                imgStatus.setImageResource(0);
                imgStatus.setBackground(context.getResources().getDrawable(R.drawable.status_yellow));
                txtSubName.setPaintFlags(0);

            }
            txtSubName.setText(item.name);
            // The listener is replaced on each bind so a recycled row opens the item it now shows.
            llItem.setOnClickListener(view -> onItemClick(item, context, view));
        }

    }


}
