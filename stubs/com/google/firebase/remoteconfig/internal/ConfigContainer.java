// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config, not served): one set of config
// values with the time it was fetched and its A/B experiments. The callers' short names stay: c() gives
// the experiments and e() the fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {

    private final JSONObject configs;
    private final Date fetchTime;
    private final JSONArray abtExperiments;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public JSONArray c() {
        return abtExperiments;
    }

    public Date e() {
        return fetchTime;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs", configs).put("fetch_time", fetchTime.getTime())
                .put("abt_experiments", abtExperiments).toString();
    }

    public static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigContainer(object.getJSONObject("configs"), new Date(object.getLong("fetch_time")),
                object.getJSONArray("abt_experiments"));
    }
}
