/*
 * A suspending source that can also test whether a value matches.
 */
package unnamed;

public interface Matcher2<T> extends SuspendingSource<T> {
    boolean matches(T val);
}
