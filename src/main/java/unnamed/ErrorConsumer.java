package unnamed;

/**
 * An error callback that can also sit in a linked list and be invoked as a function.
 */
public abstract class ErrorConsumer extends LinkedListNode implements UnaryFunction<Throwable, kotlin.Unit> {
    public abstract void onError(Throwable throwable);
}
