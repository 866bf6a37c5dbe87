/*
 * Stand-in for the older MoEngage SDK's AdvertisingIdClient: the same client as the internal one, whose
 * AdInfo it hands on.
 */
package com.moengage.core;

public class AdvertisingIdClient extends com.moengage.core.internal.ads.AdvertisingIdClient {
}
