package unnamed;

import android.content.Intent;

/**
 * The outcome a payment app hands back in its result intent: its status, such as "SUCCESS".
 */
public final class IntentResult {

    private final String status;

    public IntentResult(String status) {
        this.status = status;
    }

    /** Null when there is no result intent. */
    public static IntentResult fromIntent(Intent data) {
        return data == null ? null : new IntentResult(data.getStringExtra("status"));
    }

    public String getStatus() {
        return status;
    }
}
