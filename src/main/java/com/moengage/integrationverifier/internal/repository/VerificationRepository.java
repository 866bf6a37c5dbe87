/*
 * Puts local storage and network access behind one object for the verification flow. The
 * no-argument registerDevice and unregisterDevice check that the SDK is enabled and that remote
 * config allows the app, build a request from local data, call the remote repository, and on
 * SUCCESS update the stored registration flag and time. Every outcome, including exceptions, comes
 * back as a NetworkResult tagged with its request type. The remaining methods forward unchanged to
 * the wrapped repositories.
 */
package com.moengage.integrationverifier.internal.repository;

import android.os.Build;

import com.moe.pushlibrary.models.GeoLocation;
import com.moengage.core.exceptions.SdkNotInitializedException;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.BaseRequest;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.core.internal.rest.exceptions.UTF8EncodingException;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.integrationverifier.internal.model.NetworkResult;
import com.moengage.integrationverifier.internal.model.RegisterRequest;
import com.moengage.integrationverifier.internal.model.RequestType;
import com.moengage.integrationverifier.internal.model.UnregisterRequest;

import org.json.JSONException;

public final class VerificationRepository implements RemoteRepository, LocalRepository {

    private final RemoteRepository remoteRepository;
    private final LocalRepository localRepository;
    private final String tag = "IntVerify_VerificationRepository";

    public VerificationRepository(RemoteRepository remoteRepository,
                           LocalRepository localRepository) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    /**
     * Register device Api network call
     */
    public final NetworkResult registerDevice() {

        try {
            // Both gates return before any request is built, so a disabled SDK or blocked app
            // never reaches the network and reports SOMETHING_WENT_WRONG rather than a distinct
            // result.
            if (!getFeatureStatus().isSdkEnabled()) {
                Logger.v(tag + " registerDevice() : SDK disabled");
                return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
            }
            if (!RConfigManager.INSTANCE.getConfig().isAppEnabled()) {
                Logger.v(tag + " registerDevice() : Account blocked will not make api call.");
                return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
            }

            // The location is fixed at 0.0, 0.0, and manufacturer and model come from
            // android.os.Build; getBaseRequest may throw JSONException, which lands in the catch
            // below.
            ApiResult apiResult = remoteRepository.registerDevice(
                    new RegisterRequest(localRepository.getBaseRequest(),
                            new GeoLocation(0.0, 0.0), Build.MANUFACTURER,
                            localRepository.getFcmToken(), Build.MODEL)
            );
            // Local state changes only on SUCCESS: the flag and current time are stored, which
            // VerificationViewModel treats as valid for one hour; any other result leaves the
            // previous registration in place.
            if (apiResult == ApiResult.SUCCESS) {
                setVerificationRegistration(true);
                setVerificationRegistrationTime(MoEUtils.currentMillis());
            }
            return new NetworkResult(RequestType.REGISTER_DEVICE, apiResult);

        } catch (Exception e) {
            // Catching Exception means no failure escapes to the caller, so the view model always
            // gets a NetworkResult, with SOMETHING_WENT_WRONG for any error.
            Logger.e(tag + " registerDevice() : ", e);
            return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
        }

    }

    /*
     * Unregister device Api network call
     * */
    public final NetworkResult unregisterDevice() {
        try {
            if (!getFeatureStatus().isSdkEnabled()) {
                Logger.v(tag + " unregisterDevice() : SDK disabled");
                return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
            }
            if (!RConfigManager.INSTANCE.getConfig().isAppEnabled()) {
                Logger.v(tag + " unregisterDevice() : Account blocked will not make api call.");
                return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
            }
            ApiResult apiResult = remoteRepository.unRegisterDevice(
                    new UnregisterRequest(localRepository.getBaseRequest())
            );

            // Success clears the flag and resets the time to 0, so a later
            // isRegisteredForVerification check reports false through the flag regardless of the
            // time.
            if (apiResult == ApiResult.SUCCESS) {
                setVerificationRegistration(false);
                setVerificationRegistrationTime(0L);
            }
            return new NetworkResult(RequestType.UNREGISTER_DEVICE, apiResult);
        } catch (Exception e) {
            // Any exception is logged and turned into SOMETHING_WENT_WRONG, as in registerDevice.
            Logger.v(tag + " unregisterDevice() : ", e);
            return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
        }
    }

    /**
     * These overloads forward straight to the remote repository, without the SDK checks or the
     * local state updates done by the no-argument methods.
     */
    @Override
    public ApiResult registerDevice(RegisterRequest request)
            throws SdkNotInitializedException, UTF8EncodingException, JSONException {
        return remoteRepository.registerDevice(request);
    }

    @Override
    public ApiResult unRegisterDevice(UnregisterRequest request) throws SdkNotInitializedException, UTF8EncodingException, JSONException {
        return remoteRepository.unRegisterDevice(request);
    }

    /**
     * The LocalRepository methods below are plain pass-throughs to the wrapped local repository.
     */
    @Override
    public FeatureStatus getFeatureStatus() {
        return localRepository.getFeatureStatus();
    }

    @Override
    public long getVerificationRegistrationTime() {
        return localRepository.getVerificationRegistrationTime();
    }

    @Override
    public boolean isRegisteredForVerification() {
        return localRepository.isRegisteredForVerification();
    }

    @Override
    public void setVerificationRegistration(boolean tag) {
        localRepository.setVerificationRegistration(tag);
    }

    @Override
    public void setVerificationRegistrationTime(long tag) {
        localRepository.setVerificationRegistrationTime(tag);
    }

    @Override
    public String getFcmToken() {
        return localRepository.getFcmToken();
    }

    @Override
    public BaseRequest getBaseRequest() throws JSONException {
        return localRepository.getBaseRequest();
    }
}
