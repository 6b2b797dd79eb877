/*
 * Shows the sub-services of one category and loads them in pages as the list is scrolled. onCreate
 * builds both lists and requests page 1. onFirstPageLoaded fills the title, the popular row and
 * the first rows, and stores how many pages exist. Each later scroll to the end calls
 * loadNextPage, which fetches one more page at a time. The fields page, pageCount and loading
 * decide when another request may start.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.AllServiceSubAdapter;
import com.selvivio.customer.adapters.HomePopularSubAdapter;
import com.selvivio.customer.pojoclasses.AllServiceSub;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import retrofit2.Response;

/**
 * The sub-services of one category (extra CAT_ID) in the booking city: its popular ones in a row
 * and the others by page, the next page loading when the list is scrolled to its end.
 */
public class SubCatActivity extends BaseActivity {
    private String categoryId;
    /**
     * The number of the last page appended to the list; it starts at 1 because onCreate always
     * requests page "1" first.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Set while a next-page request is in flight. Scrolling at the list's end fires onScrolled
     * many times, and this flag keeps that to a single request.
     */
    private boolean loading = false;
    private TextView tvTitle;
    private View popularLayout;
    private HomePopularSubAdapter popularAdapter;
    private AllServiceSubAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_sub_cat);
        categoryId = getIntent().getStringExtra("CAT_ID");
        tvTitle = findViewById(R.id.tvTitle);
        popularLayout = findViewById(R.id.llPopular);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        RecyclerView rcvPopular = findViewById(R.id.rcvPopular);
        rcvPopular.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        popularAdapter = new HomePopularSubAdapter(this);
        rcvPopular.setAdapter(popularAdapter);
        RecyclerView rcvSubServices = findViewById(R.id.rcvSubServices);
        rcvSubServices.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllServiceSubAdapter(this);
        rcvSubServices.setAdapter(adapter);
        rcvSubServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once nothing is left below, so this runs on
                // every scroll event at the very end of the list.
                if (!recyclerView.canScrollVertically(1)) loadNextPage();
            }
        });
        // Only the first page gets the retry UI over the whole screen; later pages show progress
        // through the adapter's extra item instead.
        new ServerRequest<AllServiceSub>(mContext, Const.requestSubServices(mContext, categoryId, "1"))
                .setOnSuccess(this::onFirstPageLoaded)
                .showLoading(new ResponseRetryUi(findViewById(R.id.root)))
                .call();
    }

    private void onFirstPageLoaded(AllServiceSub data, Response response) {
        // A missing pageCount counts as one page, which turns paging off. With pageCount 3,
        // scrolling loads page 2 and then page 3, and then stops because page >= pageCount.
        pageCount = data.pageCount == null ? 1 : data.pageCount;
        tvTitle.setText(data.data.subject);
        boolean hasPopular = data.data.popular != null && !data.data.popular.isEmpty();
        popularLayout.setVisibility(hasPopular ? View.VISIBLE : View.GONE);
        if (hasPopular) popularAdapter.setPopularItems(data.data.popular);
        if (data.data.subservices != null) adapter.addSubservices(data.data.subservices);
    }

    private void loadNextPage() {
        // This also returns before the first reply arrives, because page and pageCount both start
        // at 1.
        if (loading || page >= pageCount) return;
        loading = true;
        // The extra item is removed again on both success and failure.
        adapter.addNewItem();
        // The request is for page + 1, but page only moves forward on success, so a failed page is
        // asked for again on the next scroll to the end.
        new ServerRequest<AllServiceSub>(mContext, Const.requestSubServices(mContext, categoryId, String.valueOf(page + 1)))
                .setOnSuccess(this::onNextPageLoaded)
                .setOnFail((response, call) -> {
                    adapter.removeNewItem();
                    loading = false;
                })
                .call();
    }

    private void onNextPageLoaded(AllServiceSub data, Response response) {
        // The extra item is taken out before the new rows are appended.
        adapter.removeNewItem();
        page++;
        loading = false;
        if (data.data.subservices != null) adapter.addSubservices(data.data.subservices);
    }
}
