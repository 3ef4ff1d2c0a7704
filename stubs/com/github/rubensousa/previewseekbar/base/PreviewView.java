// Stands in for previewseekbar's PreviewView: a seek bar that shows a preview while scrubbing.
package com.github.rubensousa.previewseekbar.base;

public interface PreviewView {

    interface OnPreviewChangeListener {

        void onStartPreview(PreviewView previewView);

        void onStopPreview(PreviewView previewView);

        void onPreview(PreviewView previewView, int progress, boolean fromUser);
    }
}
