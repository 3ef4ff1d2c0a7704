package cz.garrolix.android.core.event;

import cz.garrolix.androidapi.model.response.UserInfoResponse;

/**
 * Event for indicating that user info was loaded from API
 */
public class UserInfoLoadedEvent {

    /**
     * Stores the response reference as given, with no copy or null check.
     */
    private final UserInfoResponse mUserInfo;

    public UserInfoLoadedEvent(UserInfoResponse response) {
        mUserInfo = response;
    }

    public UserInfoResponse getUserInfo() {
        return mUserInfo;
    }
}
