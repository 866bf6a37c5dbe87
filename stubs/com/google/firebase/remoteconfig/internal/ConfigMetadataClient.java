// Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config, not served): keeps the
// settings that were last set, i(settings), and reports them, c().
package com.google.firebase.remoteconfig.internal;

import unnamed.ConfigInfo;
import unnamed.ConfigSettings;

public class ConfigMetadataClient {

    private ConfigSettings settings = new ConfigSettings.Builder().build();

    public synchronized void i(ConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized ConfigInfo c() {
        return new ConfigInfo(settings);
    }
}
