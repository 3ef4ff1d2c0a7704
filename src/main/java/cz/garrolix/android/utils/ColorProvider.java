/*
 * Resolves color resource ids to packed color ints through ContextCompat with the injected
 * Context, so callers need no Context of their own.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ColorProvider {

    private final Context mContext;

    @Inject
    ColorProvider(Context context) {
        mContext = context;
    }

    public int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }
}
