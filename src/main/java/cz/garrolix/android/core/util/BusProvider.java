/*
 * Holds one process-wide MainThreadBus, created when the class loads. It uses ThreadEnforcer.ANY,
 * so callers on any thread get the same bus.
 */
package cz.garrolix.android.core.util;

import com.squareup.otto.ThreadEnforcer;

public class BusProvider {
    private static final MainThreadBus BUS = new MainThreadBus(ThreadEnforcer.ANY);

    public static MainThreadBus getInstance(){
        return BUS;
    }

    private BusProvider(){ }
}
