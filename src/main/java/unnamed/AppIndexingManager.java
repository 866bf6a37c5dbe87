/*
 * Builds an indexing API client from the given context and wraps it in a task queue, so each index
 * update becomes a queued action whose result comes back as a Task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.internal.zzz;

public final class AppIndexingManager extends BaseIndexingClient {
    public final Context context;
    public final GoogleApi<?> client;
    @VisibleForTesting
    public final IndexingTaskQueue indexer;

    /**
     * The client has to exist before the queue, because the queue is constructed around it.
     */
    public AppIndexingManager(Context context) {
        this.client = new IndexingApiClient(context);
        this.context = context;
        this.indexer = new IndexingTaskQueue(this.client);
    }

    @Override
    public final Task<Void> updateIndex() {
        zzz action = new zzz(4, null, null, null, null, null, null);
        return this.indexer.enqueue(action);
    }
}
