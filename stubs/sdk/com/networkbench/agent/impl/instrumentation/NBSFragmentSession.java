// Stand-in for the Tingyun (networkbench) APM agent: fragment lifecycle hooks, no-ops.
package com.networkbench.agent.impl.instrumentation;

public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String name, Object... extra) {
    }

    public static void fragmentOnCreateViewBegin(String name, Object... extra) {
    }

    public static void fragmentOnCreateViewEnd(String name, Object... extra) {
    }

    public static void fragmentStartEnd(String name, Object... extra) {
    }

    public static void fragmentSessionResumeBegin(String name, Object... extra) {
    }

    public static void fragmentSessionResumeEnd(String name, Object... extra) {
    }

    public static void setUserVisibleHint(boolean visible, String name) {
    }

    public void fragmentSessionStarted(String name, String fragmentName) {
    }

    public void fragmentSessionPause(String name, boolean visible) {
    }
}
