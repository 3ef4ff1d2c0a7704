// Stands in for the Cast framework's CastSession: a connection to a Cast device.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final RemoteMediaClient mRemoteMediaClient;

    CastSession(RemoteMediaClient remoteMediaClient) {
        mRemoteMediaClient = remoteMediaClient;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return mRemoteMediaClient;
    }
}
