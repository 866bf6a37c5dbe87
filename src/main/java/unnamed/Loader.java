package unnamed;

/**
 * Loads one value in the background and reports each step to its callback.
 */
public interface Loader<T> {
    void load(Callback<T> callback);

    interface Callback<T> {
        /** The request is under way. */
        void onStart();

        /** On the network thread, with the parsed value and the network time in milliseconds. */
        void onLoaded(T value, long networkTimeMillis);

        /** On the main thread, after onLoaded. */
        void onResponse(T value);

        void onError();
    }
}
