/*
 * Stand-in for the Sensors Analytics SDK's SensorsDataInstrumented marker: the SDK's build plugin puts it on the
 * listener methods into which it inserted its tracking calls.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SensorsDataInstrumented {
}
