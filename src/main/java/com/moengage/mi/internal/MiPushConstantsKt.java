/*
 * String constants for the Mi push module: log tag prefix and push source.
 */
package com.moengage.mi.internal;

public final class MiPushConstantsKt {
    public static final String MODULE_TAG = "MiPush_4.0.1_";
    public static final String PUSH_SOURCE_PUSH_AMP = "pushAmpPlus";
}
