/*
 * Defines the three states a request screen can show: loading, loaded, and failed with a retry
 * action.
 */
package com.selvivio.customer.utils.apiinterface.ui;

import android.view.View;

public abstract class ResponseUi
{
    public static int MODE_LOADING = 1;
    public static int MODE_RETRY = 2;
    public static int MODE_LOADED = 3;

    abstract public void loadedMode();

    abstract public void loadingMode();

    abstract public void retryMode(View.OnClickListener retryBtnListener);
}
