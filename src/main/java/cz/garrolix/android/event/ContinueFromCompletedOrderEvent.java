package cz.garrolix.android.event;

import cz.garrolix.android.screenmanager.ScreenType;

/**
 * Event signalling that the user left the order status screen, with the screen the order started from
 */
public class ContinueFromCompletedOrderEvent {

    private final ScreenType mOriginScreen;

    public ContinueFromCompletedOrderEvent(ScreenType originScreen) {
        mOriginScreen = originScreen;
    }

    public ScreenType getOriginScreen() {
        return mOriginScreen;
    }
}
