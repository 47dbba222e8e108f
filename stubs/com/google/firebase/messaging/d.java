// Stand-in for Firebase Cloud Messaging's RemoteMessage: data and notification.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Returns the given data map as is, so null stays null, unlike Firebase, whose data map is never
 * null.
 */
public class d {
    private final Map<String, String> data;
    private final a notification;

    public d(Map<String, String> data, String notificationBody) {
        this.data = data;
        this.notification = notificationBody == null ? null : new a(notificationBody);
    }

    public Map<String, String> a() {
        return data;
    }

    public a b() {
        return notification;
    }

    public static class a {
        private final String body;

        a(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
