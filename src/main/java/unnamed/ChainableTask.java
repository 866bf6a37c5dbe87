package unnamed;

/**
 * Steps queued to run one after another, each on a background thread or on the main thread,
 * once {@link #execute()} is called.
 */
public interface ChainableTask {
    ChainableTask postToBackground(Runnable runnable);

    ChainableTask postToMain(Runnable runnable);

    void execute();

    default ChainableTask doInBackground(Runnable runnable) {
        return postToBackground(runnable);
    }

    default ChainableTask inBackground(Runnable runnable) {
        return postToBackground(runnable);
    }

    default ChainableTask runInBackground(Runnable runnable) {
        return postToBackground(runnable);
    }

    default ChainableTask onPostExecute(Runnable runnable) {
        return postToMain(runnable);
    }

    default ChainableTask onComplete(Runnable runnable) {
        return postToMain(runnable);
    }
}
