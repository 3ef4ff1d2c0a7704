// Stands in for the Cast framework's Session.
package com.google.android.gms.cast.framework;

public abstract class Session {

    Session() {
    }
}
