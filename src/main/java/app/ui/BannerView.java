/*
 * Shows or hides a server-described info banner inside a given view, and remembers per slot which
 * banner the user closed. bind records the slot key and compares the id stored under it with the
 * banner's id. On a match the view is hidden; otherwise it fills text, colours and an optional
 * action button. Closing the banner writes its id under the slot key, so a later bind with the
 * same banner id keeps it hidden.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.BannerInfoPOJO;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.ErrorHighlighter;

public class BannerView {
    private Context context;
    private BookingPrefs bannerStore;
    private View view;
    /**
     * Preference key of the slot most recently passed to bind; onDismiss writes under this key, so
     * bind must run before a close click.
     */
    private String currentBannerId;
    ErrorHighlighter actionHandler;

    public BannerView(Context context, View view) {
        this.context = context;
        this.bannerStore = new BookingPrefs(this.context);
        this.view = view;
        this.actionHandler=new ErrorHighlighter();
    }

    private void onDismiss(BannerInfoPOJO info, View v) {
        // Storing the banner id rather than a plain flag means a newer banner with a different id
        // shows again in the same slot.
        bannerStore.setString(currentBannerId, info.id);
        view.setVisibility(View.GONE);
    }

    private void onButtonClick(BannerInfoPOJO info, View v) {
        AppUtils.openUrl(context, info.button_url);

    }

    public void bind(BannerInfoPOJO info, String bannerId) {

        if (info == null) {
            return;
        }
        currentBannerId = bannerId;
        String dismissedId = bannerStore.getString(bannerId);
        // Example: slot "home" has "7" stored; info.id "7" hides the view, while info.id "8" shows
        // it.
        if (dismissedId.equals(info.id)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            TextView text = view.findViewById(R.id.tvInfoBannerText);
            ImageView dismiss = view.findViewById(R.id.ivInfoBannerClose);
            TextView buttonText = view.findViewById(R.id.tvInfoBannerButton);
            CardView apply = view.findViewById(R.id.cvInfoBannerButton);
            ConstraintLayout root = view.findViewById(R.id.clInfoBanner);
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB", so every colour
            // field must use that form.
            root.setBackgroundColor(Color.parseColor(info.background_color));
            text.setTextColor(Color.parseColor(info.text_color));
            text.setText(info.text);
            dismiss.setOnClickListener((v) -> onDismiss(info, v));
            // A null or empty URL hides the button card, so there is no click that would open a
            // blank address.
            if (info.button_url == null || info.button_url.equals("")) {
                apply.setVisibility(View.GONE);
            } else {
                apply.setVisibility(View.VISIBLE);
                buttonText.setText(info.button_text);
                buttonText.setBackgroundColor(Color.parseColor(info.button_color));
                buttonText.setTextColor(Color.parseColor(info.button_text_color));
                apply.setOnClickListener((v) -> onButtonClick(info, v));
            }


        }
    }
}
