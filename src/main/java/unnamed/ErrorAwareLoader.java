package unnamed;

import kotlin.Unit;

/**
 * Unit-returning request whose job exceptions are passed to the coroutine exception handler.
 */
public class ErrorAwareLoader extends RetryableRequest<Unit> {
    public ErrorAwareLoader(CoroutineContext context, boolean isActive) {
        super(context, true, isActive);
    }

    @Override
    public boolean handleJobException(Throwable ex) {
        CoroutineContext context = getContext();

        CoroutineExceptionUtils.handleCoroutineException(context, ex);

        // Returning true marks the exception as handled here.
        return true;
    }
}
