/*
 * Declares a single callback taking a context, an interactive request record and the next-step
 * URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface AuthRequestHandler {
    public void handleAuthUri(Context context, final InteractiveRequestRecord interactiveRequestRecord, Uri nextStepUri);
}
