/*
 * Shows admin messages in a vertical list. onCreate sets the title, gives the list a linear layout
 * manager, resets the unread notification count and requests the messages. The success callback
 * casts the body to MessagesPOJO and installs a new MessagesAdapter over its data. Each onResume
 * also sends a local broadcast whose action is the unread-count key, so receivers registered for
 * that action are notified.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.MessagesAdapter;
import com.selvivio.customer.pojoclasses.MessagesPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Response;

public class MessagesActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTilte;

    @BindView(R.id.rv_messages)
    RecyclerView recyclerView;


    @OnClick
    public void ivBackClick(){
        onBackPressed();
    }

    private void onMessagesResponse(Object body, Response response){
        showMessages((MessagesPOJO)body);
    }


    private void sendRefreshBroadcast(){
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Const.unreadNotificationCountKey));
    }

    public void showMessages(MessagesPOJO pojo){
        // A fresh adapter replaces any earlier one each time messages arrive, and pojo.data is
        // passed as it is.
        recyclerView.setAdapter(new MessagesAdapter(mContext,pojo.data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_messages);
        tvTilte.setText(getString(R.string.messages));
        // The layout manager is set before any adapter arrives, because a RecyclerView without one
        // lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The reset comes before the fetch, so the count is cleared even if the request fails.
        Const.resetUnreadNotificationCount(MessagesActivity.this);
        new ServerRequest<>(mContext,Const.fetchAdminMessages(mContext)).setOnSuccess((body, response) -> onMessagesResponse(body,response)).call();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(MessagesActivity.this,"MessagesActivity");
        // On first display this runs after the reset in onCreate, because onResume follows
        // onCreate.
        sendRefreshBroadcast();
    }
}
