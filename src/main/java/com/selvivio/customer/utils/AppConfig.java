package com.selvivio.customer.utils;

import co.brimevio.plus.Brimevio;

/**
 * The push SDK's token as the request builders use it.
 */
public class AppConfig {

    /** The SDK's id, or "" while the SDK has none yet. */
    public static String generatePushToken() {
        String id = Brimevio.e();
        return id == null ? "" : id;
    }

    public static boolean isTokenReady() {
        return !generatePushToken().isEmpty();
    }

    public static void setToken(String token) {
        Brimevio.q(token);
    }

    public static void runWhenReady(Runnable runnable) {
        Brimevio.r(runnable);
    }
}
