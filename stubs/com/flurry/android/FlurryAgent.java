/*
 * Stand-in for the Flurry analytics agent (com.flurry.android:analytics): Builder.build
 * initialises it locally and sessions start and end; logged events go nowhere.
 * Starting or ending a session before build throws IllegalStateException, as the app expects.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private static String apiKey;
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static final class Builder {
        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
        }
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void onStartSession(Context context) {
        checkInitialized();
        sessionActive = true;
    }

    public static void onEndSession(Context context) {
        checkInitialized();
        sessionActive = false;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void logEvent(String event) {
    }

    private static void checkInitialized() {
        if (apiKey == null) {
            throw new IllegalStateException("Flurry is not initialized");
        }
    }
}
