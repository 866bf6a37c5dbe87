package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.lormevan.consumer.userrating.UploadFileWorkManager;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * Builds the app's workers with the collaborators they take in their constructors. For any other
 * worker it returns null, so the default factory builds it.
 */
public final class MemoryCacheImpl extends WorkerFactory {
    public final NotificationHelper notificationHelper;
    public final DispatcherProvider dispatcher;
    public final UploadService2 fileUploadUseCase;

    public MemoryCacheImpl(NotificationHelper notificationHelper, DispatcherProvider dispatcher, UploadService2 fileUploadUseCase) {
        this.notificationHelper = notificationHelper;
        this.dispatcher = dispatcher;
        this.fileUploadUseCase = fileUploadUseCase;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        if (UploadFileWorkManager.class.getName().equals(workerClassName)) {
            return new UploadFileWorkManager(appContext, workerParameters, notificationHelper, dispatcher,
                    fileUploadUseCase, CompletableDeferredKt.CompletableDeferred((Job) null));
        }
        return null;
    }
}
