// Stands in for ExoPlayer 2's DebugTextViewHelper.
package com.google.android.exoplayer2.ui;

import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;

// Shows the player's state in a TextView, once a second while started.
public final class DebugTextViewHelper implements Runnable {

    private final SimpleExoPlayer player;
    private final TextView textView;

    public DebugTextViewHelper(SimpleExoPlayer player, TextView textView) {
        this.player = player;
        this.textView = textView;
    }

    public void start() {
        textView.removeCallbacks(this);
        run();
    }

    public void stop() {
        textView.removeCallbacks(this);
    }

    @Override
    public void run() {
        Format format = player.getVideoFormat();
        // This shows less than ExoPlayer's helper, which also lists audio details and redraws on
        // each player state change, not only every second.
        textView.setText("playWhenReady:" + player.getPlayWhenReady() + " playbackState:" + player.getPlaybackState()
                + " position:" + player.getCurrentPosition()
                + (format == null ? "" : "\nvideo r:" + format.width + "x" + format.height));
        textView.postDelayed(this, 1000);
    }
}
