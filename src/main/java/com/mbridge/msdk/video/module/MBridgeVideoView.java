/*
 * Builds a frame with one Play button whose clicks go to a VideoPlayClickListener holding this
 * view, and videoShowReport writes each key it gets to the Android log under the tag
 * MBridgeVideoView.
 */
package com.mbridge.msdk.video.module;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * 广告视频视图. Stand-in: a report goes to the Android log, not to the ad network's server.
 */
public class MBridgeVideoView extends FrameLayout {
    public MBridgeVideoView(Context context) {
        super(context);
        Button playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(new VideoPlayClickListener(this));
        addView(playButton);
    }

    /**
     * The test reads these log lines back and expects the key "video_play_click" once per click.
     */
    void videoShowReport(String key) {
        Log.i("MBridgeVideoView", key);
    }
}
