package unnamed;

/**
 * Combines providing a result of type R with the Function contract over R.
 */
public interface ResultHolder<R> extends ResultProvider<R>, Function<R> {}
