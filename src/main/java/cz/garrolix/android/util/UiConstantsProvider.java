package cz.garrolix.android.util;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * UI timing constants; setShort switches to the short values used for debugging.
 */
@Singleton
public class UiConstantsProvider {

    private boolean mShort;

    @Inject
    public UiConstantsProvider() {
    }

    public void setShort(boolean isShort) {
        mShort = isShort;
    }
}
