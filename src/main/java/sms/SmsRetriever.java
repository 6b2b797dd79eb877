/*
 * Factory that returns the SmsRetrieverClientImpl implementation of SmsRetrieverClient for the
 * given context.
 */
package sms;

import android.content.Context;

import smsinternal.SmsRetrieverClientImpl;

public final class SmsRetriever {
    public static SmsRetrieverClient create(Context context) {
        return new SmsRetrieverClientImpl(context);
    }
}
