package unnamed;

/**
 * Adds no methods of its own; implementing Disposable is the whole contract.
 */
public interface ResponseListener2<T> extends Disposable{
}
