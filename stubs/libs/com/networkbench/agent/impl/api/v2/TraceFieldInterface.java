// Stand-in for the TingYun APM agent (com.networkbench): marker interface of traced classes.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
