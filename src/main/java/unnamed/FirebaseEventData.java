package unnamed;

import android.os.Bundle;

/**
 * The parameters of one Firebase analytics event.
 */
public final class FirebaseEventData {

    private final Bundle params;

    public FirebaseEventData(Bundle params) {
        this.params = params == null ? new Bundle() : params;
    }

    public Bundle getParams() {
        return params;
    }
}
