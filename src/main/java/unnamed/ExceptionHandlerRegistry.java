/*
 * Hands an exception to each ExceptionHandler found through ServiceLoader, then reports it to the
 * current thread's uncaught-exception handler. If a handler throws, its exception is combined with
 * the original and reported before the loop moves on to the next handler.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

public final class ExceptionHandlerRegistry {
    public static final List<ExceptionHandler> handlers = CollectionUtils2.toList(IteratorUtils.toIterable(ServiceLoader.load(ExceptionHandler.class, ExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleException(ExceptionContext context, Throwable exception) {
        for (ExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerException) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, CoroutineExceptionUtils.combineExceptions(exception, handlerException));
            }
        }
        Thread thread2 = Thread.currentThread();
        thread2.getUncaughtExceptionHandler().uncaughtException(thread2, exception);
    }

    public static final void initialize() {
        // Calling any static method of this class initialises it, so the handlers list has been
        // loaded from ServiceLoader by the time this returns.
        ExceptionHandler.Key key = ExceptionHandler.key;
    }
}
