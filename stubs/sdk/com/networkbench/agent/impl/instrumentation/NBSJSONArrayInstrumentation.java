// Stand-in for the Tingyun (networkbench) APM agent: JSONArray.toString wrapper.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

public class NBSJSONArrayInstrumentation {
    public static String toString(JSONArray array) {
        return array.toString();
    }
}
