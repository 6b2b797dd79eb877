package com.selvivio.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.LoadingDialog;
import app.helpers.PermissionHelper;
import app.ui.ImagePicker;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment counterpart of BaseActivity. mContext, tinyDB and dialog are null until onCreate runs.
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public LoadingDialog dialog;
    public BookingPrefs tinyDB;
    protected ImagePicker imagePickerHandler;

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(mContext, requestCode, permissions, grantResults);
    }

    public void openActivity(Class<?> cls, boolean flag, boolean flag1) {
        Intent intent = new Intent(mContext, cls);
        if (flag) {
            // start in a new task and clear the existing back stack
            intent.addFlags(268468224);
        }
        startActivity(intent);
        // The cast needs mContext to be an Activity, or it throws ClassCastException.
        if (flag1) {
            ((Activity) mContext).finish();
        }
        AppUtils.applyForwardTransition(mContext);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Picker results are forwarded only when a subclass assigned imagePickerHandler, with q()
        // passed as the host.
        super.onActivityResult(req, res, data);
        if (imagePickerHandler != null)
            imagePickerHandler.onImagePicked(req, res, data, getActivity());
    }

    /**
     * Sets mContext, tinyDB and dialog from getActivity(). openActivity and the permission forwarding read
     * mContext, so they need this to have run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        tinyDB = new BookingPrefs(mContext);
        dialog = new LoadingDialog(mContext);
    }

}
