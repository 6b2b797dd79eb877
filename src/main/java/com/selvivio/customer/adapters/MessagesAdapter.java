/*
 * Shows a list of notification messages. Each row is inflated from item_message, and the Holder
 * constructor attaches its three text views through ButterKnife. onBindViewHolder then fills in
 * the title, the message, and the created value converted by AppUtils.toJalali. The adapter keeps
 * the list reference it is given and never changes the list itself.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.MessagesPOJO;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.Holder> {
    Context context;
    List<MessagesPOJO.Data> items;

    public MessagesAdapter(Context context, List<MessagesPOJO.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list that was passed in, so the list must not be
        // null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        // Every item must have a non-null Notification, because its fields are read without a
        // check.
        MessagesPOJO.Data item = items.get(i);
        holder.tvTitle.setText(item.Notification.title);
        holder.tvDes.setText(item.Notification.message);
        holder.tvTime.setText(AppUtils.toJalali(item.Notification.created));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            // Binding happens once for each created holder, which makes the three fields ready for
            // every later onBindViewHolder call that reuses this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
