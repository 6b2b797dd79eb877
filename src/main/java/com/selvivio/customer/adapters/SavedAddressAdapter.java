/*
 * Lists saved addresses as text rows with edit and delete icons. Binding builds a multi-line text
 * from the street address, the city, and either the district or the subdistrict. A tap on an icon
 * reports the row position to the listener, with true for delete and false for edit. Delete first
 * opens a two-button dialog and reports only from the click handler passed to it.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.activities.SavedAddressActivity;
import com.selvivio.customer.pojoclasses.UserAddressPOJO;
import com.selvivio.customer.R;
import app.helpers.AppUtils;

import java.util.List;

public class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.Holder> {

    Context context;
    List<UserAddressPOJO.Address> addresses;
    private SavedAddressActivity.ItemActionListener listener;

    public SavedAddressAdapter(Context c, List<UserAddressPOJO.Address> addresses, SavedAddressActivity.ItemActionListener itemActionListener) {
        this.context = c;
        this.addresses = addresses;
        this.listener = itemActionListener;
    }

    /**
     * Nothing is reported when the dialog opens; onDeleteConfirmed runs only when the click
     * handler passed here fires.
     */
    private void onDeleteClick(int position, View view) {
        AppUtils.buildTwoButtonDialog(context,
                context.getString(R.string.delete_address),
                context.getString(R.string.delete_address_confirm),
                context.getString(R.string.yes_delete),
                "",
                (dialog, which) -> onDeleteConfirmed(position, dialog, which), null, null, false);
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        // true marks a delete; this adapter never changes its own list.
        listener.onItemAction(position, true);
    }

    private void onEditClick(int position, View view) {
        // false marks an edit; the position is the one captured when the row was bound.
        listener.onItemAction(position, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        UserAddressPOJO.Address address = addresses.get(position);
        // A null or empty street address drops the first line, which leaves two lines: the city,
        // then the district or subdistrict.
        if (address.address == null || address.address.isEmpty()) {
            // A non-null, non-empty place is shown under the district title; otherwise the
            // subdistrict is shown under its own title.
            if (address.place != null && ! address.place.isEmpty()) {
                holder.tvAddress.setText(context.getString(R.string.city_title) + " - " + address.city + "\n" +
                        context.getString(R.string.district_title) + " - " + address.place);
            }
            else {
                holder.tvAddress.setText(context.getString(R.string.city_title) + " - " + address.city + "\n" +
                        context.getString(R.string.subdistrict) + " - " + address.subdistrict);
            }
        }
        else {
            // With address "12 Main St", city "Springfield" and place "North", the text is three
            // lines: "12 Main St", then the city title with " - Springfield", then the district
            // title with " - North".
            if (address.place != null && ! address.place.isEmpty()) {
                holder.tvAddress.setText(address.address + "\n" +
                        context.getString(R.string.city_title) + " - " + address.city + "\n" +
                        context.getString(R.string.district_title) + " - " + address.place);
            }
            else {
                holder.tvAddress.setText(address.address + "\n" +
                        context.getString(R.string.city_title) + " - " + address.city + "\n" +
                        context.getString(R.string.subdistrict) + " - " + address.subdistrict);
            }
        }
        // Both listeners capture the position at bind time, and a tap reports that index.
        holder.ivEdit.setOnClickListener(view -> onEditClick(position, view));
        holder.ivDelete.setOnClickListener(view -> onDeleteClick(position, view));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_saved_address, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
