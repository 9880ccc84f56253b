/*
 * Clicks the view's Play button twice under Robolectric and checks that each click leaves one log
 * report.
 */
package com.mbridge.msdk.video.module;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MBridgeVideoViewTest {
    /**
     * Public and static so that AgeSignalsExample can call it without running this test.
     */
    public static List<String> clickPlayTwice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MBridgeVideoView videoView = new MBridgeVideoView(activity);
        // Child 0 is the Play button, the only view the constructor adds.
        videoView.getChildAt(0).performClick();
        videoView.getChildAt(0).performClick();
        // Only the message text is kept, so tag and level don't take part in the comparison.
        return ShadowLog.getLogsForTag("MBridgeVideoView").stream().map(item -> item.msg).toList();
    }

    @Test
    public void eachPlayClickSendsReport() {
        assertEquals(List.of("video_play_click", "video_play_click"), clickPlayTwice());
    }
}
