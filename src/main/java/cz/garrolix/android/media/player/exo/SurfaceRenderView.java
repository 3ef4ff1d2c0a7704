/*
 * Surface-based render view built on SurfaceRenderViewBase, offering the four standard view
 * constructors. Only the injectable constructor passes a MeasureHelper to init, so views inflated
 * from XML skip that call.
 */
package cz.garrolix.android.media.player.exo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import cz.garrolix.android.media.player.SurfaceRenderViewBase;
import cz.garrolix.android.media.player.ijk.MeasureHelper;

import javax.inject.Inject;

public class SurfaceRenderView extends SurfaceRenderViewBase {

    /**
     * Used by dependency injection, which hands the injected MeasureHelper to the base class's
     * init right after construction.
     */
    @Inject
    public SurfaceRenderView(Context context, MeasureHelper measureHelper) {
        super(context);
        init(measureHelper);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument view constructor exists only from API 21 (Lollipop), hence the TargetApi
     * marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
