/*
 * Wraps one Dialog built in the constructor and refilled by each show() call with a title,
 * message, button label and optional link row. The caller supplies raw click listeners, and
 * nothing here dismisses the dialog on click, so a listener or the owner must call dismiss().
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivio.customer.R;

import java.util.Objects;

public class MessageDialog {
    Dialog dialog;

    public MessageDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.breakdialogregister);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_dialog);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show(String title, String message, View.OnClickListener buttonCallback, String buttonLabel, View.OnClickListener linkCallback, String linkLabel, boolean cancelable) {
        dialog.setCancelable(cancelable);

        ((TextView) dialog.findViewById(R.id.title_text)).setText(title);
        ((TextView) dialog.findViewById(R.id.message_body_text)).setText(message);
        LinearLayout linkLayout = (LinearLayout) dialog.findViewById(R.id.link_layout);
        Button buttonView = (Button) dialog.findViewById(R.id.dialog_updates_button);
        TextView linkView = dialog.findViewById(R.id.dialog_drop_did_you_text);
        buttonView.setText(buttonLabel);


        // The link row appears only when a listener is given; linkLabel is ignored when
        // linkCallback is null.
        if (linkCallback == null) {
            linkLayout.setVisibility(View.GONE);
        } else {

            linkLayout.setVisibility(View.VISIBLE);
            linkView.setText(linkLabel);
            linkLayout.setOnClickListener(linkCallback);
        }

        // Passing null leaves the button without a click listener.
        buttonView.setOnClickListener(buttonCallback);

        dialog.show();
    }
}
