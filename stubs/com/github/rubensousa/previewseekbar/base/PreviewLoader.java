// Stands in for previewseekbar's PreviewLoader: loads the preview for a seek position.
package com.github.rubensousa.previewseekbar.base;

public interface PreviewLoader {

    void loadPreview(long currentPosition, long max);
}
