/*
 * Lets the user pick one of the quotes passed as JSON in the QUOTES_LIST extra and accepts it for
 * the booking in BOOKING_ID. Gson parses the quotes into OpenDetailPOJO.Quote objects, which
 * SelectQuotesAdapter shows. Continue reads the adapter's selected provider id, logs an event and
 * sends a status change at levelFive. On success the booking id is stored as the selected request
 * and RESULT_OK goes back to the caller.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import com.google.gson.reflect.TypeToken;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.SelectQuotesAdapter;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import java.util.List;

import retrofit2.Response;

public class SelectQuoteActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTilte;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btContinue)
    Button btContinue;


    String bookingId;

    SelectQuotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.select_quotes_activity);

        tvTilte.setText("انتخاب پیشنهاد");

        this.bookingId = getIntent().getStringExtra("BOOKING_ID");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String quotesListJson = getIntent().getStringExtra("QUOTES_LIST");

        // The TypeToken keeps the generic list type at runtime so Gson builds Quote objects; a
        // null extra gives a null list.
        List<OpenDetailPOJO.Quote> quotesList = new Gson().fromJson(quotesListJson, new TypeToken<List<OpenDetailPOJO.Quote>>(){}.getType());

        adapter = new SelectQuotesAdapter(this, quotesList);
        recyclerView.setAdapter(adapter);

        btContinue.setOnClickListener(this::onAcceptClick);



    }

    private void onAcceptClick(View v) {
        // An empty selected id means no quote is chosen, so a toast asks for a choice and no
        // request is sent.
        if(!adapter.getSelectedId().isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
            bundle.putString("PROVIDER_ID", adapter.getSelectedId());
            // The event label is the selected sub-service text, a dash separator and the provider
            // id.
            AppUtils.trackEvent(mContext,
                    "quote_call_accept", "xcpgd",
                    bundle, tinyDB.getString(Const.selectedSubServiceTextKey) + Const.dashSeparator +
                            adapter.getSelectedId());

            acceptQuote(Const.levelFive, adapter.getSelectedId(), bookingId);
        }else {
            Toast.makeText(mContext, "لطفا یک پیشنهاد را انتخاب کنید",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "SelectQuoteActivity");
    }



    /**
     * Sends the status change with empty strings for the last two arguments; the response reaches
     * onQuoteAccepted through onQuoteAcceptResponse.
     */
    public void acceptQuote(String level, String providerId, String requestId) {
        new ServerRequest<>(mContext,
                Const.requestChangeBookingStatus(mContext, providerId, requestId, level, "", ""))
                .setOnSuccess(this::onQuoteAcceptResponse).showLoading().call();
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }


    /**
     * Only success matters here: it stores the booking as the selected request, then returns
     * RESULT_OK and closes.
     */
    public void onQuoteAccepted(GeneralPOJO acceptPOJO) {

        new BookingPrefs(mContext).putString(Const.selectedRequestKey, bookingId);
        setResult(RESULT_OK);
        finish();


    }


    private void onQuoteAcceptResponse(Object pojoObj, Response responseObj) {
        onQuoteAccepted((GeneralPOJO) pojoObj);
    }

}
