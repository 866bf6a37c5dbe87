/*
 * Maps the four LifecycleComponent methods onto lifecycle events: start runs on create, resume on
 * resume, pause on pause and stop on destroy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleCallbacks extends LifecycleComponent {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  @Override
  void start();

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  @Override
  void resume();

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  @Override
  void pause();

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void stop();
}
