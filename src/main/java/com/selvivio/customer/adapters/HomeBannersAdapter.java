/*
 * Shows home-screen banners, each with a main image, an optional subject line and an optional
 * title image, all loaded with Glide from paths appended to Const.webrootUrl. The banner list is
 * held as given. A tap on the main image logs an event and then opens the banner's link in
 * whatever app handles ACTION_VIEW.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.List;

public class HomeBannersAdapter extends RecyclerView.Adapter<HomeBannersAdapter.Holder> {

    List<HomeDataPOJO.Banner> banners;
    Context context;

    public HomeBannersAdapter(Context context, List<HomeDataPOJO.Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder hold, int position) {
        final HomeDataPOJO.Banner b = banners.get(position);
        // Only positive sizes are written to ivBanner's layout params; zero or negative leaves the
        // current value in place.
        if (b.first_banner_width > 0) {
            hold.ivBanner.getLayoutParams().width = b.first_banner_width;
        }
        if (b.first_banner_height > 0) {
            hold.ivBanner.getLayoutParams().height = b.first_banner_height;
        }
        // The subject and the title image are each shown only when their string is non-empty and
        // set to GONE otherwise, so rows without them take no space.
        if (!b.bannersSubject.isEmpty()) {
            hold.tvSubject.setVisibility(View.VISIBLE);
            hold.tvSubject.setText(b.bannersSubject);
        } else {
            hold.tvSubject.setVisibility(View.GONE);
        }
        if (!b.bannersImage.isEmpty()) {
            hold.imgBannerTitle.setVisibility(View.VISIBLE);
            // Image paths are appended to Const.webrootUrl; dontAnimate shows the title image
            // without Glide's default transition.
            Glide.with(context).load(Const.webrootUrl + b.bannersImage).dontAnimate().into(hold.imgBannerTitle);
        } else {
            hold.imgBannerTitle.setVisibility(View.GONE);
        }
        Glide.with(context).load(Const.webrootUrl + b.img).into(hold.ivBanner);
        hold.ivBanner.setOnClickListener(v -> onBannerClick(b, v));
    }

    private void onBannerClick(HomeDataPOJO.Banner b, View v) {
        // An empty link makes the tap a no-op: no event is logged and nothing is opened.
        if (!b.first_banner_link.isEmpty()) {
            Bundle params = new Bundle();
            params.putString("PAGE", "HomeBanner");
            AppUtils.trackEvent(context, "provider_referral_n", "muchs", params, "home_banner");
            Intent is = new Intent(Intent.ACTION_VIEW);
            // The link is passed as a URI to an ACTION_VIEW intent, so the system chooses the app
            // that opens it.
            is.setData(Uri.parse(b.first_banner_link));
            context.startActivity(is);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View hold = LayoutInflater.from(context).inflate(R.layout.row_home_banner, parent, false);
        return new Holder(hold);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.imgBannerTitle)
        ImageView imgBannerTitle;
        @BindView(R.id.tvSubject)
        TextView tvSubject;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
