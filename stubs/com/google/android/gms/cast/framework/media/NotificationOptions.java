// Stands in for the Cast framework's NotificationOptions (no media notification is shown here).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {

    private NotificationOptions() {
    }

    public static class Builder {

        public Builder setTargetActivityClassName(String className) {
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
