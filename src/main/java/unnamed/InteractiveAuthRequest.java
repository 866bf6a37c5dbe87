/*
 * Base for one interactive sign-in request. Each instance gets a random identifier and keeps a
 * retry counter. It is tied to a flow whose record data and record handler it uses when building
 * or cancelling a request record. Subclasses supply token retrieval and redirect handling.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.UUID;

public abstract class InteractiveAuthRequest {
    public final InteractiveFlow<?, ?, ?, ?> flow;
    public final String requestId;
    /**
     * Raised by incrementAttempts and compared against getMaxAttempts by canRetry.
     */
    public int attempts;

    public InteractiveAuthRequest(InteractiveFlow<?, ?, ?, ?> flow) {
        this.flow = flow;
        this.requestId = UUID.randomUUID().toString();
        attempts = 0;
    }

    public int getMaxAttempts() {
        return 1;
    }

    public abstract String getAuthToken(Context context) throws AuthError;

    public abstract boolean handleRedirect(Uri uri, Context context);

    public InteractiveFlow<?, ?, ?, ?> getFlow() {
        return this.flow;
    }


    /**
     * Creates a record for this request.
     *
     * @return the record
     */
    public InteractiveRequestRecord createRecord() {
        return new InteractiveRequestRecord(requestId, flow.getRecordData());
    }

    /**
     * Get this request's identifier.
     *
     * @return the request identifier
     */
    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Hands a fresh record to the flow's record handler; with no flow, nothing happens.
     */
    public void cancelFlow() {
        if (this.flow != null) {
            this.flow.getRecordHandler().handle(this.createRecord());
        }

    }

    public void incrementAttempts() {
        ++this.attempts;
    }

    /**
     * With the default maximum of 1, attempts 0 gives true; after one incrementAttempts call, 1 <
     * 1 gives false.
     */
    public boolean canRetry() {
        return this.attempts < this.getMaxAttempts();
    }
}
