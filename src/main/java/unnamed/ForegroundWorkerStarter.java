/*
 * Starts foreground work on the disk IO executor and returns a future right away. When the job
 * runs and the future has not been cancelled, it passes the work id string to the processor. It
 * then builds a foreground service intent from that id and the info, and starts the service. The
 * future then completes with null, or with whatever was thrown along the way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

public class ForegroundWorkerStarter implements ForegroundStarter {
    public final TokenCallback foregroundProcessor;
    public final TaskExecutor taskExecutor;

    public ForegroundWorkerStarter(TokenCallback foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public ListenableFuture<Void> startForegroundWork(final Context context, final UUID id, final ForegroundInfo info) {
        final ResultFuture future = ResultFuture.create();
        taskExecutor.executeOnDiskIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancellation is checked only once, before any work; a cancelled future skips
                    // the service start, and the set(null) below then has no effect.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        foregroundProcessor.onTokenError(workSpecId);
                        Intent intent = SystemForegroundDispatcher.a(
                                context,
                                workSpecId,
                                info);
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable t) {
                    future.setException(t);
                }
            }
        });
        return future;
    }
}
