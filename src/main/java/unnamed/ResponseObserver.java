package unnamed;

/**
 * Receives the outcome of one request: the parsed value with its network time, the response
 * itself, or an error.
 */
public interface ResponseObserver<T> {
    void onParsed(T value, long networkTimeMillis);

    void onResponse(T value);

    void onError();
}
