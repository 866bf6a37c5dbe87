/*
 * Callback for the three stages of a data load: start, failure and success.
 */
package unnamed;

public interface LoadCallback2 {

  void onLoadingStarted();

  void onDataFailed(LoadError error);

  void onDataLoaded(LoadedData data);
}
