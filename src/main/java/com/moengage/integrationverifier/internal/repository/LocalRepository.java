/*
 * Declares the locally stored state that the verification flow reads and writes: SDK feature
 * status, the registration flag and its timestamp, the push token and the base request parameters.
 */
package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.model.FeatureStatus;

import org.json.JSONException;

/*
 * Local storage repository
 **/
public interface LocalRepository {

    FeatureStatus getFeatureStatus();

    long getVerificationRegistrationTime();

    boolean isRegisteredForVerification();

    void setVerificationRegistration(boolean tag);

    void setVerificationRegistrationTime(long tag);

    String getFcmToken();

    BaseRequest getBaseRequest() throws JSONException;
}
