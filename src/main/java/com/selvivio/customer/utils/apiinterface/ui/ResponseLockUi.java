/*
 * Shows a blocking loading dialog while a request runs and dismisses it when loading ends. On
 * failure it also dismisses the dialog and shows an OK dialog with the no-server-connection
 * message, without attaching the retry listener.
 */
package com.selvivio.customer.utils.apiinterface.ui;

import android.content.Context;
import android.view.View;

import com.selvivio.customer.R;

import app.helpers.AppUtils;
import app.helpers.LoadingDialog;

public class ResponseLockUi extends ResponseUi
{
    private Context context;
    LoadingDialog progressDialog;

    public ResponseLockUi(Context context)
    {
        this.context = context;
        // The dialog is built once per instance and reused for every show and dismiss.
        progressDialog = new LoadingDialog(context);
    }

    @Override
    public void loadedMode()
    {
        progressDialog.dismiss();
    }

    @Override
    public void loadingMode()
    {
        progressDialog.show();
    }

    @Override
    public void retryMode(final View.OnClickListener retryBtnListener)
    {
        progressDialog.dismiss();

        // No server connection event.
        AppUtils.noop(context, "ServerRequestClassFailDialog");

        AppUtils.buildOkDialog(context, context.getString(R.string.noServerConnection), null);
    }
}
