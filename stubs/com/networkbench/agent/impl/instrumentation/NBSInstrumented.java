/*
 * Stand-in for the Tingyun (networkbench) agent's NBSInstrumented marker: its build plugin puts it on the classes
 * into which it inserted its NBSActionInstrumentation calls.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
