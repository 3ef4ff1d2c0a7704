/*
 * Android bound service whose onBind builds a StvAccountAuthenticator for this service and returns
 * that authenticator's binder to the binding client.
 */
package cz.garrolix.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cz.garrolix.android.auth.StvAccountAuthenticator;

public class AccountAuthenticatorService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        StvAccountAuthenticator authenticator =
                new StvAccountAuthenticator(this);
        return authenticator.getIBinder();
    }

}
