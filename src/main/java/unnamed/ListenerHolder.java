package unnamed;

import java.lang.ref.WeakReference;

/**
 * Passes refresh on through a weak reference. Nothing happens once the target has been
 * collected.
 */
public final class ListenerHolder extends BaseEventWidget implements Refreshable {
  public WeakReference<Refreshable> listener;

  @Override
  public void refresh() {
    // listener must be set before the first call.
    Refreshable refreshable = listener.get();
    if (refreshable != null)
      refreshable.refresh();
  }

}
