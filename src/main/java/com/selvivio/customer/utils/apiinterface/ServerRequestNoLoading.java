/*
 * Runs one Retrofit call as soon as a subclass is constructed and passes only successful responses
 * to the subclass's onCompletion. With no network connection the call is never enqueued and a
 * connection message dialog is shown instead. HTTP error responses and transport failures are
 * written to the log and shown to the user as message dialogs. No loading indicator is shown at
 * any point.
 */
package com.selvivio.customer.utils.apiinterface;

import android.content.Context;
import android.util.Log;

import com.selvivio.customer.R;
import app.helpers.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ServerRequestNoLoading<T> {

     /**
      * The constructor is package-private, so only code in this package can create subclasses,
      * usually as anonymous classes that implement onCompletion.
      */
     ServerRequestNoLoading(final Context mContext, Call<T> call) {
        if (AppUtils.isNetworkConnected(mContext)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    try {
                        // isSuccessful holds for codes 200 to 299. A 404, for example, takes the
                        // else branch and shows the badrequest dialog.
                        if (response.isSuccessful()) {
                            onCompletion(response);
                        } else {

                            AppUtils.noop(mContext, "ServerRequestClassFailDialog");
                            AppUtils.showMessageDialog(mContext, mContext.getString(R.string.badrequest), null);
                            Log.d("ReqDebug", response.message());
                            Log.d("ReqDebug", String.valueOf(response.code()));
                            Log.d("ReqDebug", String.valueOf(response.errorBody()));
                            Log.d("ReqDebug", String.valueOf(response.headers()));

                        }
                    } catch (Exception e) {
                    }


                }


                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    // onFailure covers errors such as timeouts or unreadable bodies, where no HTTP
                    // response was received. HTTP error codes go to onResponse instead.
                    try {
                        AppUtils.logDebug("Exp : " + t.getMessage());
                        Log.d("ReqDebug", String.valueOf(t.getMessage()));
                        Log.d("ReqDebug", String.valueOf(t.getCause()));
                        Log.d("ReqDebug", String.valueOf(call.request().url()));
                        AppUtils.noop(mContext, "ServerRequestClassFailDialog");
                        AppUtils.showMessageDialog(mContext, mContext.getString(R.string.exceptionerror), null);

                    } catch (Exception e) {
                    }


                }
            });
        } else {
            AppUtils.showMessageDialog(mContext, mContext.getString(R.string.searchconnection), null);
        }


    }

    public abstract void onCompletion(Response<T> response);
}
