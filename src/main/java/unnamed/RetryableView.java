package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * The rewards screen's presenter as its activity calls it: retry, tab, title and toolbar icon taps,
 * and the request source its pages read. Lifecycle annotations map create, resume, pause and
 * destroy onto start, resume, pause and stop.
 */
public interface RetryableView extends LifecycleComponent {
  void onRetryClick();

  String getRequestSource();

  void onTabSelected(int position);

  void onTitleClick();

  void onToolbarIconClick();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void start();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void resume();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void pause();

  /**
   * Destroy, not stop, triggers stop().
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void stop();
}
