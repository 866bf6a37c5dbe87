/*
 * Callback pair marking the start and the end of a load.
 */
package unnamed;

public interface LoadListener {
    void onLoadFinished();

    void onLoadStarted();
}
