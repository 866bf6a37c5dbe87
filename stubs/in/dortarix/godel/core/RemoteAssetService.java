/*
 * Stand-in for the payment SDK's service that downloads its scripts and config from the SDK's
 * servers. Those servers are not reachable from this build: a download fails, so the SDK keeps the
 * copies bundled in the app's assets.
 */
package in.dortarix.godel.core;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

public final class RemoteAssetService {

    private static RemoteAssetService instance;

    private boolean loseUpdatedStaticConfig;

    public static synchronized RemoteAssetService getInstance() {
        if (instance == null) {
            instance = new RemoteAssetService();
        }
        return instance;
    }

    public String getContent(String key, Context context, long ttlMillis) throws IOException {
        throw new IOException("The payment SDK's asset server is not reachable from this build: " + key);
    }

    /** Forgets what is known of a downloaded asset; none was downloaded. */
    public void resetMetadata(String name, Context context) throws JSONException {
    }

    public void setLoseUpdatedStaticConfig(boolean lose) {
        loseUpdatedStaticConfig = lose;
    }
}
