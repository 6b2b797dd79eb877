/*
 * Builder the SmsRetrieverClient's Api uses to create its connection client. buildClient passes
 * the context, looper, common settings and both connection callbacks straight to a new
 * SmsRetrieverGmsClient. The NoOptions argument carries nothing and is not passed on.
 */
package sms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import gms.ClientSettings;

import smsinternal.SmsRetrieverGmsClient;

final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder<SmsRetrieverGmsClient, Api.ApiOptions.NoOptions> {


    @Override
    public final SmsRetrieverGmsClient buildClient(
            Context context,
            Looper looper,
            ClientSettings commonSettings,
            Api.ApiOptions.NoOptions options,
            ConnectionCallbacks connectedListener,
            OnConnectionFailedListener connectionFailedListener
    ) {
        return new SmsRetrieverGmsClient(context, looper, commonSettings, connectedListener, connectionFailedListener);
    }


}
