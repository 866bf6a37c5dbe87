/*
 * Callbacks for a task's start, percentage progress, error, completion and received result.
 */
package unnamed;

public interface ProgressListener2 {

  void onStarted(String baseUrl);

  void onProgress(String baseUrl, int percentage);

  void onError(String title, String reason);

  void onComplete();

  void onResultReceived(String title, String baseUrl, int code, Boolean success);

}
