/*
 * Forwards each view callback to a listener held only through a WeakReference, so this proxy does
 * not keep the listener alive. Each method reads the reference once into a local and forwards only
 * if the listener still exists. After the listener is collected, every call is dropped silently
 * with no error or log.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakListenerProxy4 extends BaseEventWidget implements ViewCallbacks {

  public final WeakReference<ViewCallbacks> listenerRef;

  public WeakListenerProxy4(final ViewCallbacks listener) {
    // The proxy holds no strong reference, so the caller must keep the listener reachable for
    // callbacks to arrive.
    listenerRef = new WeakReference<>(listener);
  }

  @Override
  public void onPositionChanged(final int position) {
    final ViewCallbacks listener = listenerRef.get();
    // Reading into a local keeps the listener reachable until the call returns, so it cannot be
    // collected between the null check and the call.
    if (listener != null)  listener.onPositionChanged(position);
  }

  @Override
  public void onRangeChanged(final int position, final int range) {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onRangeChanged(position, range);
  }

  @Override
  public void onRefresh() {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onRefresh();
  }

  @Override
  public void onEmpty() {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onEmpty();
  }

  @Override
  public void onSelected(final int position) {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onSelected(position);
  }

  @Override
  public void onMessage(final int type, final String message, final int code) {
    final ViewCallbacks listener = listenerRef.get();
    // All three values are forwarded unchanged, including a null message.
    if (listener != null)  listener.onMessage(type, message, code);
  }

  @Override
  public void onError() {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onError();
  }

  @Override
  public void onProgress(final int value) {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onProgress(value);
  }

  @Override
  public void onComplete() {
    final ViewCallbacks listener = listenerRef.get();
    if (listener != null)  listener.onComplete();
  }
}
