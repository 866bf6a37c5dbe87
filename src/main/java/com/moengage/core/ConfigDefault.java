/*
 * Default values for the push opt-out, device registration and push-kit token-sent flags.
 */
package com.moengage.core;

public interface ConfigDefault {
    boolean IS_PUSH_NOTIFICATION_OPTED_OUT = false;
    boolean IS_DEVICE_REGISTERED = false;
    boolean PUSH_KIT_TOKEN_SENT_STATE = false;


}
