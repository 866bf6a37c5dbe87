// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config, not served), under the
// name the remote config controller uses: the settings in force.
package unnamed;

public class ConfigInfo {

    private final ConfigSettings configSettings;

    public ConfigInfo(ConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public ConfigSettings getConfigSettings() {
        return configSettings;
    }
}
