// Evaluated with clientId, dortarixDeviceId, godelRemotesVersion and godelVersion already set;
// getConfigString returns the configuration as a JSON string.
function getConfigString() {
    return JSON.stringify({
        version: "1.0",
        CONFIG_TTL_MILLISECONDS: 86400000,
        REMOTE_ASSET_TTL_MILLISECONDS: 86400000,
        WEBLAB_PROBABLISTIC_STICKINESS_MILLISECONDS: 86400000,
        weblab: {}
    });
}
