/*
 * Uses the Play services Credentials API to let the user pick a phone number hint and reports the
 * outcome to listeners. requestCredentials builds the GoogleApiClient and launches the hint picker
 * with request code 801. The host activity must forward its activity results to
 * handleActivityResult. That method sends results for 801 and 803 to resultListener and results
 * for 802 to saveListener, with failures as negative codes. disconnect unregisters the connection
 * callbacks the helper holds.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lormevan.consumer.activity.BaseActivity;

/**
 * Helper class for handling Smart Lock functionality
 */
public class SmartLockHelper {

    /**
     * Activity Reference.
     */
    public BaseActivity activity;

    /**
     * GoogleApiClient.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Listener to receive callbacks when show hint dialog and Save.
     */
    public CredentialResultListener resultListener;

    /**
     * Listener to receive callbacks when credentials are saved.
     */
    public SaveListener saveListener;

    /**
     * Empty listener.
     */
    public BaseListener emptyListener = new BaseListener() {

    };

    /**
     * Client connection callbacks.
     */
    public GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final String baseUrl = "https://www.stays.example";

    /**
     * Pending client connection callbacks.
     */
    public GoogleApiClient.ConnectionCallbacks pendingCallbacks;

  /**
   * Constructor.
   * @param activity
   */
  public SmartLockHelper(final BaseActivity activity) {
        // The activity serves both as the context for the client and as the launcher for the
        // picker.
        this.activity = activity;
    }

    /**
     * Method to initialize helper object for requesting credentials.
     * @param resultListener
     */
    public void requestCredentials(final CredentialResultListener resultListener) {

        // Stored first, so a failed picker launch is reported to this listener.
        this.resultListener = resultListener;

        // The client is built only on the first call, and later calls reuse it with its original
        // options.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(Auth.CREDENTIALS_API, new CredentialsOptions.Builder()
                            .forceEnableSaveDialog()
                            .build())
                    .build();
        }
        // The picker opens at once after setup.
        requestHintPicker();
    }

    /**
     * Requests phone number identifiers only and reads googleApiClient, so call it through
     * requestCredentials.
     */
    public final void requestHintPicker() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent =
                Auth.CredentialsApi.getHintPickerIntent(
                        googleApiClient, hintRequest);


        try {
            // The picker's result returns to the activity under request code 801, which
            // handleActivityResult checks.
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    801, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is logged and reported as a failed result; the picker is not shown.
            Logger2.instance.d(e);
            notifyError(-2);
            return;
        }
        // Reached only when the launch succeeded, and passes 1 as the shown code.
        if (this.resultListener != null) {
            this.resultListener.onHintPickerShown(1);
        }
    }

    /**
     * Handles Activity Result for requested operations.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown request codes match no case and are ignored, so every activity result can be
        // passed in.
        switch (requestCode) {
            case 801:
                // On OK the chosen Credential is in the intent under Credential.EXTRA_KEY, and its
                // id is taken as the phone number.
                if (resultCode == Activity.RESULT_OK) {
                    String phone = ((Credential) data
                            .getParcelableExtra(Credential.EXTRA_KEY)).getId();
                    // An empty id is reported as -4; a cancelled or failed picker is reported as
                    // -2.
                    if (!AppUtils2.isStringEmpty(phone)) {
                        if(resultListener != null) {
                            resultListener.onCredentialSelected(phone, true);
                        }
                    } else {
                        notifyError(-4);
                    }
                } else {
                    notifyError(-2);
                }
                break;
            // 802 reports a save attempt, and OK maps to onSaveSuccess.
            case 802:
                if (resultCode == Activity.RESULT_OK) {
                    notifySaveSuccess();
                } else {
                    // A result other than OK calls the save listener, passing false.
                    notifySaveResult(false);
                }
                break;

            // 803 is handled the same way as 801.
            case 803:
                if (resultCode == Activity.RESULT_OK) {
                    String phone = ((Credential) data
                            .getParcelableExtra(Credential.EXTRA_KEY)).getId();
                    if (!AppUtils2.isStringEmpty(phone)) {
                        if(resultListener != null) {
                            resultListener.onCredentialSelected(phone, true);
                        }
                    } else {
                        notifyError(-4);
                    }
                } else {
                    notifyError(-2);
                }
                break;
        }
    }

    /**
     * Each notify method does nothing when its listener is null.
     */
    public final void notifySaveResult(boolean didSave) {
        if (saveListener != null) {
            saveListener.onSaveResult(didSave);
        }
    }

    public final void notifySaveSuccess() {
        if (saveListener != null) {
            saveListener.onSaveSuccess();
        }
    }

    /**
     * Codes used here are -2 for a failed launch or a result other than OK, and -4 for an empty
     * phone.
     */
    public final void notifyError(int resultCode) {
        if (resultListener != null) {
            resultListener.onCredentialError(resultCode);
        }
    }


    /**
     * Method to clean up pending operations and unregister client callbacks
     */
    public void disconnect() {
        // Drops the placeholder listener along with the callbacks.
        emptyListener = null;
        if (googleApiClient != null) {
            // When both are set, only connectionCallbacks is unregistered on this call.
            if (connectionCallbacks != null) {
                googleApiClient.unregisterConnectionCallbacks(connectionCallbacks);
                connectionCallbacks = null;
            } else if (pendingCallbacks != null) {
                googleApiClient.unregisterConnectionCallbacks(pendingCallbacks);
                pendingCallbacks = null;
            }
        }
    }

    /**
     * onCredentialSelected gets the phone number and true when the credential came from a hint.
     */
    public interface CredentialResultListener {
        void onCredentialError(int resultCode);

        void onCredentialSelected(String phone, boolean isIdHintCredential);

        void onHintPickerShown(int errorCode);
    }

    /**
     * onSaveSuccess follows an OK save result, and onSaveResult(false) follows any other.
     */
    public interface SaveListener {
        void onSaveResult(boolean didSave);

        void onSaveSuccess();
    }

    public interface BaseListener {
    }

}
