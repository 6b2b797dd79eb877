/*
 * Base client for the SMS retriever API, built on Play services' GoogleApi. A single static Api
 * named "SmsRetriever.API" pairs a client key with SmsRetrieverClientBuilder. Every instance
 * registers against it with no options and default settings, and subclasses supply
 * startSmsRetriever as an asynchronous Task.
 */
package sms;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import smsinternal.SmsRetrieverGmsClient;

import tasks.Task;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {


    /**
     * One key shared by all instances identifies the SmsRetrieverGmsClient that the builder
     * creates.
     */
    private static final Api.ClientKey<SmsRetrieverGmsClient> clientKey = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<SmsRetrieverGmsClient, Api.ApiOptions.NoOptions> clientBuilder =
            new SmsRetrieverClientBuilder();

    private static final Api<Api.ApiOptions.NoOptions> api =
            new Api<>("SmsRetriever.API", clientBuilder, clientKey);

    public SmsRetrieverClient(Context context) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public abstract Task<Void> startSmsRetriever();


}
