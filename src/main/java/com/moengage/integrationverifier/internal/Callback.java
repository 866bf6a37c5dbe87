/*
 * Receives background results: network call outcomes and whether the device counts as registered.
 */
package com.moengage.integrationverifier.internal;

import com.moengage.integrationverifier.internal.model.NetworkResult;

public interface Callback {

    void networkResult(NetworkResult networkResult);

    void isDeviceRegisteredForValidation(boolean isRegistered);
}
