/*
 * A non-cancelable loading dialog. The constructor gives it a transparent, undimmed window centred
 * horizontally, clears the title and cancel listener, and inflates the loading layout, so callers
 * only call show() and dismiss().
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;

import com.selvivio.customer.R;

import java.util.Objects;

public class LoadingDialog extends Dialog {

    @SuppressLint("NewApi")
    public LoadingDialog(Context context) {
        super(context, R.style.DialogWindowTheme);

        AppUtils.noop(context, "LoadingSpinner");

        WindowManager.LayoutParams wlmp = Objects.requireNonNull(getWindow()).getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Back presses cannot close it; the owner must call dismiss() when the work ends.
        setCancelable(false);
        setOnCancelListener(null);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setContentView(R.layout.loading_dialog);
    }

    @Override
    public void show() {
        super.show();
    }
}
