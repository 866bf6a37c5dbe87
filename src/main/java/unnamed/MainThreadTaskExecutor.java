package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * A {@link TaskExecutor} that runs disk work through a {@link SerialExecutor} and posts main-thread
 * work to a Handler on the main looper.
 */
public class MainThreadTaskExecutor implements TaskExecutor {

  public final SerialExecutor diskIoExecutor;
  public final Executor mainThreadExecutor;

  /**
   * Disk work is serialized through the given executor; main-thread work is posted to the main
   * looper.
   */
  public MainThreadTaskExecutor(Executor executor) {
    diskIoExecutor = new SerialExecutor(executor);
    mainThreadExecutor =  new Executor() {
		@Override
		public void execute(Runnable command) {
			MainThreadTaskExecutor.this.postToMainThread(command);
		}
	};
  }

  @Override
  public void executeOnDiskIO(Runnable runnable) {
    diskIoExecutor.execute(runnable);
  }

  @Override
  public Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }
  
  @Override
  public SerialExecutor getDiskIOExecutor() {
	  return diskIoExecutor;
  }

  public void postToMainThread(Runnable runnable) {
    mainHandler.post(runnable);
  }
  
  /**
   * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

}
