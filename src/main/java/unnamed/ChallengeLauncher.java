/*
 * Routes the result of a challenge step. A final transaction status of Y or N broadcasts
 * "finish_activity", closes the session and reports a response to the session callback. An
 * incomplete challenge, with completion indicator "N", opens the next screen, and anything else
 * reports error "101". launchChallenge picks a native or HTML screen from the UI type and stores
 * the context in appContext, which sendFinishBroadcast needs later. finishRequested is shared
 * static state that is never reset in this class, so once a finish broadcast is sent every later
 * result is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public class ChallengeLauncher {
    /**
     * Set by launchChallenge; sendFinishBroadcast does nothing while this is still null.
     */
    public static Context appContext;
    public static boolean finishRequested;

    public static void sendFinishBroadcast() {
        if (appContext != null) {
            Intent intent = new Intent("finish_activity");
            // Set before sending, so a result that arrives while the screen is finishing is
            // dropped by handleChallengeResult.
            finishRequested = true;
            appContext.sendBroadcast(intent);
        }
    }

    public static void handleChallengeResult(StepUpData stepUpData, Context context, UiCustomizationHolder uiCustomizationHolder) {
        LifecycleCallback callback = ChallengeSession.callback;
        if (!finishRequested) {
            // Y or N in any case is final: the screen is told to finish, then the session closes,
            // then the callback runs. For example, status "y" with transaction id T1 yields
            // NamedValue(T1, "y").
            if (stepUpData.getTransStatus().equalsIgnoreCase("Y") || stepUpData.getTransStatus().equalsIgnoreCase("N")) {
                NamedValue cardinalValidateResponse = new NamedValue(stepUpData.getTransactionId(), stepUpData.getTransStatus());
                sendFinishBroadcast();
                ChallengeSession.getInstance().close();
                callback.onStateChanged(cardinalValidateResponse);
            } else if (stepUpData.getChallengeCompletionIndicator().equalsIgnoreCase("N")) {
                launchChallenge(context, stepUpData, uiCustomizationHolder);
            } else {
                // Any other status with a completed challenge becomes error "101". For example,
                // status "U" gives the message "U : ".
                callback.onResultReceived(new ChallengeError("101", stepUpData.getTransStatus() + " : "));
                ChallengeSession.getInstance().close();
            }
        }
    }

    public static void launchChallenge(Context context, StepUpData stepUpData, UiCustomizationHolder uiCustomizationHolder) {
        appContext = context;
        String uiType = stepUpData.getUiType();
        Intent intent = null;
        // 65535 matches no case below, so an unknown UI type leaves c unmatched and no screen
        // opens.
        char c = 65535;
        // Switch on hashCode then equals is a string switch; 1537 to 1541 are the hashes of "01"
        // to "05".
        switch (uiType.hashCode()) {
            case 1537:
                if (uiType.equals("01")) {
                    c = 0;
                    break;
                }
                break;
            case 1538:
                if (uiType.equals("02")) {
                    c = 1;
                    break;
                }
                break;
            case 1539:
                if (uiType.equals("03")) {
                    c = 2;
                    break;
                }
                break;
            case 1540:
                if (uiType.equals("04")) {
                    c = 3;
                    break;
                }
                break;
            case 1541:
                if (uiType.equals("05")) {
                    c = 4;
                    break;
                }
                break;
        }
        // "01" to "04" open the native view and "05" opens the HTML view. For example, "03" hashes
        // to 1539, sets c to 2 and picks ChallengeNativeView.
        if (c == 0 || c == 1 || c == 2 || c == 3) {
            intent = new Intent(context.getApplicationContext(), ChallengeNativeView.class);
        } else if (c == 4) {
            intent = new Intent(context.getApplicationContext(), ChallengeHTMLView.class);
        }
        if (intent != null) {
            intent.putExtra("StepUpData", stepUpData);
            intent.putExtra("UiCustomization", uiCustomizationHolder);
            intent.addFlags(268435456).addFlags(67108864);
            appContext.startActivity(intent);
        }
    }
}
