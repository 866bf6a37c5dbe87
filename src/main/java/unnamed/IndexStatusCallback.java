/*
 * A binder status callback that settles one indexing request once. The first onResult call
 * completes taskSource, and only then is the indexer's IndexTask completed, either with success or
 * with an app-indexing exception built from the failed status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IndexStatusCallback extends IStatusCallback.Stub {
    public final Indexer indexer;
    public final TaskCompletionSource taskSource;

    public IndexStatusCallback(Indexer indexer, TaskCompletionSource taskSource) {
        this.indexer = indexer;
        this.taskSource = taskSource;

    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) throws RemoteException {
        // trySetResult returns false once the task is already complete, so repeated or late
        // callbacks cannot set the index task a second time.
        if (this.taskSource.trySetResult(null)) {
            if (status.isSuccess()) {
                IndexTask.getTaskSource(this.indexer.indexTask).setResult(null);
            } else {
                IndexTask.getTaskSource(this.indexer.indexTask).setException(AppIndexingExceptions.toAppIndexingException(status, "Indexing error, please try again."));
            }
        }
    }
}
