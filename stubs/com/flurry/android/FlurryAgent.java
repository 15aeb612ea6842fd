/*
 * Stand-in for the Flurry analytics agent (com.flurry.android:analytics): Builder.build
 * initialises it locally, sessions start and end, and events logged during a session are kept.
 * Starting or ending a session before build throws IllegalStateException, as the app expects.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

    private static String apiKey;
    private static int performanceMetrics;
    private static boolean sessionActive;
    private static final List<String> loggedEvents = new ArrayList<>();

    private FlurryAgent() {
    }

    public static final class Builder {
        private int performanceMetrics = FlurryPerformance.NONE;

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
            performanceMetrics = metrics;
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
            FlurryAgent.performanceMetrics = performanceMetrics;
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
        if (sessionActive) {
            loggedEvents.add(event);
        }
    }

    /** The events logged during sessions, oldest first. */
    public static List<String> getLoggedEvents() {
        return loggedEvents;
    }

    private static void checkInitialized() {
        if (apiKey == null) {
            throw new IllegalStateException("Flurry is not initialized");
        }
    }
}
