// Stands in for the Cast framework's SessionProvider (sessions other than Cast ones; none here).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
