// Stands in for Crashlytics' CrashlyticsCore.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Keeps the log lines and non-fatal exceptions it is given (the latest 1000 lines) and sends
// nothing; no crash is ever detected, so the listener is never called.
public class CrashlyticsCore {

    private static final int MAX_LOGS = 1000;

    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    public final CrashlyticsListener listener;

    private CrashlyticsCore(CrashlyticsListener listener) {
        this.listener = listener;
    }

    public void log(int priority, String tag, String msg) {
        synchronized (logs) {
            if (logs.size() == MAX_LOGS) {
                logs.remove(0);
            }
            logs.add(priority + "/" + tag + " " + msg);
        }
    }

    public void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static class Builder {

        private CrashlyticsListener mListener;

        public Builder listener(CrashlyticsListener listener) {
            mListener = listener;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(mListener);
        }
    }
}
