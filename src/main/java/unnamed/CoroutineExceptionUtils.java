/*
 * Passes an exception to the handler stored in the context under ExceptionHandler.KEY, and falls
 * back to ExceptionHandlerRegistry when none is stored. If that handler itself throws, both
 * failures go to the registry as one RuntimeException, with the handler's failure as cause and the
 * original as suppressed.
 */
package unnamed;

public final class CoroutineExceptionUtils {
    public static final void handleCoroutineException(RequestContext context, Throwable exception) {
        try {
            ExceptionHandler element = context.get(ExceptionHandler.KEY);
            if (element != null) {
                element.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerFailure) {
            ExceptionHandlerRegistry.handleException(context, combineExceptions(exception, handlerFailure));
            return;
        }
        ExceptionHandlerRegistry.handleException(context, exception);
    }

    public static final Throwable combineExceptions(Throwable original, Throwable handlerFailure) {
        // A handler that rethrows the very exception it got is passed on unwrapped, since it
        // cannot be suppressed onto itself.
        if (original == handlerFailure) {
            return original;
        }
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerFailure);
        ThrowableUtils.addSuppressed(runtimeException, original);
        return runtimeException;
    }
}
