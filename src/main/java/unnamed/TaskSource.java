/*
 * Lets a producer finish a task with a result or an exception; getTask returns the completion
 * source itself, so consumers see that outcome.
 */
package unnamed;

public class TaskSource<TResult> {
  public final TaskCompletionSource2<TResult> taskCompletionSource;

  public TaskSource() {
    taskCompletionSource = new TaskCompletionSource2<>();
  }

  public Task2<TResult> getTask() {
    return taskCompletionSource;
  }

  public void setException(Exception exception) {
    taskCompletionSource.setException(exception);
  }

  public void setResult(TResult result) {
    taskCompletionSource.setResult(result);
  }
}
