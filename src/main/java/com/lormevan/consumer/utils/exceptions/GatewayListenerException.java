/*
 * An unchecked exception carrying a message and no cause.
 */
package com.lormevan.consumer.utils.exceptions;

public class GatewayListenerException extends RuntimeException {
    public GatewayListenerException(String msg) {
        super(msg);
    }
}
