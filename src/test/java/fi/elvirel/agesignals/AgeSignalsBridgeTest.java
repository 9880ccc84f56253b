/*
 * Drives AgeSignalsBridge.CheckAgeSignals on a Robolectric activity and turns each callback into
 * one line of text. This covers three sources: the test kit, the real Play manager with no Play
 * Store, and a fake manager that a static mock hands out.
 */
package fi.elvirel.agesignals;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeSignalsBridgeTest {
    static List<String> check(boolean useTestKit) {
        // The bridge gets its activity through this static field, so it is set before each call.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        AgeSignalsBridge.CheckAgeSignals(useTestKit, new AgeSignalsBridge.AgeSignalsCallback() {
            public void onSuccess(int ageLower, int ageUpper, String status) {
                answers.add(ageLower + " " + ageUpper + " " + status);
            }

            public void onFailure(String message) {
                answers.add("failure " + message);
            }
        });
        // Nothing has arrived yet, so the answer comes later on the main looper and not during the
        // call.
        assertEquals(List.of(), answers);
        // Running the queued main-looper work delivers the callback, so the list is filled by the
        // time it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void testKit() {
        assertEquals(List.of("13 17 SUPERVISED"), check(true));
    }

    @Test
    public void withoutPlayStore() {
        // Without a Play Store the request fails with code -2, and the message has the form "code:
        // text".
        assertEquals(List.of("failure -2: Age Signals Error: -2"), check(false));
    }

    @Test
    public void mapsPlayAnswers() {
        FakeAgeSignalsManager play = new FakeAgeSignalsManager();
        // Each row holds user status, lower age, upper age and the expected line. A null bound
        // becomes -1, status 9 or null gives UNKNOWN, and status 4 gives UNKNOWN with both bounds
        // -1 even though 1 and 2 were set.
        Object[][] cases = {{0, 18, 99, "18 99 VERIFIED"}, {1, 0, 12, "0 12 SUPERVISED"},
            {2, 1, 2, "1 2 SUPERVISED_APPROVAL_PENDING"}, {3, 1, 2, "1 2 SUPERVISED_APPROVAL_DENIED"},
            {5, 18, null, "18 -1 DECLARED"}, {9, null, 2, "-1 2 UNKNOWN"}, {4, 1, 2, "-1 -1 UNKNOWN"},
            {null, 1, 2, "-1 -1 UNKNOWN"}};
        // Every static factory call answers with the same fake manager, and closing the try block
        // removes the mock.
        try (MockedStatic<AgeSignalsManagerFactory> factory = mockStatic(AgeSignalsManagerFactory.class, call -> play)) {
            for (Object[] c : cases) {
                // The one fake is reused, so each row first replaces the result it returns next.
                play.setNextAgeSignalsResult(AgeSignalsResult.builder().setUserStatus((Integer) c[0])
                        .setAgeLower((Integer) c[1]).setAgeUpper((Integer) c[2]).build());
                assertEquals(List.of(c[3]), check(false));
            }
        }
    }
}
