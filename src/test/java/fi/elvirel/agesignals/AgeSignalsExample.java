/*
 * Runs the test helpers once each and prints the test kit answer, the Play answer and the two
 * logged click reports.
 */
package fi.elvirel.agesignals;

import com.mbridge.msdk.video.module.MBridgeVideoViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: does the engine's part, as the tests do, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AgeSignalsExample {
    @Test
    public void run() {
        System.out.println("test kit: " + AgeSignalsBridgeTest.check(true));
        // This runs outside any static mock, so it prints the same -2 failure that
        // withoutPlayStore expects.
        System.out.println("Google Play: " + AgeSignalsBridgeTest.check(false));
        System.out.println("play button clicked twice: " + MBridgeVideoViewTest.clickPlayTwice());
    }
}
