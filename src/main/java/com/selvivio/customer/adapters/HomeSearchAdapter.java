/*
 * Lists search results and past searches, one row per entry, and reports taps to a SearchListener
 * set through setSearchListener. Every row shows the entry's name. History entries also show a
 * history icon and a delete icon wired to onSearchItemDelete, while other entries get a normal or
 * disabled look depending on their enable flag. A row tap passes the entry together with the query
 * string given to the constructor.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.SearchResultPOJO;

import java.util.List;

public class HomeSearchAdapter extends RecyclerView.Adapter<HomeSearchAdapter.Holder> {


    Context context;
    List<SearchResultPOJO.Result> results;
    SearchListener listener;
    /**
     * The query the results belong to; it is passed back unchanged with each onSearchItemClick.
     */
    String query;

    public HomeSearchAdapter(Context context, List<SearchResultPOJO.Result> results, String query) {
        this.context = context;
        this.results = results;
        this.query = query;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null or empty list binds nothing. getItemCount already returns 0 for null, so rows
        // exist only when the list has entries.
        if (results != null) {
            if (results.size() != 0) {
                if (position <= results.size()) {
                    SearchResultPOJO.Result result = results.get(position);
                    holder.itemView.setOnClickListener(view -> {
                        handleItemClick(result, view);
                    });
                    holder.tvName.setText(result.name);
                    // The divider is hidden only under the last row; with 3 results, rows 0 and 1
                    // show it and row 2 does not.
                    holder.vLine.setVisibility(position == results.size() - 1 ? View.GONE : View.VISIBLE);
                    // Both branches set icon visibility and text colour, because a recycled row
                    // may have shown the other kind of entry before.
                    if (result.isHistory) {
                        holder.imgHistory.setVisibility(View.VISIBLE);
                        holder.imgDelete.setVisibility(View.VISIBLE);
                        holder.imgDelete.setOnClickListener(view -> {
                            handleDeleteClick(result, view);
                        });
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.search_history_text));
                    } else {
                        holder.imgDelete.setVisibility(View.GONE);
                        holder.imgHistory.setVisibility(View.GONE);
                        // Only the exact string "1" counts as enabled; any other value gets the
                        // suffixed name and the disabled colour. enable must be non-null for
                        // non-history entries.
                        if (result.enable.equals("1")) {
                            holder.tvName.setText(result.name);
                            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                        } else {
                            holder.tvName.setText(result.name + " (به زودی)");
                            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.disabled_text));
                        }
                    }


                }
            }
        }


    }

    private void handleDeleteClick(SearchResultPOJO.Result result, View view) {
        listener.onSearchItemDelete(result);
    }

    private void handleItemClick(SearchResultPOJO.Result result, View view) {

        // Taps are ignored while no listener is set.
        if (listener != null) {
            listener.onSearchItemClick(result, query);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new Holder(view);
    }


    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public HomeSearchAdapter setSearchListener(SearchListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.vLine)
        View vLine;

        @BindView(R.id.imgHistory)
        ImageView imgHistory;

        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SearchListener {
        /**
         * Call when search item is clicked.
         *
         * @param result Detail of a search item.
         */
        void onSearchItemClick(SearchResultPOJO.Result result, String query);

        /**
         * Call when delete icon is clicked for search history.
         *
         * @param result Detail of a item to be deleted.
         */
        void onSearchItemDelete(SearchResultPOJO.Result result);
    }
}
