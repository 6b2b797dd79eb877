/*
 * Base activity for the app's screens. Before any view exists, it swaps in a context set to the
 * language saved in BookingPrefs and wraps that context with ViewPump. In onCreate it fills
 * mContext, tinyDB and dialog, then calls the onSetup hook. It passes activity results to
 * imagePickerHandler when one is set, and permission results to PermissionHelper. It also offers
 * navigation helpers that play the app's forward and back transitions.
 */
package com.selvivio.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.LoadingDialog;
import app.helpers.PermissionHelper;
import app.ui.ImagePicker;

import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.G;

import org.greenrobot.eventbus.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    public LoadingDialog dialog;
    public Context mContext;
    /**
     * Fixed at right-to-left. inflateLayout applies it to every root view it inflates, whatever
     * language was chosen in attachBaseContext.
     */
    private int layoutDirection = ViewCompat.LAYOUT_DIRECTION_RTL;

    /**
     * Only used when non-null: onActivityResult then forwards every result it receives to this
     * handler.
     */
    protected ImagePicker imagePickerHandler;
    public BookingPrefs tinyDB;

    @Override
    protected void attachBaseContext(Context base) {
        // Apply the stored language before wrapping the context for view inflation
        G config = (G) base.getApplicationContext();
        Context context = config.setLocale(base, new BookingPrefs(base).getString(Const.selectedLanguageKey));
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }


    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Inflates without a parent and applies the fixed direction to the root. It then installs that
     * view as the content view and binds ButterKnife fields against that same view, so bound
     * fields resolve only within this layout.
     */
    public void inflateLayout(int layout) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(layout, null, false);
        ViewCompat.setLayoutDirection(view, layoutDirection);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * flag adds the task flags noted below. flag1 finishes this activity right after the start, so
     * it drops off the back stack. The forward transition runs last in every case, after
     * startActivity and any finish.
     */
    public void openActivity(Class<?> cls, boolean flag, boolean flag1) {
        Intent intent = new Intent(mContext, cls);
        if (flag) {
            // start in a new task and clear the existing back stack
            intent.addFlags(268468224);
        }
        startActivity(intent);
        if (flag1) {
            finish();
        }
        AppUtils.applyForwardTransition(mContext);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        if (imagePickerHandler != null)
            imagePickerHandler.onImagePicked(req, res, data, this);
    }

    @Override
    public void onBackPressed() {
        // finish and the back transition follow super, so the exit animation always plays on
        // mContext when back is pressed.
        super.onBackPressed();
        finish();
        AppUtils.applyBackTransition(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        tinyDB = new BookingPrefs(this);
        dialog = new LoadingDialog(mContext);
        onSetup();
    }

    /**
     * Runs at the end of onCreate, before the subclass's own onCreate code.
     */
    protected void onSetup() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like back, including its transition. super's result is
        // still returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(mContext, requestCode, permissions, grantResults);
    }

}
