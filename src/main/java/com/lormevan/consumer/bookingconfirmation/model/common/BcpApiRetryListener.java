/*
 * Callback with one method, onRetryClick, that implementers run on a retry click.
 */
package com.lormevan.consumer.bookingconfirmation.model.common;

public interface BcpApiRetryListener {

    void onRetryClick();
}
