/*
 * Runs integration-verification work off the caller's thread and reports results through one
 * registered Callback. Each public method submits a task to a single-thread executor, so tasks run
 * one at a time in submission order. Each task calls VerificationRepository and hands the result,
 * on the executor thread, to whichever callback is registered when the task runs.
 */
package com.moengage.integrationverifier.internal;

import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.integrationverifier.internal.repository.VerificationRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VerificationViewModel {

    private final ExecutorService executor;
    private final VerificationRepository verificationRepository;
    /**
     * Replaced by registerCallback and cleared by unregisterCallback; a task that finds it null
     * drops its result.
     */
    private volatile Callback callback;

    public VerificationViewModel(VerificationRepository verificationRepository) {
        this.verificationRepository = verificationRepository;
        executor = Executors.newSingleThreadExecutor();
    }

    public final void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public final void unregisterCallback() {
        callback = null;
    }

    /*
    * Checks if device is previously registered for integration verification. Also if time since last
    * call is more than 60 minutes then gives false to execute a new api call.
    **/
    public final void isRegisteredForVerification() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                boolean isDeviceRegistered = verificationRepository.isRegisteredForVerification();
                long lastApiCall = verificationRepository.getVerificationRegistrationTime();
                // Read once into a local so the null check and the call use the same reference
                // even if unregisterCallback runs in between.
                Callback currentCallback = callback;
                if (currentCallback != null) {
                    // 3600000 ms is one hour: registered at time T, a check at T plus 59 minutes
                    // gives true and at T plus 61 minutes gives false, which prompts a new
                    // registration.
                    currentCallback.isDeviceRegisteredForValidation(
                            isDeviceRegistered && lastApiCall + 3600000
                                    > MoEUtils.currentMillis());
                }
            }
        });
    }

    /**
     * Device registration network call
     */
    public final void registerDevice() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Callback currentCallback = callback;
                // The repository call sits inside the check, so with no callback registered no
                // network request is made at all.
                if (currentCallback != null) {
                    currentCallback.networkResult(verificationRepository.registerDevice());
                }
            }
        });
    }

    /*
    * Device unregister network call
    * */
    public final void unregisterDevice() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Callback currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.networkResult(verificationRepository.unregisterDevice());
                }
            }
        });
    }
}
