/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message, read from the extras of the
 * message intent (notification title and body under "gcm.notification.title" / "gcm.notification.body").
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (bundle.getString(Notification.TITLE) == null && bundle.getString(Notification.BODY) == null) {
            return null;
        }
        return new Notification(bundle.getString(Notification.BODY));
    }

    public static class Notification {
        static final String TITLE = "gcm.notification.title";
        static final String BODY = "gcm.notification.body";

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
