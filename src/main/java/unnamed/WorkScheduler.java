/*
 * Entry point for queuing and cancelling background work. The static methods delegate to
 * WorkSchedulerImpl, and enqueue hands its single request to enqueueList.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public abstract class WorkScheduler {

    public static void initialize(Context context, ExecutorConfig config) {
        WorkSchedulerImpl.initialize(context, config);
    }

    public static WorkScheduler getInstance(Context context) {
        return WorkSchedulerImpl.getInstance(context);
    }

    public abstract UiResult enqueueList(
            String name,
            UniqueWorkPolicy existingWorkPolicy,
            List<IdleModeWorkRequest> work);

    public UiResult enqueue(
            String name,
            UniqueWorkPolicy existingWorkPolicy,
            IdleModeWorkRequest work) {

        // Collections.singletonList returns an immutable one-item list, so an enqueueList
        // implementation that modifies it throws UnsupportedOperationException.
        return enqueueList(name, existingWorkPolicy, Collections.singletonList(work));

    }

    public abstract UiResult enqueueUnique(
            String uniqueWorkName,
            ExistingPolicy existingWorkPolicy,
            PeriodicWorkRequest work);

    public abstract UiResult cancelWorkByTag(String tag);
}
