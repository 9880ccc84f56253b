/*
 * Handles a click by sending a "video_play_click" show report through the video view it was given
 * at construction.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ViewClickListener;

/**
 * 播放按钮点击事件处理
 */
final class VideoPlayClickListener extends ViewClickListener {
    /**
     * Set once in the constructor, so each click reports through this same view.
     */
    private final MBridgeVideoView videoView;

    VideoPlayClickListener(MBridgeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    protected final void onViewClick(View view) {
        videoView.videoShowReport("video_play_click");
    }
}
