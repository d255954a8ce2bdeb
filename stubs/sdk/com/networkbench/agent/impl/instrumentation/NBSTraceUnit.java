// Stand-in for the Tingyun (networkbench) APM agent: the type of the instrumented `_nbs_trace` fields.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
