/*
 * Joins three listener interfaces and adds onData, typed by U, and onSuccess.
 */
package unnamed;

public interface ResponseCallback<T, U, V> extends ResponseListener, AuthRequestHandler, LabelProvider {

    @Override
    void onResponse(Object value);

    void onData(U data);

    void onSuccess(Object value);

}
