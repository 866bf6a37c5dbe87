/*
 * View contract for a widget with a loading state, a listener and dialog opening; start, resume,
 * pause and stop are tied to ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY by OnLifecycleEvent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface WidgetView extends LifecycleComponent {

  void setLoadingState(boolean isLoading, boolean isBackground);

  void setListener(WidgetViewListener listener);

  Subscription openDialog(DisposableObserver2<DialogEvent> observer);

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void start();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void resume();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void pause();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void stop();
}
