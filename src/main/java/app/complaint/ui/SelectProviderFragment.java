/*
 * Lists service providers passed in as a JSON array and lets the user pick one, reporting the
 * choice to the host ActivityComplaint. onCreateView parses the JSON with Gson and calls
 * populateProviders. That method inflates one row per provider, binds its name, image, rating,
 * review count and badge, and records the row in providerItems. A tap on a row sends its provider
 * id to selectProvider, which puts a black check on the matching row and a white one on every
 * other row.
 */
package app.complaint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import app.databinding.RatingItemBinding;
import app.databinding.SummaryBaseBinding;

public class SelectProviderFragment extends BaseFragment {
    SummaryBaseBinding binding;
    ArrayList<OpenDetailPOJO.Provider> providers;
    LayoutInflater inflater;
    Gson gson = new Gson();
    /**
     * The TypeToken keeps the generic element type, so Gson builds Provider objects rather than
     * plain maps.
     */
    Type providersType = new TypeToken<List<OpenDetailPOJO.Provider>>() {}.getType();
    ArrayList<ProviderItem> providerItems = new ArrayList<>();

    private class ProviderItem {
        OpenDetailPOJO.Provider provider;
        RatingItemBinding binding;
    }

    /**
     * Each row whose id matches gets the black check and calls setSelectedCategory with the
     * provider id. No selection is stored here apart from the row images.
     */
    private void selectProvider(String providerId){
        for (ProviderItem providerItem: providerItems){
            if (providerItem.provider.id.equals(providerId)){
                ActivityComplaint activity = (ActivityComplaint) getActivity();
                activity.setSelectedCategory(providerId);
                providerItem.binding.firstImage.setImageResource(R.drawable.ic_check_black_24dp);
            } else {
                providerItem.binding.firstImage.setImageResource(R.drawable.ic_check_white_24dp);
            }
        }
    }

    private void onProviderClicked(View view){
        // The tag is p.id, set in populateProviders.
        selectProvider(view.getTag().toString());
    }

    public static SelectProviderFragment newInstance(String providersJson){
        SelectProviderFragment fragment = new SelectProviderFragment();
        Bundle args = new Bundle();
        args.putString("providers", providersJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.noop(mContext, "SelectProviderFragment");
    }

    public void populateProviders(){
        for(OpenDetailPOJO.Provider p: providers){
            // Inflated without a parent; the row is attached through binding.container.addView
            // below.
            View itemView = inflater.inflate(R.layout.item_complaint_provider, null, false);
            ProviderItem providerItem = new ProviderItem();
            RatingItemBinding binding1 = DataBindingUtil.bind(itemView);
            binding1.titleText.setText(p.fullName);
            binding.container.addView(binding1.getRoot());
            // The provider's image path is appended to Const.webrootUrl to form the image address.
            AppUtils.loadImageDiskCached(getActivity(), Const.webrootUrl+p.image, binding1.avatar, R.drawable.barber);
            binding1.container.setTag(p.id);
            binding1.container.setOnClickListener(view -> onProviderClicked(view));
            // rating is a string: it is parsed for the bar and shown as-is in subtitleText.
            // Float.parseFloat throws NumberFormatException if the string is not a number.
            binding1.ratingBar.setRating(Float.parseFloat(p.rating));
            binding1.subtitleText.setText(p.rating);
            binding1.priceText.setText(p.reviewCount);
            // GONE rather than INVISIBLE, so a hidden badge takes up no space.
            binding1.secondImage.setVisibility(p.topPro ? View.VISIBLE: View.GONE);
            providerItem.provider = p;
            providerItem.binding = binding1;
            providerItems.add(providerItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_select_provider, viewGroup, false);
        // Defaults to an empty array, which gives no rows when the argument is absent or null.
        String providersJson = getArguments().getString("providers", "[]");
        providers = gson.fromJson(providersJson, providersType);
        View view = binding.getRoot();
        // inflater must be set before populateProviders, which uses it.
        inflater = getLayoutInflater();
        populateProviders();
        return view;
    }
}
