/*
 * Collects dialog settings through chained setters and builds a fresh Dialog from them on every
 * show(), so later setter calls only affect the next show(). show() inflates the layout and hides
 * the icon, title, message, link row or close button when its setting is absent. It then attaches
 * click handlers that forward to the optional callbacks. Only the close button dismisses the
 * dialog by itself. The main button and link row just call their callbacks, so callers close the
 * dialog with dismiss(), which needs a prior show() because the dialog field is null until then.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.star.CRatingBar;

import java.util.Objects;

public class InfoDialogBuilder {
    boolean showClose = true;
    /**
     * -1 means no rating. Any other value shows the rating bar with that value, not clickable.
     */
    int rating = -1;
    Dialog dialog;
    private Activity activity;
    /**
     * Defaults to false, so unless setCancelable(true) is called, the back button does not close
     * the dialog.
     */
    private boolean cancelable;
    private ClickCallback dismissCallback;
    private ClickCallback buttonCallback;
    private ClickCallback linkCallback;
    private String linkText;
    /**
     * 0 means no icon, since 0 is never a valid resource ID; the image view is then hidden.
     */
    private int iconRes;
    private String message;
    private String buttonText;
    private String title;

    public InfoDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    private void onLinkClick(View view) {
        if (linkCallback != null) {
            linkCallback.onClick();
        }
    }

    /**
     * Does not dismiss; the callback decides whether to call dismiss().
     */
    private void onButtonClick(View view) {
        if (buttonCallback != null) {
            buttonCallback.onClick();
        }
    }

    /**
     * Close-button handler: it dismisses first, then notifies the callback.
     */
    private void onDismissClick(View view) {
        dialog.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onClick();
        }
    }

    public InfoDialogBuilder show() {

        dialog = new Dialog(activity, R.style.breakdialogregister);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.download_updates);
        dialog.setCancelable(cancelable);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_updates_image);
        if (this.iconRes != 0) {
            imageView.setImageResource(this.iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }


        TextView titleTextView = (TextView) dialog.findViewById(R.id.title_text);
        TextView messageTextView = (TextView) dialog.findViewById(R.id.dialog_updates_message_text);
        Button button = (Button) dialog.findViewById(R.id.dialog_updates_button);
        button.setText(buttonText);
        CRatingBar ratingBar = (CRatingBar) dialog.findViewById(R.id.rating);

        LinearLayout linkLayout = (LinearLayout) dialog.findViewById(R.id.link_layout);
        TextView linkTextView = (TextView) dialog.findViewById(R.id.dialog_drop_did_you_text);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_button);

        ratingBar.disableAnimation();
        if (rating != -1) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRatingAndClickable(rating, false);
        }

        if (message == null) {
            messageTextView.setVisibility(View.GONE);

        } else {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(message);
        }

        if (title == null) {
            titleTextView.setVisibility(View.GONE);

        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }


        // A null link text hides the whole link row, so the link callback can then never be
        // reached.
        if (linkText != null) {
            linkLayout.setVisibility(View.VISIBLE);
            linkTextView.setText(linkText);
            linkLayout.setOnClickListener(this::onLinkClick);
        } else {
            linkLayout.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.dialog_updates_button).setOnClickListener(this::onButtonClick);
        // With showClose false, the close icon is hidden and gets no listener. Closing then relies
        // on the button callback calling dismiss(), or on a cancelable setting.
        if (showClose) {
            dialog.findViewById(R.id.close_button).setOnClickListener(this::onDismissClick);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        dialog.show();


        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public InfoDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public InfoDialogBuilder setLinkText(String linkText) {
        this.linkText = linkText;
        return this;
    }

    public InfoDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public InfoDialogBuilder setIcon(int icon) {
        this.iconRes = icon;
        return this;
    }

    public InfoDialogBuilder setShowClose(boolean show) {
        this.showClose = show;
        return this;
    }

    public InfoDialogBuilder setLinkCallback(ClickCallback callback) {
        this.linkCallback = callback;
        return this;
    }

    public InfoDialogBuilder setDismissCallback(ClickCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public InfoDialogBuilder setButtonCallback(ClickCallback callback) {
        this.buttonCallback = callback;
        return this;
    }


    public InfoDialogBuilder setRating(int value) {
        this.rating = value;
        return this;
    }

    public InfoDialogBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;

        return this;
    }

    public InfoDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface ClickCallback {
        void onClick();
    }
}
