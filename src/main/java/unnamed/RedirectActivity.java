/*
 * Handles a redirect intent: it reads a request ID from the intent's data URI and passes the URI,
 * this activity, the ID and TAG to WorkflowActivity.c. If the ID cannot be read, the AuthError is
 * logged together with the URI instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.workflow.WorkflowActivity;

@SuppressLint("Registered")
public class RedirectActivity extends Activity {

    public static final String TAG = "m";
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthLog.debug(TAG, "onCreate");

        try {
            final String requestId =
                    AuthUriUtils.getRequestId(this.getIntent().getData());
            WorkflowActivity.c(this.getIntent().getData(), this, requestId, TAG);
        } catch (final AuthError ae) {
            AuthLog.error(TAG, "Could not fetch request ID from the response uri", this.getIntent().getData().toString(), ae);
        }
        AuthLog.debug(TAG, "finish");
        // finish is reached after both the success path and the AuthError path, so the activity
        // closes either way.
        finish();
    }
}
