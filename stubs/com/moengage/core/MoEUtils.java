/*
 * Stand-in for the MoEngage SDK's older com.moengage.core.MoEUtils (the tree's older SDK parts call it): the same
 * helpers as com.moengage.core.internal.utils.MoEUtils, under the older name.
 */
package com.moengage.core;

public class MoEUtils extends com.moengage.core.internal.utils.MoEUtils {
    private MoEUtils() {
    }
}
