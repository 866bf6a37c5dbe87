/*
 * Process-wide event bus. post pushes any non-null event into one shared PublishSubject, and
 * observe returns the stream narrowed to one class. A PublishSubject keeps no history, so a
 * subscriber sees only events posted after it subscribes.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus4 {
  public static final EventBus4 INSTANCE = new EventBus4();
  public static final PublishSubject<Object> bus;

  static {
    PublishSubject<Object> subject = PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "create<Any>()");
    bus = subject;
  }

  public final <T> Observable<T> observe(final Class<T> anyClass) {
    Intrinsics.checkNotNullParameter(anyClass, "eventType");
    // ofType uses an instance check, so events of subclasses of anyClass are delivered too.
    Observable<T> observable = bus.ofType(anyClass);
    Intrinsics.checkNotNullExpressionValue(observable, "publisher.ofType(eventType)");
    return observable;
  }

  public final void post(final Object o) {
    Intrinsics.checkNotNullParameter(o, "event");
    bus.onNext(o);
  }

  /**
   * Skips null and already-disposed handles, so it can be called more than once during teardown.
   */
  public final void disposeSafely(final Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
