/*
 * Connects HomeFragment's view fields to views found by id in the inflated layout, and routes taps
 * to the fragment's handlers. The constructor looks up each required view and casts it to the
 * field's type. For the search text, search icon, orders banner, requests row and close button, it
 * installs debouncing click listeners that call goSearch, onGoRequestsClick or onCloseBannerClick.
 * The five clickable views are kept in fields so that unbind can remove their listeners. unbind
 * nulls every bound field and can succeed only once. Fragment code that uses these fields must run
 * after construction and before unbind.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvivio.customer.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private HomeFragment target;
    /**
     * These views are kept only so that unbind can clear their click listeners later.
     */
    private View searchView;
    private View requestsView;
    private View homeBannerView;
    private View closeBannerView;
    private View searchIconView;

    /**
     * source is the root of the inflated layout. A required lookup throws when the id is missing
     * or the view has a different type, so a layout change shows up here at bind time.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.viewPagerCategory = Utils.findRequiredViewAsType(source, R.id.vpHomeWithViewPager, "field 'viewPagerCategory'", ViewPager.class);
        target.tbIndicator = Utils.findRequiredViewAsType(source,  R.id.tbIndicator, "field 'tbIndicator'", TabLayout.class);
        target.rcvBody = Utils.findRequiredViewAsType(source,  R.id.rcvBody, "field 'rcvBody'", RecyclerView.class);
        // The search text is looked up once and used both as the etSearch field and as a click
        // source. The description names both uses for the error message.
        View searchView = Utils.findRequiredView(source,  R.id.tvSearch, "field 'etSearch' and method 'goSearch'");
        target.etSearch = Utils.castView(searchView,  R.id.tvSearch, "field 'etSearch'", TextView.class);
        this.searchView = searchView;
        // The debouncing listener ignores rapid repeat taps. It passes the view along so that
        // goSearch can tell the text from the icon by id.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goSearch(v);
            }
        });

        target.spCity = Utils.findRequiredViewAsType(source,  R.id.spCity, "field 'spCity'", TextView.class);

        target.iconCity = Utils.findRequiredViewAsType(source,  R.id.iconCity, "field 'iconCity'", ImageView.class);

        target.rcvBanners = Utils.findRequiredViewAsType(source,  R.id.rcvBanners, "field 'rcvBanners'", RecyclerView.class);

        target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);

        target.ivInstagram = Utils.findRequiredViewAsType(source,  R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);

        target.ivBlog = Utils.findRequiredViewAsType(source,  R.id.ivBlog, "field 'ivBlog'", ImageView.class);

        // Like the search text, the orders banner is both a field and a click source, and its taps
        // open the requests screen.
        View homeBannerView = Utils.findRequiredView(source,  R.id.llHomeBanner, "field 'llHomeBanner' and method 'onGoRequestsClick'");
        target.llHomeBanner = Utils.castView(homeBannerView,  R.id.llHomeBanner, "field 'llHomeBanner'", CardView.class);
        this.homeBannerView = homeBannerView;
        homeBannerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onGoRequestsClick();
            }
        });

        target.tvBannerText = Utils.findRequiredViewAsType(source, R.id.tvBannerText, "field 'tvBannerText'", TextView.class);

        target.scrReviewContainer = Utils.findRequiredViewAsType(source,  R.id.scrReviewContainer, "field 'scrReviewContainer'", HorizontalScrollView.class);

        target.lytHomeReviewsContainer = Utils.findRequiredViewAsType(source,  R.id.lytHomeReviewsContainer, "field 'lytHomeReviewsContainer'", LinearLayout.class);

        target.lytScrollToBottom = Utils.findRequiredViewAsType(source,  R.id.lytScrollToBottom, "field 'lytScrollToBottom'", LinearLayout.class);

        target.srcHomeItemsContainer = Utils.findRequiredViewAsType(source,  R.id.srcHomeItemsContainer, "field 'srcHomeItemsContainer'", NestedScrollView.class);

        target.tvInfo = Utils.findRequiredViewAsType(source,  R.id.tvInfo, "field 'tvInfo'", TextView.class);

        target.llSchInfo = Utils.findRequiredViewAsType(source,  R.id.llSchInfo, "field 'llSchInfo'", ConstraintLayout.class);

        target.crdRootInfoBanner = Utils.findRequiredViewAsType(source,  R.id.crdRootInfoBanner, "field 'crdRootInfoBanner'", CardView.class);

        // infoBanner is stored as a plain View with no cast, because only its visibility is
        // changed.
        target.infoBanner = Utils.findRequiredView(source,  R.id.infoBanner, "field 'infoBanner'");

        target.root = Utils.findRequiredViewAsType(source,  R.id.root, "field 'root'", RelativeLayout.class);
        // The requests row has no field in the fragment. It is looked up only so that its taps can
        // reach onGoRequestsClick.
        View requestsView = Utils.findRequiredView(source,  R.id.llRequests, "method 'onGoRequestsClick'");
        this.requestsView = requestsView;
        requestsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onGoRequestsClick();
            }
        });

        // The close button likewise has no field, and its taps hide the orders banner.
        View closeBannerView = Utils.findRequiredView(source,  R.id.btnCloseProvinceCityBanner, "method 'onCloseBannerClick'");
        this.closeBannerView = closeBannerView;
        closeBannerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCloseBannerClick();
            }
        });

        // The search icon shares goSearch with the search text, and the id check in goSearch
        // chooses the event to log.
        View searchIconView = Utils.findRequiredView(source,  R.id.imgSearch, "method 'goSearch'");
        this.searchIconView = searchIconView;
        searchIconView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goSearch(v);
            }
        });

    }

    /**
     * Clears target before touching anything else, so a second call throws IllegalStateException
     * instead of running on nulls.
     */
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field on the fragment is nulled here, so fragment code that touches them
        // after unbind gets null references.
        target.viewPagerCategory = null;
        target.tbIndicator = null;
        target.rcvBody = null;
        target.etSearch = null;

        target.spCity = null;

        target.iconCity = null;

        target.rcvBanners = null;

        target.llLocation = null;

        target.ivInstagram = null;

        target.ivBlog = null;

        target.llHomeBanner = null;

        target.tvBannerText = null;

        target.scrReviewContainer = null;

        target.lytHomeReviewsContainer = null;

        target.lytScrollToBottom = null;

        target.srcHomeItemsContainer = null;

        target.tvInfo = null;

        target.llSchInfo = null;

        target.crdRootInfoBanner = null;

        target.infoBanner = null;

        target.root = null;
        // The anonymous listeners hold target. Removing them stops the views from keeping a
        // reference to the fragment after unbind.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.homeBannerView.setOnClickListener(null);
        this.homeBannerView = null;
        this.requestsView.setOnClickListener(null);
        this.requestsView = null;
        this.closeBannerView.setOnClickListener(null);
        this.closeBannerView = null;
        this.searchIconView.setOnClickListener(null);
        this.searchIconView = null;
    }
}
