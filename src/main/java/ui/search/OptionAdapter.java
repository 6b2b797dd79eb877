/*
 * RecyclerView adapter listing option titles from a list it holds by reference, so the owner can
 * change that list and call notifyDataSetChanged. Each row inflates search_view_result, shows the
 * option's title, and passes clicks to the OnItemClickListener together with the row's adapter
 * position.
 */
package ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.pojoclasses.OrderPOJO;

import com.selvivio.customer.R;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    private OnItemClickListener listener;

    /**
     * Held by reference; getItemCount reads its size each time, so the caller's changes show after
     * a refresh.
     */
    private List<OrderPOJO.Option> options;
    private LayoutInflater inflater;

    OptionAdapter(Context context, List<OrderPOJO.Option> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        OrderPOJO.Option option = this.options.get(position);
        holder.titleView.setText(option.title);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_view_result, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        LinearLayout container;

        OptionViewHolder(View view) {
            super(view);

            // The title goes into the row's view with id input.
            titleView = view.findViewById(R.id.input);
            container = view.findViewById(R.id.container);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no current
            // position, such as during removal, and that value is passed through unchanged.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Receives the clicked row view and its position in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick (View view, int position);
    }
}
