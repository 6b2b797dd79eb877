/*
 * Wraps a Retrofit Call with a network check, optional loading and retry UI, and success or
 * failure callbacks. Setters configure it in builder style, then call() runs it. Each run enqueues
 * a clone, so the retry UI can run the same request again. A reply counts as success only when
 * HTTP succeeds and its response field differs from Const.ERROR_RESPONSE. On success, nekot is
 * passed to Const.saveCodeMelli before onSuccess runs. An error reply shows mesg in a dialog
 * instead.
 */
package com.selvivio.customer.utils.apiinterface;

import android.app.Activity;
import android.content.Context;

import com.selvivio.customer.pojoclasses.BasePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ui.ResponseLockUi;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;
import com.selvivio.customer.utils.apiinterface.ui.ResponseUi;

import app.helpers.AppUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;

public class ServerRequest<T extends BasePOJO> {
    private Context mContext;
    private Call<T> call;
    private OnSuccess<T> onSuccess;
    private OnFail onFail;
    ResponseUi responseUi;
    /**
     * When true, dismissing the server error dialog calls onBackPressed. This casts mContext to
     * Activity, so the context must be one.
     */
    private boolean activateOnBackClickOnApiError = true;

    public ServerRequest(Context context, Call<T> call) {
        this.mContext = context;
        this.call = call;
    }

    /**
     * Null-safe comparison: if either side is null the result is false.
     */
    private boolean equal(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }

    private void handleOnSuccessResponse(Response<T> body) {
        if (body == null) {
            return;
        }
        if (responseUi != null) responseUi.loadedMode();

        // A null response field gives false here and so takes the success branch. Only an exact
        // match with ERROR_RESPONSE shows the dialog.
        if (!equal(body.body().response, Const.ERROR_RESPONSE)) {
            Const.saveCodeMelli(mContext, body.body().nekot);
            if (onSuccess != null) onSuccess.onSuccess(body.body(), body);
        } else {
            // The server reported an error: show its message and optionally leave the screen
            AppUtils.dismissDialog(mContext, "ServerMessageDialog");
            AppUtils.showMessageDialog(mContext, Objects.requireNonNull(body.body()).mesg, (dialog, which) -> {
                if (activateOnBackClickOnApiError) ((Activity) mContext).onBackPressed();
            });
        }
    }

    /**
     * Either argument may be null (no network, or transport failure), so onFail must cope with
     * that. The retry handler calls call() again, which clones the stored Call afresh.
     */
    private void handleOnFailResponse(Response<T> response, Call<T> calls) {
        try {
            if (onFail != null) {
                onFail.onFail(response, calls);
            }
            if (responseUi != null) {
                responseUi.retryMode(view -> call());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleOnLoadingResponse() {
        if (responseUi != null) responseUi.loadingMode();
    }

    public void call() {
        if (AppUtils.isNetworkConnected(mContext)) {
            handleOnLoadingResponse();

            // A Retrofit Call runs only once, so cloning keeps the stored Call reusable for
            // retries.
            call.clone().enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {
                        if (response.isSuccessful()) {
                            handleOnSuccessResponse(response);
                        } else {
                            handleOnFailResponse(response, call);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handleOnFailResponse(response, call);
                    }

                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    t.printStackTrace();
                    // The URL of the failed request is logged to both the event log and
                    // ErrorLogger before the shared failure path runs.
                    String request = call.request().url().toString();
                    AppUtils.logEvent(mContext, "error", "icswh", null, request);
                    ErrorLogger.log(request);
                    handleOnFailResponse(null, call);
                }
            });
        } else {
            // With no network the UI never enters loading mode. It goes straight to failure with
            // both arguments null.
            handleOnFailResponse(null, null);
        }


    }

    public ServerRequest<T> deActivateOnBackClickOnApiError() {
        activateOnBackClickOnApiError = false;
        return this;
    }

    public ServerRequest<T> setOnFail(OnFail onFail) {
        this.onFail = onFail;
        return this;
    }

    public ServerRequest<T> setOnSuccess(OnSuccess<T> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    /**
     * This replaces any UI set before it, so the last showLoading call wins.
     */
    public ServerRequest<T> showLoading() {
        this.responseUi = new ResponseLockUi(mContext);
        return this;
    }

    /**
     * A null ui is ignored and the previously set UI is kept.
     */
    public ServerRequest<T> showLoading(ResponseRetryUi ui) {
        if (ui == null) {
            return this;
        }
        this.responseUi = ui;
        return this;
    }

    /**
     * Passing false leaves any UI already set in place rather than clearing it.
     */
    public ServerRequest<T> showLoading(boolean show) {
        if (show) {
            showLoading();
        }
        return this;
    }

    public interface OnSuccess<E> {
        void onSuccess(E body, Response response);
    }

    public interface OnFail {
        void onFail(Response response, Call call);
    }
}
