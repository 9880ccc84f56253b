/*
 * Asks the Play age signals service about the current user and hands the age range and a status
 * name to a caller-supplied callback. CheckAgeSignals uses either a fake manager preloaded with a
 * fixed result or a real manager built from the Unity activity. It sends an empty request and
 * attaches success and failure listeners to the returned task. On success, unread or missing ages
 * become -1 before onSuccess runs; on failure, only the exception message is passed on.
 */
package fi.elvirel.agesignals;

import static com.google.android.play.agesignals.model.AgeSignalsVerificationStatus.*;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;
import com.unity3d.player.UnityPlayer;

public class AgeSignalsBridge {
	
    /**
     * The caller implements this; each finished request calls one of these methods from the task
     * listeners.
     */
    public interface AgeSignalsCallback {
        void onSuccess(int ageLower, int ageUpper, String status);
		void onFailure(String message);
    }

    // Maps a user status code to a readable name
    private static String statusToString(Integer status) {
        if (status == null) return "UNKNOWN";
        switch (status) {
            case VERIFIED: return "VERIFIED";
            case SUPERVISED: return "SUPERVISED";
            case SUPERVISED_APPROVAL_PENDING: return "SUPERVISED_APPROVAL_PENDING";
            case SUPERVISED_APPROVAL_DENIED: return "SUPERVISED_APPROVAL_DENIED";
            case DECLARED: return "DECLARED";
            case UNKNOWN: return "UNKNOWN";
   
			// Codes not listed above fall back to "UNKNOWN", the same result as a null status.
			default: return "UNKNOWN";
        }
    }

    public static void CheckAgeSignals(boolean useTestKit, final AgeSignalsCallback callback) {
        Activity activity = UnityPlayer.currentActivity;
        AgeSignalsManager ageSignalsManager;
        if (useTestKit) {
            Log.d("AgeSignals", "Using Fake Manager");
            // A new fake is made on each call, so its next result has to be set before
            // checkAgeSignals below.
            FakeAgeSignalsManager fakeManager = new FakeAgeSignalsManager();
            ageSignalsManager = fakeManager;
            // Fake result: supervised user aged 13-17
            fakeManager.setNextAgeSignalsResult(AgeSignalsResult.builder().setUserStatus(SUPERVISED).setAgeLower(13).setAgeUpper(17).setInstallId("fake_install_id").build());
        } else {
            ageSignalsManager = AgeSignalsManagerFactory.create(activity);
        }
        AgeSignalsRequest request = AgeSignalsRequest.builder().build();

        ageSignalsManager.checkAgeSignals(request)
                .addOnSuccessListener(new OnSuccessListener<AgeSignalsResult>() {
                    @Override
                    public void onSuccess(AgeSignalsResult ageSignalsResult) {
                        Integer status = ageSignalsResult.userStatus();
                        String statusString = statusToString(status);

                        // -1 marks an age that was not read: an UNKNOWN or null status yields (-1,
                        // -1, "UNKNOWN").
                        int lower = -1;
                        int upper = -1;

                        // Age range is only read when the status is known (4 = unknown)
                        if (status != null && status != UNKNOWN) {
							Integer _lower = ageSignalsResult.ageLower();
							Integer _upper = ageSignalsResult.ageUpper();
							
                            // Each bound falls back on its own, so a known status with lower 18
                            // and no upper gives (18, -1).
                            lower = _lower != null ? _lower : -1;
                            upper = _upper != null ? _upper : -1;
                        }

						callback.onSuccess(lower, upper, statusString);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
						// The message can be null when the exception was created without one.
						callback.onFailure(e.getMessage());
                    }
                });
    }
}
