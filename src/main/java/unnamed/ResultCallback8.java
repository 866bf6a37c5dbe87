/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

public interface ResultCallback8<T> {
    public void onResult(T modalAction);
}
