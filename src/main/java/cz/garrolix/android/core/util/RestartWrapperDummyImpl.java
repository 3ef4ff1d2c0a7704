/*
 * Implements RestartWrapper without restarting anything: restart only shows a long toast telling
 * the user to end the process and start the app again by hand. The Singleton scope keeps one
 * instance per component.
 */
package cz.garrolix.android.core.util;

import android.widget.Toast;

import cz.garrolix.android.utils.ToastFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RestartWrapperDummyImpl implements RestartWrapper {

    private final ToastFactory mToastFactory;

    @Inject
    RestartWrapperDummyImpl(final ToastFactory toastFactory) {
        mToastFactory = toastFactory;
    }

    @Override
    public void restart() {
        mToastFactory.make("Please terminate the app process and start the app again. " +
                "(Restarting is not implemented in debug builds because it conflicts with Instant Run.)",
                Toast.LENGTH_LONG).show();
    }
}
