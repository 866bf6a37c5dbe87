/*
 * A callback that receives a single result of type TResult when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback<TResult> {
    void onSuccess(TResult result);
}
