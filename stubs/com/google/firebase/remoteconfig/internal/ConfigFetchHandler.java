// Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config, not served). Its fetch,
// h(), asks the remote config server for new values; no such server can be reached from this build, so
// the fetch fails and the cached and default values stay in use.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {

    public Task<FetchResponse> h() {
        return Tasks.forException(new IllegalStateException("The remote config server can't be reached"));
    }

    /** What a fetch brought back: the fetched values, when the server sent any. */
    public static class FetchResponse {

        private final ConfigContainer fetchedConfigs;

        public FetchResponse(ConfigContainer fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
