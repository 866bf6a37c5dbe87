package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

/**
 * DirectExecutor: Executor that runs each command on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Rejects a null command before running it.
        Intrinsics.checkParameterIsNotNull(command, "command");
        // Runs synchronously, so any exception from the command reaches the caller of execute.
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
