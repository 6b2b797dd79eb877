/*
 * A custom LinearLayout that inflates the disclaimer banner layout into itself and fills it from a
 * DisclaimerBannerPOJO. show stores the activity and hides the whole view when the POJO is null or
 * has neither a title nor a description. Otherwise it binds each field and hides any child view
 * whose value is null or empty. The stored activity is used later to load the icon and to build a
 * DeepLinkHandler when the action is tapped, so show must run before either of those.
 * applyCardStyle, called separately, replaces the card background with a flat outlined rectangle.
 */
package com.selvivio.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.selvivio.customer.pojoclasses.DisclaimerBannerPOJO;

import databinding.DisclaimerBannerBinding;

import app.helpers.AppUtils;
import app.ui.DeepLinkHandler;

public class DisclaimerBanner extends LinearLayout {
    DisclaimerBannerBinding binding ;
    Activity activity ;
    public DisclaimerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes this view's children and the
        // binding fields point into this banner.
        binding = DisclaimerBannerBinding.inflate(inflater,this,true);
    }
    private void setEvent(String screen){

    }
    public void show(DisclaimerBannerPOJO disclaimerBannerPOJO,Activity activity){
        try {
            this.activity = activity ;
            if (disclaimerBannerPOJO==null){
                setVisibility(View.GONE);
                return;
            }
            // Only null values hide the banner. For example, a title and description that are both
            // empty strings pass this check, and setTextOrHide then hides both text views, leaving
            // a visible banner that shows only its icon.
            if (disclaimerBannerPOJO.title == null && disclaimerBannerPOJO.description == null ){
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            bindPojo(disclaimerBannerPOJO);

        }
        catch (Exception e){
            e.fillInStackTrace();
        }
    }

    private void bindPojo(DisclaimerBannerPOJO disclaimerBannerPOJO) {

        setTextOrHide(disclaimerBannerPOJO.title, binding.content.title);
        setTextOrHide(disclaimerBannerPOJO.description, binding.content.description);
        loadIcon(disclaimerBannerPOJO.icon, binding.content.icon);
        // When there is no target, no click listener is attached here.
        if(disclaimerBannerPOJO.target!=null) {
            binding.content.action.setOnClickListener(v->onTargetClick(disclaimerBannerPOJO,v));
        }

    }

    private void setTextOrHide(String text, TextView view) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            // Text is parsed as HTML in compact mode, so markup such as <b> in the payload is
            // rendered as styling.
            view.setText(HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
    }
    private void loadIcon(String icon,ImageView view ){
        if (icon == null || icon.isEmpty()){
            view.setVisibility(GONE);
        }
        else {
            view.setVisibility(VISIBLE);
            // This depends on the activity that show stored before calling bindPojo.
            AppUtils.loadImage(activity,icon,view,0);
        }

    }
    private void onTargetClick(DisclaimerBannerPOJO disclaimerBannerPOJO,View view){
     openTarget(disclaimerBannerPOJO);
    }
    private void openTarget(DisclaimerBannerPOJO itemsItem){
        DeepLinkHandler tar = new DeepLinkHandler(activity);
        tar.handleTarget(itemsItem.target);
    }



    public void applyCardStyle(String s, float radius, int strokeWidth) {
            // parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for a
            // string it cannot parse.
            int strokeColor = Color.parseColor(s);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setStroke(strokeWidth, strokeColor);

            // Elevation is set to zero so the card draws no shadow, and the stroke alone marks its
            // edge.
            binding.card.setCardElevation(0f);
            binding.card.setBackground(gradientDrawable);

    }

}
