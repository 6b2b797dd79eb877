/*
 * An OkHttp interceptor that builds an HTTP Basic credential once, from a user and password, and
 * stamps it on every request it passes on.
 */
package com.selvivio.customer.utils.apiinterface;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    private String credentials;

    public BasicAuthInterceptor(String user, String password) {
        this.credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // .header replaces any existing Authorization header rather than adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", credentials)
                .build());


    }
}
