/*
 * Steps through a fixed list of render-view aspect ids, starting at fit parent. The current getter
 * only reads, while the next getter advances and wraps.
 */
package cz.garrolix.android.media.player;

import cz.garrolix.android.media.player.ijk.IRenderView;

/**
 * The aspect modes the render views understand, in the order toggleAspectRatio() cycles them.
 */
public class AspectRatioList {

    private static final int[] ASPECT_RATIOS = {
            IRenderView.AR_ASPECT_FIT_PARENT,
            IRenderView.AR_ASPECT_FILL_PARENT,
            IRenderView.AR_MATCH_PARENT,
            IRenderView.AR_16_9_FIT_PARENT,
            IRenderView.AR_4_3_FIT_PARENT
    };

    /**
     * Index into ASPECT_RATIOS, kept within 0..4 by the modulo below.
     */
    private int mIndex = 0;

    public int getCurrentAspectRatioId() {
        return ASPECT_RATIOS[mIndex];
    }

    public int getNextAspectRatioId() {
        // Wraps at the end: from index 4 (4:3) the next call gives index 0, fit parent again.
        mIndex = (mIndex + 1) % ASPECT_RATIOS.length;
        return ASPECT_RATIOS[mIndex];
    }
}
