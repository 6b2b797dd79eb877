/*
 * Builds and refreshes the home screen. When the fragment resumes while visible, refreshHomeState
 * checks stored preferences and then either calls onCityMissing or asks ServerRequest for home
 * data for the saved booking city. The result is stored in homeData by onHomeDataLoaded, and
 * bindHomeData fills the reviews strip, info text, banners, the category pager and the subservice
 * list from it. Tapping the city or location opens StateActivity with stateRequestCode, and
 * onActivityResult saves the chosen city and reloads. The pendingRefresh flag is set when data was
 * already shown at refresh time, and it makes the next bind update only the reviews.
 */
package com.selvivio.customer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.PreRatingActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.activities.StateActivity;
import com.selvivio.customer.activities.SubSearchActivity;
import com.selvivio.customer.adapters.HomeBannersAdapter;
import com.selvivio.customer.adapters.HomeSubRootAdapter;
import com.selvivio.customer.pojoclasses.BannerInfoPOJO;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;
import app.helpers.ErrorHighlighter;

import app.ui.BannerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rcvBody)
    RecyclerView rcvBody;
    @BindView(R.id.tvSearch)
    TextView etSearch;
    @BindView(R.id.spCity)
    TextView spCity;
    @BindView(R.id.iconCity)
    ImageView iconCity;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rcvBanners)
    RecyclerView rcvBanners;

    @BindView(R.id.ivInstagram)
    ImageView ivInstagram;
    @BindView(R.id.ivBlog)
    ImageView ivBlog;
    @BindView(R.id.llHomeBanner)
    CardView llHomeBanner;
    @BindView(R.id.tvBannerText)
    TextView tvBannerText;
    @BindView(R.id.scrReviewContainer)
    HorizontalScrollView scrReviewContainer;
    @BindView(R.id.lytHomeReviewsContainer)
    LinearLayout lytHomeReviewsContainer;
    @BindView(R.id.lytScrollToBottom)
    LinearLayout lytScrollToBottom;
    @BindView(R.id.srcHomeItemsContainer)
    NestedScrollView srcHomeItemsContainer;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.llSchInfo)
    ConstraintLayout llSchInfo;
    @BindView(R.id.crdRootInfoBanner)
    CardView crdRootInfoBanner;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.vpHomeWithViewPager)
    ViewPager viewPagerCategory;
    @BindView(R.id.tbIndicator)
    TabLayout tbIndicator;
    @BindView(R.id.infoBanner)
    View infoBanner;
    /**
     * The last city id accepted from StateActivity. It starts empty and is compared in
     * onActivityResult, so picking the same city again does not trigger a reload.
     */
    String cityId = "";
    /**
     * Stays null until the first successful load. loadHomeData uses the null case to decide
     * whether to show a retry UI, and refreshHomeState uses the non-null case to set
     * pendingRefresh.
     */
    HomeDataPOJO homeData;
    ErrorHighlighter scrollHintHelper = new ErrorHighlighter();
    /**
     * Both the city text and the location row start StateActivity with this code, so
     * onActivityResult treats the two the same way.
     */
    private final int stateRequestCode = 234;
    /**
     * bindHomeData runs on every load. This guard keeps the touch listener, the click listener and
     * the delayed hint from being set up more than once per fragment instance.
     */
    private boolean scrollListenerAttached = false;
    /**
     * Set in refreshHomeState before a reload when data is already shown. The next bindHomeData
     * clears it and returns right after refreshing the reviews.
     */
    private boolean pendingRefresh = false;

    /**
     * Asks the launcher to pin a shortcut with the fixed id "#1" that opens SplashActivity with
     * ACTION_MAIN, using the launcher icon. If pinning is not supported, it only logs.
     * onCreateView calls it only while Const.isIconCreated is false, and it sets that flag first,
     * so an unsupported launcher is not asked again.
     */
    private void addLauncherShortcut() {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(mContext.getApplicationContext())) {
            ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(mContext.getApplicationContext(), "#1")
                    .setIntent(new Intent(mContext.getApplicationContext(), SplashActivity.class).setAction(Intent.ACTION_MAIN))
                    .setShortLabel("اپلیکیشن نمونه")
                    .setIcon(IconCompat.createWithResource(mContext.getApplicationContext(), R.mipmap.ic_launcher))
                    .build();
            // The null callback means no result of the pin request comes back to the app.
            ShortcutManagerCompat.requestPinShortcut(mContext.getApplicationContext(), pinShortcutInfo, null);
        } else {
            Log.d("shortcut", "launcher does not support short cut icon");
        }
    }

    /**
     * Passes lytScrollToBottom and twice its current height to scrollHintHelper.hide. It runs on
     * every touch of the item scroller and on the scroll-to-bottom tap. Before layout the height
     * is 0.
     */
    private void showBottomHint() {
        scrollHintHelper.hide(lytScrollToBottom, lytScrollToBottom.getHeight() * 2);
    }

    /**
     * A null info clears the slot. Otherwise the slot shows again and a new BannerView is bound
     * into crdRootInfoBanner on every data bind.
     */
    private void showInfoBanner(BannerInfoPOJO info) {
        if (info == null) {
            infoBanner.setVisibility(View.GONE);
            return;
        }
        infoBanner.setVisibility(View.VISIBLE);
        BannerView bannerView = new BannerView(getContext(), crdRootInfoBanner);
        bannerView.bind(info, Const.homeBannerKey);
    }

    /**
     * Hooks up the scroll-to-bottom control and the touch listener, and schedules the hint to
     * appear 500 ms after the first bind. The Handler uses the looper of the calling thread.
     */
    private void attachScrollListeners() {
        if (scrollListenerAttached) return;
        scrollListenerAttached = true;
        srcHomeItemsContainer.setSmoothScrollingEnabled(true);
        lytScrollToBottom.setOnClickListener(this::onScrollToBottomClick);
        new Handler().postDelayed(this::showScrollToBottom, 500);
        srcHomeItemsContainer.setOnTouchListener(this::onScrollTouch);
    }

    /**
     * ServerRequest hands over an untyped payload, which is cast to HomeDataPOJO before binding.
     */
    private void onHomeDataLoaded(Object data, Response response) {
        homeData = (HomeDataPOJO) data;
        bindHomeData();
    }

    /**
     * Opens the province and city picker for a result. Its reply is handled in onActivityResult.
     */
    private void onSpCityClick(View v) {
        startActivityForResult(new Intent(mContext, StateActivity.class), stateRequestCode);
    }

    private void onLocationClick(View v) {
        startActivityForResult(new Intent(mContext, StateActivity.class), stateRequestCode);
    }

    /**
     * Holds the category pages built in bindHomeData. A new adapter is created on each full bind,
     * so pages never carry over between loads.
     */
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // -2 is the pager's "position none", so pages are rebuilt on every data change
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        // pages are served in reverse order of addition
        @Override
        public Fragment getItem(int position) {
            // Example with 3 pages added as A, B, C: position 0 returns index 2 (C), and position
            // 2 returns index 0 (A).
            return fragments.get((fragments.size() - 1) - position);
        }

        /**
         * Only appends to the list. bindHomeData calls notifyDataSetChanged after adding so that
         * the pager sees the new count.
         */
        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }

    /**
     * Runs the hide step of the hint first, then scrolls the item container all the way in one
     * step.
     */
    private void onScrollToBottomClick(View v) {
        showBottomHint();
        srcHomeItemsContainer.fullScroll(130);
    }

    private void showScrollToBottom() {
        lytScrollToBottom.setVisibility(View.VISIBLE);
        scrollHintHelper.show(mContext, lytScrollToBottom);
    }

    /**
     * Returning false leaves the touch unconsumed, so the NestedScrollView still scrolls normally.
     */
    private boolean onScrollTouch(View v, MotionEvent e) {
        showBottomHint();
        return false;
    }

    private void scrollReviewsToEnd() {
        scrReviewContainer.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * The tag is the loop index that showReviews set on the card. Example: the third card has tag
     * 2, which opens pre-rating for homeData.data.reviews.items.get(2).
     */
    private void onReviewClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        openPreRating(position);
    }

    /**
     * Requires the host activity to be a HomeActivity. The "more" card reuses that activity's
     * requests action.
     */
    private void onMoreReviewsClick(View v) {
        ((HomeActivity) getActivity()).llRequestsClick();
    }

    /**
     * Logs a referral event and then opens bannerTwo.action with a VIEW intent. The listener is
     * only attached in bindHomeData when bannerTwo.img is not empty.
     */
    private void onInstagramBannerClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("PAGE", "HomeInstagramBanner");
        AppUtils.trackEvent(mContext, "provider_referral_n", "muchs", bundle, "home_instagram_banner");
        Intent insta = new Intent("android.intent.action.VIEW");
        insta.setData(Uri.parse(homeData.data.bannerTwo.action));
        mContext.startActivity(insta);
    }

    /**
     * Same flow as the Instagram banner, but it uses bannerThree's action and its own event label.
     */
    private void onBlogBannerClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("PAGE", "HomeBlogBanner");
        AppUtils.trackEvent(mContext, "provider_referral_n", "muchs", bundle, "home_blog_banner");
        Intent blog = new Intent("android.intent.action.VIEW");
        blog.setData(Uri.parse(homeData.data.bannerThree.action));
        mContext.startActivity(blog);
    }

    /**
     * Clears the strip first so that repeated binds do not stack duplicate cards. An empty item
     * list hides the scroller. Otherwise it adds one card per item, tagged with its index, plus an
     * untagged "more" card when isMore is true.
     */
    private void showReviews(HomeDataPOJO.Reviews reviews) {
        lytHomeReviewsContainer.removeAllViews();
        if (reviews.items.size() == 0) {
            scrReviewContainer.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            scrReviewContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < reviews.items.size(); i++) {
                HomeDataPOJO.ReviewItem item = reviews.items.get(i);
                View view = inflater.inflate(R.layout.item_user_review, null, false);
                TextView tvProvider = view.findViewById(R.id.tvReviewProvider);
                TextView tvService = view.findViewById(R.id.tvReviewService);
                ImageView ivUser = view.findViewById(R.id.ivReviewUser);
                tvProvider.setText(item.providerName);
                tvService.setText(item.subServiceName);
                // The image URL is Const.webrootUrl followed by providerImage. ic_person is the
                // fallback image.
                AppUtils.loadImageDiskCached(mContext, Const.webrootUrl + item.providerImage, ivUser, R.drawable.ic_person);
                view.setTag(i);
                view.setOnClickListener(this::onReviewClick);
                lytHomeReviewsContainer.addView(view);
            }
            if (reviews.isMore) {
                View moreItem = inflater.inflate(R.layout.item_user_review_more, null, false);
                moreItem.setOnClickListener(this::onMoreReviewsClick);
                lytHomeReviewsContainer.addView(moreItem);
            }
            // Scrollbars and smooth scrolling are turned off so the jump to the end is instant.
            // The jump is posted 50 ms later, after the cards have been added.
            scrReviewContainer.setHorizontalScrollBarEnabled(false);
            scrReviewContainer.setSmoothScrollingEnabled(false);
            new Handler().postDelayed(this::scrollReviewsToEnd, 50);
        }
    }

    /**
     * Steps run in order: first-home preference copying, then a count fetch when the chat badge
     * flag is set, then marking pendingRefresh, and last the city check. Example: if the fragment
     * resumes with data already shown and a saved city id, pendingRefresh becomes true and the
     * reload refreshes only the reviews.
     */
    private void refreshHomeState() {
        if (Const.isPreUserRegistered(mContext) && Const.isFirstHomeShown(mContext)) {
            saveCityPrefs();
        }
        if (Const.isChatNewBadge(mContext)) {
            ((HomeActivity) getActivity()).fetchCounts();
        }
        if (homeData != null) pendingRefresh = true;
        if (Const.getBookingCityId(mContext).isEmpty()) {
            onCityMissing();
        } else {
            loadHomeData();
        }
    }

    /**
     * The position must be a valid index into the reviews list of the current homeData. The
     * provider, booking, names and image of that item are passed as extras to PreRatingActivity.
     */
    private void openPreRating(int position) {
        HomeDataPOJO.ReviewItem item = homeData.data.reviews.items.get(position);
        Intent intent = new Intent(getActivity(), PreRatingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FROM-TO", "HomeFragment-PreRatingActivity");
        AppUtils.trackEvent(mContext, "go_pre_rating_from", "nlojc", bundle, "HomeFragment-PreRatingActivity");
        startActivity(intent
                .putExtra("PROVIDER_ID", item.providerId)
                .putExtra("BOOKING_ID", item.bookingId)
                .putExtra("PROVIDER_NAME", item.providerName)
                .putExtra("SUBSERVICE_NAME", item.subServiceName)
                .putExtra("PROVIDER_IMAGE", item.providerImage)
        );
    }

    /**
     * Logs a seen event every time it runs. It resets the stored deep link to Const.zeroCode only
     * when the link equals Const.homeTab, so other pending tabs are kept. The orders banner shows
     * only while the home banner flag is empty, and "1" is then stored through saveShowHomeBanner.
     */
    private void updateBanner() {
        AppUtils.trackEvent(mContext, "home_fragment_seen", "kqyke", null, "");
        String deeplinkTab = Const.getFormDeepLink(mContext);
        if (!deeplinkTab.isEmpty() && !deeplinkTab.equals(Const.zeroCode)) {
            if (deeplinkTab.equals(Const.homeTab))
                Const.setFormDeepLink(mContext, Const.zeroCode);
        }
        if (Const.getHomeBannerFlag(mContext).isEmpty()) {
            llHomeBanner.setVisibility(View.VISIBLE);
            Const.saveShowHomeBanner(mContext, "1");
            tvBannerText.setText("سفارش های ثبت شده خود را در قسمت \"سفارش های من\" مشاهده کنید.");
        } else {
            llHomeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Called from saveCityPrefs after the user fields have been copied.
     */
    public void logActivitySeen() {
        AppUtils.trackEvent(mContext, "Home_Activity_Seen_n", "zwvne", null, "");
    }

    /**
     * onResume returns early while the fragment is hidden, so this hook redoes the banner and deep
     * link check when a hide/show switch brings the fragment back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) return;
        AppUtils.noop(mContext, "HomeFragment");
        refreshHomeState();
    }

    /**
     * The retry UI over root is passed only on the first load, when homeData is null. Later
     * reloads pass null and keep the current content on screen. Success goes to onHomeDataLoaded.
     */
    public void loadHomeData() {
        new ServerRequest<>(mContext, Const.fetchHomeData(mContext, Const.getBookingCityId(mContext)))
                .setOnSuccess(this::onHomeDataLoaded)
                .showLoading(homeData == null ? new ResponseRetryUi(root) : null)
                .call();
    }

    public void onCityMissing() {

    }

    /**
     * Bound to both the search icon and the search text. The view id only chooses which event is
     * logged, and both open SubSearchActivity.
     */
    @OnClick({R.id.imgSearch, R.id.tvSearch})
    public void goSearch(View v) {
        if (v.getId() == R.id.tvSearch)
            AppUtils.trackEvent(mContext, "home_main_search_bar", "tghpv", null, null);
        else
            AppUtils.trackEvent(mContext, "home_search_text", "wkvfn", null, null);
        openActivity(SubSearchActivity.class, false, false);
    }

    /**
     * Must run after ButterKnife.bind, because spCity and llLocation are null until then.
     */
    public void bindClickListeners() {
        spCity.setOnClickListener(this::onSpCityClick);
        llLocation.setOnClickListener(this::onLocationClick);
    }

    @OnClick(R.id.btnCloseProvinceCityBanner)
    public void onCloseBannerClick() {
        llHomeBanner.setVisibility(View.GONE);
    }

    /**
     * Both the orders banner and the requests row lead here. It casts mContext, not getActivity(),
     * to HomeActivity.
     */
    @OnClick({R.id.llHomeBanner, R.id.llRequests})
    public void onGoRequestsClick() {
        ((HomeActivity) mContext).llRequestsClick();
    }

    /**
     * Acts only on RESULT_OK with stateRequestCode, and then reads the extras from data. Example:
     * if cityId is "" and the picker returns "12", the id and name are saved and data reloads.
     * Returning "12" again stops at the equality check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == stateRequestCode) {
            String id = data.getStringExtra("CITY_ID");
            if (cityId.equals(id)) return;
            cityId = id;
            String cityName = data.getStringExtra("CITY_NAME");
            String stateName = data.getStringExtra("STATE_ID");
            spCity.setText(cityName);
            Const.saveBookingCityId(mContext, cityId);
            Const.saveBookingCityName(mContext, cityName);
            loadHomeData();
        }
    }

    /**
     * Reviews are refreshed on every call. When pendingRefresh is set, the flag is cleared and
     * everything below is skipped, including info text, banners, pager and list. bannerTwo.img and
     * bannerThree.img must be non-null, since isEmpty is called on them.
     */
    public void bindHomeData() {
        HomeDataPOJO.Reviews reviews = homeData.data.reviews;
        if (reviews != null && reviews.items != null) {
            showReviews(reviews);
        } else {
            lytHomeReviewsContainer.removeAllViews();
            scrReviewContainer.setVisibility(View.GONE);
        }
        if (pendingRefresh) {
            pendingRefresh = false;
            return;
        }
        // Info text that is null or empty hides the info block.
        if (homeData.data.infoText == null || homeData.data.infoText.isEmpty()) {
            llSchInfo.setVisibility(View.GONE);
        } else {
            llSchInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(homeData.data.infoText);
        }
        iconCity.setVisibility(View.VISIBLE);
        spCity.setVisibility(View.VISIBLE);
        spCity.setText(Const.getBookingCityName(mContext));
        List<HomeDataPOJO.Banner> list = homeData.data.banners;
        if (list != null && list.size() > 0) {
            rcvBanners.setVisibility(View.VISIBLE);
            rcvBanners.setNestedScrollingEnabled(false);
            rcvBanners.setLayoutManager(new LinearLayoutManager(mContext));
            rcvBanners.setAdapter(new HomeBannersAdapter(mContext, homeData.data.banners));
        } else {
            rcvBanners.setVisibility(View.GONE);
        }
        if (!homeData.data.bannerTwo.img.isEmpty()) {
            AppUtils.loadImage(mContext, Const.webrootUrl + homeData.data.bannerTwo.img, ivInstagram, 0);
            ivInstagram.setOnClickListener(this::onInstagramBannerClick);
        }
        if (!homeData.data.bannerThree.img.isEmpty()) {
            AppUtils.loadImage(mContext, Const.webrootUrl + homeData.data.bannerThree.img, ivBlog, 0);
            ivBlog.setOnClickListener(this::onBlogBannerClick);
        }
        // Splits the categories into pages of up to four. Example: 10 categories give pages of 4,
        // 4 and 2, added in that order. Because getItem reverses the order, position 0 shows the
        // page of 2. setCurrentItem(3) is clamped by ViewPager to the last position, 2, which
        // shows the first four categories.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPagerCategory.setAdapter(adapter);
        int i = 0;
        while (homeData.data.categories.size() > i) {
            int i2 = 0;
            ArrayList<HomeDataPOJO.Category> arrayList = new ArrayList<>();
            while (i2 != 4 && homeData.data.categories.size() > i) {
                arrayList.add(homeData.data.categories.get(i));
                i2++;
                i++;
            }
            if (arrayList.size() > 0) {
                // Each page receives its categories as a Gson JSON string through
                // CategoryPageFragment.newInstance.
                String json = new Gson().toJson(arrayList);
                CategoryPageFragment categoryPageFragment = CategoryPageFragment.newInstance(json);
                adapter.addFragment(categoryPageFragment);
            }
        }
        adapter.notifyDataSetChanged();
        viewPagerCategory.setCurrentItem(adapter.getCount());
        // With autoRefresh set to true, the tab indicator follows later adapter changes.
        tbIndicator.setupWithViewPager(viewPagerCategory, true);
        rcvBody.setLayoutManager(new LinearLayoutManager(mContext));
        rcvBody.setNestedScrollingEnabled(false);
        rcvBody.setAdapter(new HomeSubRootAdapter(mContext, homeData.data.subservices));
        // Safe to call on every bind because of the scrollListenerAttached guard. The info banner
        // is bound last.
        attachScrollListeners();
        showInfoBanner(homeData.data.banner_info);
    }

    /**
     * Binding must come before bindClickListeners and updateBanner, which both use bound fields.
     * The icon-created flag is stored before the shortcut request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        bindClickListeners();
        updateBanner();
        if (!Const.isIconCreated(mContext)) {
            Const.setIconCreated(mContext, true);
            addLauncherShortcut();
        }
        return view;
    }

    /**
     * Sets the first-home flag to false and copies the user fields into static Const fields.
     * emptyString2 joins first and last name with a space, so "A" and "B" give "A B", and two
     * empty names give " ".
     */
    public void saveCityPrefs() {
        Const.setFirstHomeShown(mContext, false);
        String firstName = Const.getFirstName(mContext);
        String lastName = Const.getLastName(mContext);
        Const.emptyString2 = firstName + " " + lastName;
        Const.emptyString3 = firstName;
        Const.emptyString4 = lastName;
        Const.emptyString6 = Const.getUserId(mContext);
        Const.emptyString5 = Const.getPhone(mContext);
        logActivitySeen();
    }
}
