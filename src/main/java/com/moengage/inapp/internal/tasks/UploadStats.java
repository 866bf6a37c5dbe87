/*
 * Moves in-app stats into storage and then asks the repository to upload them, doing nothing when
 * the in-app module is disabled; every exception is caught and logged.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.inapp.internal.InAppDelegator;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.repository.InAppRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * @suppress
 */
public final class UploadStats {

    private final String tag = "InApp_5.2.2_UploadStats";
    @NotNull
    private final Context context;

    public UploadStats(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void upload$inapp_release() {

        try {

            InAppRepository repository = Injection.INSTANCE.getRepository(context, SdkConfig.getConfig());

            // The repository is fetched before this check, but nothing is written or sent while
            // the module is off.
            if (!UtilsKt.isModuleEnabled(context)) {
                return;
            }

            // move stats to storage
            InAppDelegator.INSTANCE.getStatsLoggerForInstance().writeStatsToStorage(context,
                    SdkConfig.getConfig());

            // upload
            repository.uploadStats();
        } catch
        (Exception e) {
            // An error in either step skips the rest and is only logged.
            Logger.e(tag + " upload() : ", e);
        }

    }
}
