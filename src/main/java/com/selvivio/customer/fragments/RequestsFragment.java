/*
 * Shows the customer's bookings as a paged list, and shows it only when Const.isPreUserRegistered
 * holds; otherwise it shows the empty page. onCreateView binds the views and calls setupList,
 * which installs the adapter, swipe-to-refresh and an endless-scroll listener; onResume and
 * swipe-to-refresh reset paging and reload page one. Each fetch goes through loadRequests, whose
 * success callback passes the result to showRequests, which appends bookings, switches between the
 * list and the empty views, and adds or removes the adapter's loading row. The scroll listener and
 * showRequests share the paging fields, so a reset must run before a page-one request. Tapping a
 * booking stores its id in BookingPrefs and opens a detail screen chosen by its status.
 */
package com.selvivio.customer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.BookingDetailActivity;
import com.selvivio.customer.activities.DetailsCloseActivity;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.LoginActivity;
import com.selvivio.customer.adapters.MyAllRequestAdapter;
import com.selvivio.customer.pojoclasses.RequestsPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.util.List;

import pagination.EndlessScrollListener;

import retrofit2.Response;

/**
 * The adapter receives this fragment as its click listener and calls onRequestClick with the
 * tapped booking.
 */
public class RequestsFragment extends BaseFragment implements MyAllRequestAdapter.OnRequestClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rcvItems)
    RecyclerView rcvItems;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llEmptyPage)
    ConstraintLayout llEmptyPage;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.llSafeGuide)
    ConstraintLayout llSafeGuide;

    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Stays null until setupList takes its registered branch; notifyAdapterChanged checks for
     * null, but showRequests expects it to be set.
     */
    MyAllRequestAdapter adapter;


    // PAGINATION
    private boolean refreshing = false;
    /**
     * The 1-based page number sent with the next request; loadMoreItems increments it before
     * fetching.
     */
    private int page = 1;
    /**
     * Set once the last page is shown, or when a later page comes back empty; isLastPage reports
     * it so the scroll listener stops asking for more.
     */
    private boolean lastPageReached = false;
    /**
     * Taken from the response only on the first load after a reset, so later pages cannot change
     * it.
     */
    private int pageCount = 1;
    /**
     * True while a next-page request is in flight, reported by isLoading; showRequests clears it.
     */
    private boolean loadingMore = false;
    boolean firstLoad = true;
    /**
     * Request code passed to startActivityForResult for the open and closed detail screens.
     */
    public static int detailsRequestCode = 223;

    /**
     * Requests the current page; showLoader true passes a ResponseRetryUi on root, false passes
     * null, so resets pass true and scroll loads pass false.
     */
    private void loadRequests(boolean showLoader) {
        new ServerRequest<>(mContext, Const.fetchMyBookings(mContext, String.valueOf(page)))
                .setOnSuccess(this::onRequestsLoaded)
                .showLoading(showLoader ? new ResponseRetryUi(root) : null)
                .call();
    }

    /**
     * The cast throws ClassCastException if the request delivers anything other than a
     * RequestsPOJO.
     */
    private void onRequestsLoaded(Object response, Response call) {
        showRequests((RequestsPOJO) response);
    }

    /**
     * Stops the pull-to-refresh spinner at once, so the reload shows only the loader that
     * resetAndLoad asks for.
     */
    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        resetAndLoad();
    }

    /**
     * Storing "1" keeps the guide hidden later, because showRequests shows it only while the
     * stored value is empty.
     */
    private void onSafeGuideClose(View view) {
        llSafeGuide.setVisibility(View.GONE);
        Const.setShowSafeGuide(mContext, "1");
    }

    private void onSafeGuideClick(View view) {
        showInfo();
    }

    private void notifyAdapterChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Relies on getActivity() being non-null when called.
     */
    private void notifyAdapterOnUi() {
        getActivity().runOnUiThread(this::notifyAdapterChanged);
    }

    /**
     * refreshing is set first so the next showRequests clears the old bookings before it appends
     * page one.
     */
    private void resetAndLoad() {
        refreshing = true;

        resetPaging();
        loadRequests(true);
    }

    private void resetPaging() {
        pageCount = 1;
        page = 1;

        lastPageReached = false;
        loadingMore = false;
        firstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isHidden() is true, nothing below runs: no tracking and no reload.
        if (isHidden()) return;

        AppUtils.noop(mContext, "RequestsFragment");

        // This cast throws ClassCastException unless getActivity() returns a HomeActivity.
        if (Const.isChatNewBadge(mContext)) {
            ((HomeActivity) getActivity()).fetchCounts();
        }

        // Unregistered users have a null adapter, so no reload is attempted for them.
        if (Const.isPreUserRegistered(mContext)) {
            resetAndLoad();
        }
    }

    /**
     * With pageCount 3: page 1 adds its items plus a loading row; page 2 removes that row,
     * appends, and adds a new one; page 3 removes it, appends, and sets lastPageReached because 3
     * < 3 is false.
     */
    public void showRequests(RequestsPOJO requestsPOJO) {

        // Runs only after a reset, emptying the adapter before the fresh first page is added.
        if (refreshing) {
            refreshing = false;
            adapter.clearBookings();
            notifyAdapterOnUi();
        }

        // An empty first page hides the list and the guide whatever the stored guide flag says.
        if (requestsPOJO.data.booking.size() == 0) {
            // An empty later page ends pagination: the trailing loading row goes, and the list
            // already shown stays.
            if (page != 1) {
                adapter.removeLoading();
                notifyAdapterOnUi();
                lastPageReached = true;
                loadingMore = false;
                return;
            }
            rcvItems.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            llSafeGuide.setVisibility(View.GONE);
        } else {
            if (Const.getShowSafeGuide(mContext).isEmpty()) {
                llSafeGuide.setVisibility(View.VISIBLE);
            }
            rcvItems.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            List<RequestsPOJO.Booking> items = requestsPOJO.data.booking;

            if (firstLoad) {
                firstLoad = false;
                rcvItems.setVisibility(View.VISIBLE);
                llEmptyPage.setVisibility(View.GONE);

                pageCount = requestsPOJO.data.pageCount;
            }


            // From page 2 on, the loading row added after the previous page must go before the new
            // items are appended.
            if (page != 1) adapter.removeLoading();
            adapter.addBookings(items);

            notifyAdapterOnUi();

            if (page < pageCount) adapter.addLoading();
            else lastPageReached = true;
            loadingMore = false;

        }

    }

    /**
     * The registered branch wires the list, refresh and paging; the other branch only shows the
     * empty page and leaves adapter null.
     */
    public void setupList() {
        if (Const.isPreUserRegistered(mContext)) {
            rcvItems.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.GONE);
            rcvItems.setLayoutManager(new LinearLayoutManager(mContext));

            // This same manager instance is handed to the EndlessScrollListener below.
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            rcvItems.setLayoutManager(llManager);
            rcvItems.setItemAnimator(new DefaultItemAnimator());
            rcvItems.setHasFixedSize(true);
            adapter = new MyAllRequestAdapter(mContext, RequestsFragment.this);
            rcvItems.setAdapter(adapter);

            notifyAdapterOnUi();

            swipeRefresh.setOnRefreshListener(this::onRefresh);

            // Pagination
            EndlessScrollListener endlessScrollListener = new EndlessScrollListener(llManager) {

                @Override
                public boolean isLastPage() {
                    return lastPageReached;
                }

                @Override
                public boolean isLoading() {
                    return loadingMore;
                }

                @Override
                protected void loadMoreItems() {
                    loadingMore = true;

                    page = page + 1;
                    loadRequests(false);
                }
            };

            rcvItems.addOnScrollListener(endlessScrollListener);


            // Html.fromHtml turns the inline bold, coloured-font and line-break markup into styled
            // text for the guide banner.
            tvText.setText(Html.fromHtml("<b>با مطالعه <font color=\"#009fd9\">راهنمای استفاده امن از \"کارآسان\"</font> آسوده تر خدمت دریافت کنید.<br />کارآسان\" هیچ گونه منفعت و مسئولیتی در قبال دریافت خدمت شما ندارد.</b>"));
            imgClose.setOnClickListener(this::onSafeGuideClose);
            llSafeGuide.setOnClickListener(this::onSafeGuideClick);

        } else {
            llSafeGuide.setVisibility(View.GONE);
            rcvItems.setVisibility(View.GONE);
            llEmptyPage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Statuses "0", "5" and "15" open DetailsOpenActivity for a result, "8" opens
     * DetailsCloseActivity for a result, and any other status opens BookingDetailActivity without
     * one; the id is stored first in every case.
     */
    @Override
    public void onRequestClick(RequestsPOJO.Booking booking) {
        if (booking.booking.bookStatus.equals("0") || booking.booking.bookStatus.equals("5") || booking.booking.bookStatus.equals("15")) {
            new BookingPrefs(mContext).putString(Const.selectedRequestKey, booking.booking.id);
            startActivityForResult(new Intent(mContext, DetailsOpenActivity.class),
                    detailsRequestCode);
        } else {
            new BookingPrefs(mContext).putString(Const.selectedRequestKey, booking.booking.id);
            if (booking.booking.bookStatus.equals("8"))
                startActivityForResult(new Intent(mContext, DetailsCloseActivity.class),
                        detailsRequestCode);
            else startActivity(new Intent(mContext, BookingDetailActivity.class));
        }
    }

    public void showInfo() {
        AppUtils.openUrl(getContext(), Const.safetyNoticeUrl);
    }

    /**
     * Called from onCreateView, so the event fires each time the view is created.
     */
    public void logScreenSeen() {
        AppUtils.trackEvent(mContext, "Request_Activity_Seen", "htcox", null, "");
    }

    /**
     * RequestsFragment_ViewBinding attaches this method to tvSearch.
     */
    @OnClick
    public void onSearchClick() {
        openActivity(LoginActivity.class, false, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logScreenSeen();
        View rootView = inflater.inflate(R.layout.fragment_requests, container, false);
        ButterKnife.bind(this, rootView);
        // setupList reads the bound views, so it must run after ButterKnife.bind.
        setupList();
        tvTitle.setText(R.string.have_you_been_serviced);
        ivBack.setVisibility(View.GONE);

        // Setting the flag to "0" before navigating means a stored "open" or "close" request is
        // acted on only once.
        if (Const.isPreUserRegistered(mContext) && Const.getGoBookingDetail(mContext).equals("open")) {
            Const.saveGoBookingDetail(mContext, "0");
            startActivity(new Intent(mContext, DetailsOpenActivity.class)
                    .putExtra("refresh", true));
        } else if (Const.isPreUserRegistered(mContext) && Const.getGoBookingDetail(mContext).equals("close")) {
            Const.saveGoBookingDetail(mContext, "0");
            openActivity(DetailsCloseActivity.class, false, false);
        }

        return rootView;
    }
}
