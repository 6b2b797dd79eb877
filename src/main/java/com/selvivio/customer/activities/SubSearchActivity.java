/*
 * Searches sub-services as the user types and falls back to the saved search history when the
 * field is blank. Each text change either redraws the history or sends a search, and every reply
 * replaces the list's adapter. HomeSearchAdapter reports taps and deletions back through
 * SearchListener. A tap saves the choice into BookingPrefs and opens PreRequestChartData. A
 * deletion rewrites the stored history and redraws it.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.HomeSearchAdapter;
import com.selvivio.customer.pojoclasses.SearchResultPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Searches the sub-services of the booking city as the user types. With no text it lists the
 * search history; a result opens its price chart and joins the history.
 */
public class SubSearchActivity extends BaseActivity implements HomeSearchAdapter.SearchListener {
    private EditText etSearch;
    private RecyclerView rcvSearch;
    private View llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_sub_search);
        etSearch = findViewById(R.id.etSearch);
        rcvSearch = findViewById(R.id.rcvSearch);
        llEmpty = findViewById(R.id.llEmpty);
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends its own request for the trimmed text. Text that is blank after
                // trimming goes back to the history.
                search(s.toString().trim());
            }
        });
        showHistory();
    }

    private void showHistory() {
        List<SearchResultPOJO.Result> history = Const.getSearchHistory(mContext);
        // History entries are flagged so that a tap on one skips the enable check and does not add
        // it to the history again.
        for (SearchResultPOJO.Result result : history) result.isHistory = true;
        llEmpty.setVisibility(View.GONE);
        // The history adapter is given "" as its query text.
        rcvSearch.setAdapter(new HomeSearchAdapter(mContext, history, "").setSearchListener(this));
    }

    private void search(String query) {
        if (query.isEmpty()) {
            showHistory();
            return;
        }
        // No loading UI is shown, and replies can arrive in any order; showResults drops the ones
        // that are out of date.
        new ServerRequest<SearchResultPOJO>(mContext, Const.requestSearch(mContext, query))
                .setOnSuccess((data, response) -> showResults(data, query))
                .call();
    }

    /**
     * Only the reply to the text still in the field is shown; earlier replies arrive too late.
     */
    private void showResults(SearchResultPOJO data, String query) {
        // For example, if the field went from "ab" to "abc", a late reply for "ab" is ignored.
        if (!query.equals(etSearch.getText().toString().trim())) return;
        boolean empty = data.list == null || data.list.isEmpty();
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rcvSearch.setAdapter(new HomeSearchAdapter(mContext, data.list, query).setSearchListener(this));
    }

    @Override
    public void onSearchItemClick(SearchResultPOJO.Result result, String query) {
        // A fresh result whose enable flag is not "1" only shows a toast, its name followed by a
        // fixed suffix, and opens nothing.
        if (!result.isHistory && !"1".equals(result.enable)) {
            AppUtils.showToast(mContext, result.name + " (به زودی)");
            return;
        }
        // Only fresh results go into the search history and the searched texts, so tapping a
        // history entry does not add it here again.
        if (!result.isHistory) {
            Const.addSearchHistory(mContext, result);
            Const.addSearchedTexts(mContext, Collections.singletonList(query));
        }
        // The main service, the sub-service id and the sub-service name are saved before the chart
        // opens. The id is also passed as an intent extra.
        new BookingPrefs(mContext).save(Const.selectedMainServiceKey, result.serviceId);
        new BookingPrefs(mContext).save(Const.selectedSubServiceKey, result.id);
        new BookingPrefs(mContext).save(Const.selectedSubServiceTextKey, result.name);
        startActivity(new Intent(mContext, PreRequestChartData.class).putExtra(Const.intentSubServiceIdKey, result.id));
        AppUtils.applyForwardTransition(mContext);
    }

    @Override
    public void onSearchItemDelete(SearchResultPOJO.Result result) {
        List<SearchResultPOJO.Result> history = Const.getSearchHistory(mContext);
        // i-- steps back after a removal, so the element that moves into that place is checked
        // too. For ids [a, a, b] and a deleted a: both a entries go, and b stays.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).id.equals(result.id)) history.remove(i--);
        }
        // The filtered list replaces the stored history, and then the history is drawn again from
        // storage.
        Const.saveSearchHistory(mContext, history);
        showHistory();
    }
}
