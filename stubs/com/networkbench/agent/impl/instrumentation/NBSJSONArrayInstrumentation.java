/*
 * Stand-in for the Tingyun (networkbench) agent's NBSJSONArrayInstrumentation, which its build plugin put in place
 * of `new JSONArray(String)`: it parses the text into a JSONArray.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {
    private NBSJSONArrayInstrumentation() {
    }

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
