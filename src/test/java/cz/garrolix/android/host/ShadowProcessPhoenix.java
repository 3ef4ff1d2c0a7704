package cz.garrolix.android.host;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of a process restart: instead of killing the JVM, the restart and its next
 * intents are noted, and AppHost restarts the app (see AppHost.restart).
 */
@Implements(ProcessPhoenix.class)
public class ShadowProcessPhoenix {

    static final List<Intent[]> rebirths = new ArrayList<>();

    @Implementation
    protected static void triggerRebirth(Context context) {
        triggerRebirth(context, new Intent[0]);
    }

    @Implementation
    protected static void triggerRebirth(Context context, Intent... nextIntents) {
        synchronized (rebirths) {
            rebirths.add(nextIntents);
        }
    }
}
