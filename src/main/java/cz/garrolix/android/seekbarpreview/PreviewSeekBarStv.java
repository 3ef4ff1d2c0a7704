/*
 * A SeekBar that registers itself as its own change listener and forwards each seek event to every
 * added preview listener, in the order they were added.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.github.rubensousa.previewseekbar.base.PreviewView;

import java.util.ArrayList;
import java.util.List;

/**
 * SeekBar that reports dragging as preview events: onStartPreview when the thumb is grabbed,
 * onPreview on every progress change and onStopPreview when it is released.
 */
public class PreviewSeekBarStv extends SeekBar implements PreviewView, SeekBar.OnSeekBarChangeListener {

    /**
     * Listeners are never removed. Adding one twice makes it hear each event twice.
     */
    private final List<OnPreviewChangeListener> mListeners = new ArrayList<>();

    public PreviewSeekBarStv(Context context) {
        super(context);
        // Both constructors set this as the change listener. A later setOnSeekBarChangeListener
        // call would replace it and stop all preview events.
        setOnSeekBarChangeListener(this);
    }

    public PreviewSeekBarStv(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void addOnPreviewChangeListener(OnPreviewChangeListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (OnPreviewChangeListener listener : mListeners) {
            // progress and fromUser are passed through unchanged; fromUser is false for changes
            // made in code.
            listener.onPreview(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (OnPreviewChangeListener listener : mListeners) {
            listener.onStartPreview(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (OnPreviewChangeListener listener : mListeners) {
            listener.onStopPreview(this);
        }
    }
}
