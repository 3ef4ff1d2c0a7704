/*
 * Loads drawables by resource id for injected callers. Ordinary drawables come through
 * ContextCompat with the Context; vector drawables come through VectorDrawableCompat from the
 * Resources.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrawableProvider {

    private final Context mContext;
    private final Resources mResources;

    @Inject
    DrawableProvider(Context context, Resources resources) {
        mContext = context;
        mResources = resources;
    }

    public Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(mContext, drawable);
    }

    public VectorDrawableCompat getVectorDrawable(int drawable) {
        // A null theme is passed, so the vector is inflated without any Theme.
        return VectorDrawableCompat.create(mResources, drawable, null);
    }
}
