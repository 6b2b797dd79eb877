/*
 * Shows a popup described by a SplashPOJO.DyDialog model: its image, colours, texts and two
 * buttons. The constructor inflates the layout once and caches its views. show() applies the
 * model, hides parts whose text or image is empty, and gives each button either a link action or a
 * dismiss action. A link action opens its URL and finishes the host activity. A dismiss action,
 * like cancelling, runs an optional callback set through the chained setters; these callbacks are
 * read at click time, so they can be set before or after show().
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.SplashPOJO;

import java.util.Objects;

public class DynamicDialog {
    final Dialog dialog;
    ImageView imageView;
    TextView titleView;
    TextView messageView;
    ConstraintLayout yesButton;
    ConstraintLayout noButton;
    TextView yesButtonLabel;
    ConstraintLayout dialogContainer;
    TextView noButtonLabel;

    Activity activity;
    Callback yesCallback, noCallback, cancelCallback;


    public DynamicDialog(final Activity activity) {
        this.activity = activity;

        dialog = new Dialog(activity, R.style.breakdialogregister);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dynamic_dialog);

        // The transparent window background lets the layout's own container show instead of the
        // default dialog frame. requireNonNull fails fast if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageView = dialog.findViewById(R.id.image);
        titleView = dialog.findViewById(R.id.title_text);
        messageView = dialog.findViewById(R.id.message_text);
        yesButtonLabel = dialog.findViewById(R.id.button_yes_text);
        noButtonLabel = dialog.findViewById(R.id.button_no_text);
        yesButton = dialog.findViewById(R.id.button_yes);
        noButton = dialog.findViewById(R.id.button_no);
        dialogContainer = dialog.findViewById(R.id.dialog_container);
    }

    /**
     * Yes-button handler for the "link" action. It dismisses before finishing the activity, and
     * opens the link only when it is non-empty. The activity finishes either way, so an empty link
     * just closes the screen.
     */
    private void onYesLinkClick(SplashPOJO.DyDialog dialogModel, View view) {
        dialog.dismiss();
        if (!dialogModel.button_yes_link.isEmpty()) {
            AppUtils.openUrl(activity, dialogModel.button_yes_link);
        }
        activity.finish();
    }

    /**
     * Closing with dismiss() does not fire the cancel listener, so only yesCallback runs here,
     * never cancelCallback.
     */
    private void onYesDismissClick(View view) {
        dialog.dismiss();
        if (yesCallback != null) {
            yesCallback.onCallback();
        }
    }

    private void onNoLinkClick(SplashPOJO.DyDialog dialogModel, View view) {
        dialog.dismiss();
        if (!dialogModel.button_no_link.isEmpty()) {
            AppUtils.openUrl(activity, dialogModel.button_no_link);
        }

        activity.finish();
    }

    private void onNoDismissClick(View view) {
        dialog.dismiss();
        if (noCallback != null) {
            noCallback.onCallback();
        }
    }

    /**
     * Fires only when the dialog is cancelled, such as by a back press or an outside tap while
     * cancelable, and not on the button dismissals.
     */
    private void onCancel(DialogInterface dialogInterface) {
        if (cancelCallback != null) {
            cancelCallback.onCallback();
        }
    }

    /**
     * Each model string is read with isEmpty() or equals(), so each must be non-null or this
     * throws NullPointerException. Colour strings go through Color.parseColor, which throws
     * IllegalArgumentException on a malformed value.
     */
    public void show(SplashPOJO.DyDialog dialogModel) {
        AppUtils.noop(activity, "DynamicDialog");

        // Only the exact string "1" makes the dialog cancelable. "0", "true" or "" all leave back
        // presses and outside taps disabled.
        if (dialogModel.is_cancelable.equals("1")) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }


        if (dialogModel.image_src.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            // Glide loads the image asynchronously, so the dialog can appear before the picture
            // does.
            Glide.with(activity).load(dialogModel.image_src).into(imageView);
        }

        if (!dialogModel.dialog_background.isEmpty()) {
            // Expects a parseColor format such as "#RRGGBB"; for example, "#FF0000" paints the
            // container red.
            dialogContainer.setBackgroundColor(Color.parseColor(dialogModel.dialog_background));
        }


        if (!dialogModel.title_text.isEmpty()) {
            titleView.setText(dialogModel.title_text);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!dialogModel.title_text_color.isEmpty()) {
            titleView.setTextColor(Color.parseColor(dialogModel.title_text_color));
        }

        if (!dialogModel.message_text.isEmpty()) {
            messageView.setText(dialogModel.message_text);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!dialogModel.message_text_color.isEmpty()) {
            messageView.setTextColor(Color.parseColor(dialogModel.message_text_color));
        }

        if (!dialogModel.button_yes_text.isEmpty()) {
            yesButtonLabel.setText(dialogModel.button_yes_text);
        } else {
            // With no label, the whole yes container is hidden, not just its text.
            yesButton.setVisibility(View.GONE);
        }

        if (!dialogModel.button_yes_text_color.isEmpty()) {
            yesButtonLabel.setTextColor(Color.parseColor(dialogModel.button_yes_text_color));
        }

        if (!dialogModel.button_yes_background_color.isEmpty()) {
            yesButton.setBackgroundColor(Color.parseColor(dialogModel.button_yes_background_color));
        }

        // Only "link" and "dismiss" attach a listener. Any other action value, or an empty one,
        // sets no click handler in this call.
        if (!dialogModel.button_yes_action.isEmpty()) {
            if (dialogModel.button_yes_action.equals("link")) {
                yesButton.setOnClickListener((view) -> this.onYesLinkClick(dialogModel, view));
            } else if (dialogModel.button_yes_action.equals("dismiss")) {
                yesButton.setOnClickListener(this::onYesDismissClick);
            }
        }
        if (!dialogModel.button_no_text.isEmpty()) {
            noButtonLabel.setText(dialogModel.button_no_text);
        } else {
            noButton.setVisibility(View.GONE);
        }

        if (!dialogModel.button_no_text_color.isEmpty()) {
            noButtonLabel.setTextColor(Color.parseColor(dialogModel.button_no_text_color));
        }

        if (!dialogModel.button_no_background_color.isEmpty()) {
            noButton.setBackgroundColor(Color.parseColor(dialogModel.button_no_background_color));
        }

        // Mirrors the yes-button wiring: "link" opens button_no_link and finishes the activity,
        // while "dismiss" closes the dialog and runs noCallback.
        if (!dialogModel.button_no_action.isEmpty()) {
            if (dialogModel.button_no_action.equals("link")) {
                noButton.setOnClickListener((view) -> this.onNoLinkClick(dialogModel, view));
            } else if (dialogModel.button_no_action.equals("dismiss")) {
                noButton.setOnClickListener(this::onNoDismissClick);
            }
        }

        dialog.setOnCancelListener(this::onCancel);

        dialog.show();
    }

    /**
     * Each setter returns this so calls chain, for example new
     * DynamicDialog(a).setYesCallback(cb).show(model).
     */
    public DynamicDialog setCancelCallback(Callback callback) {
        cancelCallback = callback;
        return this;
    }

    public DynamicDialog setNoCallback(Callback callback) {
        noCallback = callback;
        return this;
    }

    public DynamicDialog setYesCallback(Callback callback) {
        yesCallback = callback;
        return this;
    }

    public interface Callback {
        void onCallback();
    }
}
