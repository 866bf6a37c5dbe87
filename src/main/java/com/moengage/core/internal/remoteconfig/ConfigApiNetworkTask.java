/*
 * Fetches the remote configuration and, when the sync succeeds, reloads the parsed copy held by
 * RConfigManager. It stops early without syncing when the app id is empty or the stored feature
 * status reports the SDK as disabled. The success flag on the inherited taskResult is set only
 * from the sync outcome. So every early return, and every caught exception, leaves that flag as it
 * was.
 */
package com.moengage.core.internal.remoteconfig;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.repository.CoreRepository;
import com.moengage.core.internal.utils.MoEUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetch remote config api network task. After successfully fetching the remote configuration the
 * remote configuration is applied to the sdk.
 *
 */
public final class ConfigApiNetworkTask extends SDKTask {
    private final String tag;

    public ConfigApiNetworkTask(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tag = "Core_ConfigApiNetworkTask";
    }

    @Override // com.moengage.core.internal.executor.SDKTask
    public TaskResult execute() {
        Logger.v(tag + " execute() : Executing task.");
        try {
            // Without an app id no request is attempted, and the task result goes back with its
            // success flag untouched.
            if (MoEUtils.isEmptyString(SdkConfig.getConfig().appId)) {
                Logger.v(tag + " execute() : App id missing cannot make config api call.");
                TaskResult taskResult = this.taskResult;
                Intrinsics.checkNotNullExpressionValue(taskResult, "taskResult");
                return taskResult;
            }
            StorageProvider storageProvider = StorageProvider.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            SdkConfig config = SdkConfig.getConfig();
            Intrinsics.checkNotNullExpressionValue(config, "SdkConfig.getConfig()");
            CoreRepository repository = storageProvider.getRepository(context, config);
            // The repository is built for the current SdkConfig, and its stored feature status
            // decides whether the sync runs.
            if (!repository.getFeatureStatus().isSdkEnabled()) {
                Logger.v(tag + " execute() : SDK disabled");
                TaskResult taskResult2 = this.taskResult;
                Intrinsics.checkNotNullExpressionValue(taskResult2, "taskResult");
                return taskResult2;
            }
            boolean syncConfig = repository.syncConfig();
            // Only a successful sync reloads RConfigManager, so a failed fetch keeps the config
            // already in memory.
            if (syncConfig) {
                RConfigManager rConfigManager = RConfigManager.INSTANCE;
                Context context2 = this.context;
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                rConfigManager.loadConfig(context2);
            }
            this.taskResult.setIsSuccess(syncConfig);
            Logger.v(tag + " execute() : Completed execution.");
        } catch (Exception e) {
            // Exceptions from storage, the sync or the reload are logged and not rethrown, and the
            // task still returns its result.
            Logger.e(tag + " execute() : ", e);
        }
        TaskResult taskResult3 = this.taskResult;
        Intrinsics.checkNotNullExpressionValue(taskResult3, "taskResult");
        return taskResult3;
    }

    @Override // com.moengage.core.internal.executor.SDKTask
    public String getTaskTag() {
        return "SYNC_CONFIG";
    }

    @Override // com.moengage.core.internal.executor.SDKTask
    public boolean isSynchronous() {
        // Reports to the executor that this task runs synchronously.
        return true;
    }
}
