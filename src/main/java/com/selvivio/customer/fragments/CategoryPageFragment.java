/*
 * Shows one page of up to four home categories, passed in as a JSON string and parsed once in
 * onCreate. onCreateView fills four fixed slots in order, revealing a slot only when the list has
 * that many entries, loading its image from the web root plus the category's image path, and
 * wiring a click handler. Each handler checks the category's disabled value: 1 opens
 * SubCatActivity with the category id, and anything else logs a disabled-category event and shows
 * a message naming the category and the booking city. Entries beyond the fourth are never shown.
 */
package com.selvivio.customer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.SubCatActivity;
import com.selvivio.customer.pojoclasses.HomeDataPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class CategoryPageFragment extends BaseFragment {

    @BindView(R.id.ll_item_0)
    ConstraintLayout llItem0;
    @BindView(R.id.ll_item_1)
    ConstraintLayout llItem1;
    @BindView(R.id.ll_item_2)
    ConstraintLayout llItem2;
    @BindView(R.id.ll_item_3)
    ConstraintLayout llItem3;
    @BindView(R.id.ll_disable_0)
    ConstraintLayout llDisable0;
    @BindView(R.id.ll_disable_1)
    ConstraintLayout llDisable1;
    @BindView(R.id.ll_disable_2)
    ConstraintLayout llDisable2;
    @BindView(R.id.ll_disable_3)
    ConstraintLayout llDisable3;
    @BindView(R.id.img_profile_0)
    ImageView imgProfile0;
    @BindView(R.id.img_profile_1)
    ImageView imgProfile1;
    @BindView(R.id.img_profile_2)
    ImageView imgProfile2;
    @BindView(R.id.img_profile_3)
    ImageView imgProfile3;
    @BindView(R.id.tv_cat_name_0)
    TextView tvCatName0;
    @BindView(R.id.tv_cat_name_1)
    TextView tvCatName1;
    @BindView(R.id.tv_cat_name_2)
    TextView tvCatName2;
    @BindView(R.id.tv_cat_name_3)
    TextView tvCatName3;

    /**
     * Parsed from the "LIST" argument; indexes 0 to 3 map to the slot views with the same suffix.
     */
    ArrayList<HomeDataPOJO.Category> categories;

    /**
     * The list travels as a JSON string so it fits in the fragment's arguments; onCreate parses it
     * back with Gson.
     */
    public static CategoryPageFragment newInstance(String categoryList) {
        CategoryPageFragment fragment = new CategoryPageFragment();
        Bundle args = new Bundle();
        args.putString("LIST", categoryList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String list = getArguments().getString("LIST");
            Gson gson = new Gson();
            // TypeToken carries the generic list type, so Gson builds Category objects rather than
            // plain maps.
            categories = gson.fromJson(list, new TypeToken<List<HomeDataPOJO.Category>>() {}.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_category, container, false);
        ButterKnife.bind(this, view);

        // Read once when the view is built and captured by the click handlers, so a later change
        // of booking city shows only after the view is recreated.
        String cityName = Const.getBookingCityName(mContext);
        // Slots are filled cumulatively: a list of 3 runs the first three blocks and leaves slot
        // 3's views untouched.
        if(categories.size() >= 1) {
            llItem0.setVisibility(View.VISIBLE);
            AppUtils.loadImage(mContext, Const.webrootUrl + categories.get(0).img, imgProfile0, 0);
            tvCatName0.setText(categories.get(0).name);

            // The overlay is shown only for a disabled value of 0, the same value whose click
            // takes the message branch; a value of 1 leaves it hidden and its click opens the
            // sub-category screen.
            if (categories.get(0).disabled == 0)
                llDisable0.setVisibility(View.VISIBLE);

            llItem0.setOnClickListener(v -> onFirstCategoryClick(cityName, v));
        }


        if(categories.size() >= 2) {
            llItem1.setVisibility(View.VISIBLE);
            AppUtils.loadImage(mContext, Const.webrootUrl + categories.get(1).img, imgProfile1, 0);
            tvCatName1.setText(categories.get(1).name);

            if (categories.get(1).disabled == 0)
                llDisable1.setVisibility(View.VISIBLE);

            // The analytics bundle is built once here and captured by the listener, whereas the
            // first slot builds its bundle on each click.
            Bundle bundle = new Bundle();
            bundle.putString("CAT_NAME", categories.get(1).name);
            llItem1.setOnClickListener(v -> onSecondCategoryClick(bundle, cityName, v));
        }

        if(categories.size() >= 3) {
            llItem2.setVisibility(View.VISIBLE);
            AppUtils.loadImage(mContext, Const.webrootUrl + categories.get(2).img, imgProfile2, 0);
            tvCatName2.setText(categories.get(2).name);

            if (categories.get(2).disabled == 0)
                llDisable2.setVisibility(View.VISIBLE);

            Bundle bundle = new Bundle();
            bundle.putString("CAT_NAME", categories.get(2).name);
            llItem2.setOnClickListener(v -> onThirdCategoryClick(bundle, cityName, v));
        }

        if(categories.size() >= 4) {
            llItem3.setVisibility(View.VISIBLE);
            AppUtils.loadImage(mContext, Const.webrootUrl + categories.get(3).img, imgProfile3, 0);
            tvCatName3.setText(categories.get(3).name);

            if (categories.get(3).disabled == 0)
                llDisable3.setVisibility(View.VISIBLE);

            Bundle bundle = new Bundle();
            bundle.putString("CAT_NAME", categories.get(3).name);
            llItem3.setOnClickListener(v -> onFourthCategoryClick(bundle, cityName, v));
        }

        return view;
    }

    /* Logic */
    private void onFourthCategoryClick(Bundle bundle, String cityName, View v) {
        // All four handlers share this shape and differ only by index, so a change to the rule or
        // message has to be made in each. Only exactly 1 opens the sub-category screen; 0 or any
        // other value goes to the message branch.
        if (categories.get(3).disabled == 1) {
            AppUtils.trackEvent(mContext, "home_enable_category_click", "grnmm", bundle, categories.get(3).name);
            ((Activity) mContext).startActivity(new Intent(mContext, SubCatActivity.class).putExtra("CAT_ID", categories.get(3).id));
        } else {
            AppUtils.trackEvent(mContext, "home_disable_category_click", "rbjji", bundle, categories.get(3).name);
            // The long toast joins the category name and the city name into a fixed message.
            Toast.makeText(mContext, "در حال حاضر متاسفانه سرویس \"" + categories.get(3).name + "\" در \"" + cityName + "\" ارائه نمی شود. با پیوستن متخصصین، این سرویس به زودی فعال می شود.", Toast.LENGTH_LONG).show();
        }
    }

    private void onThirdCategoryClick(Bundle bundle, String cityName, View v) {
        if (categories.get(2).disabled == 1) {
            AppUtils.trackEvent(mContext, "home_enable_category_click", "grnmm", bundle, categories.get(2).name);
            ((Activity) mContext).startActivity(new Intent(mContext, SubCatActivity.class).putExtra("CAT_ID", categories.get(2).id));
        } else {
            AppUtils.trackEvent(mContext, "home_disable_category_click", "rbjji", bundle, categories.get(2).name);
            Toast.makeText(mContext, "در حال حاضر متاسفانه سرویس \"" + categories.get(2).name + "\" در \"" + cityName + "\" ارائه نمی شود. با پیوستن متخصصین، این سرویس به زودی فعال می شود.", Toast.LENGTH_LONG).show();
        }
    }

    private void onSecondCategoryClick(Bundle bundle, String cityName, View v) {
        if (categories.get(1).disabled == 1) {
            AppUtils.trackEvent(mContext, "home_enable_category_click", "grnmm", bundle, categories.get(1).name);
            ((Activity) mContext).startActivity(new Intent(mContext, SubCatActivity.class).putExtra("CAT_ID", categories.get(1).id));
        } else {
            AppUtils.trackEvent(mContext, "home_disable_category_click", "rbjji", bundle, categories.get(1).name);
            Toast.makeText(mContext, "در حال حاضر متاسفانه سرویس \"" + categories.get(1).name + "\" در \"" + cityName + "\" ارائه نمی شود. با پیوستن متخصصین، این سرویس به زودی فعال می شود.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the other slots, the bundle carrying CAT_NAME is created on each click here.
     */
    private void onFirstCategoryClick(String cityName, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("CAT_NAME", categories.get(0).name);
        if (categories.get(0).disabled == 1) {
            AppUtils.trackEvent(mContext, "home_enable_category_click", "grnmm", bundle, categories.get(0).name);
            ((Activity) mContext).startActivity(new Intent(mContext, SubCatActivity.class).putExtra("CAT_ID", categories.get(0).id));
        } else {
            AppUtils.trackEvent(mContext, "home_disable_category_click", "rbjji", bundle, categories.get(0).name);
            Toast.makeText(mContext, "در حال حاضر متاسفانه سرویس \"" + categories.get(0).name + "\" در \"" + cityName + "\" ارائه نمی شود. با پیوستن متخصصین، این سرویس به زودی فعال می شود.", Toast.LENGTH_LONG).show();
        }
    }
}
