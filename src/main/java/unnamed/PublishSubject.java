/*
 * Sends each item to all current subscribers, and gives late subscribers only the terminal signal
 * once the subject has ended. Subscribers live in a copy-on-write array that is swapped with
 * compare-and-set, so emitting loops over a snapshot without locks, and add and remove retry until
 * their swap succeeds. Terminating swaps in the TERMINATED sentinel. After that, add fails and
 * subscribeActual delivers the stored error or the completion instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Observable<T> {

  /**
   * Both sentinels are empty arrays told apart only by identity, so a terminated subject is never
   * mistaken for one with no subscribers.
   */
  public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];
  public static final PublishDisposable[] EMPTY = new PublishDisposable[0];

  /**
   * Holds all the subscribers currently subscribed to the single subject using
   * a COW semantics.
   */
  public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<>(EMPTY);

  /**
   * The terminal error if not null (null indicates a normal completion).
   */
  public Throwable error;

  public static <T> PublishSubject<T> create() {
    return new PublishSubject<>();
  }

  @Override
  public void onSubscribe(Disposable d) {
    // An upstream that arrives after termination is disposed at once.
    if (subscribers.get() == TERMINATED) {
      d.dispose();
    }
  }

  @Override
  public void onComplete() {
    if (subscribers.get() == TERMINATED) {
      return;
    }
    // getAndSet hands the live array to only one terminating call; any later call gets TERMINATED,
    // which is empty.
    for (PublishDisposable<T> ps : subscribers.getAndSet(TERMINATED)) {
      ps.emitComplete();
    }
  }

  @Override
  public void onError(Throwable t) {
    ObjectUtils.checkNotNull(t, "onError called with null. "
        + "Null values are generally not allowed in 2.x operators and sources.");

    // A second error cannot reach the subscribers, so it goes to RxPlugins.onError.
    if (subscribers.get() == TERMINATED) {
      RxPlugins.onError(t);
      return;
    }
    // The error is stored before the swap, so a subscriber whose add fails afterwards can read it.
    error = t;

    for (PublishDisposable<T> ps : subscribers.getAndSet(TERMINATED)) {
      ps.emitError(t);
    }
  }

  @Override
  public void onNext(T t) {
    ObjectUtils.checkNotNull(t, "onNext called with null. "
        + "Null values are generally not allowed in 2.x operators and sources.");

    // Loops over the array as it is at this moment; a subscriber added during the loop misses this
    // item.
    for (PublishDisposable<T> ps : subscribers.get()) {
      ps.emitNext(t);
    }
  }

  @Override
  public void subscribeActual(ResultObserver<? super T> observer) {
    PublishDisposable<T> ps = new PublishDisposable<>(observer, this);
    // onSubscribe runs before add, so the observer can dispose at once. If it disposed before or
    // during add, the entry is removed again.
    observer.onSubscribe(ps);
    if (add(ps)) {
      if (ps.isDisposed()) {
        remove(ps);
      }
    } else {
      Throwable ex = error;
      if (ex != null) {
        observer.onError(ex);
      } else {
        observer.onComplete();
      }
    }
  }

  /**
   * Returns false only once terminated. Otherwise it copies the array with ps appended, so 2
   * subscribers become a new array of 3.
   */
  public boolean add(PublishDisposable<T> ps) {
    for (;;) {
      PublishDisposable<T>[] a = subscribers.get();
      if (a == TERMINATED) {
        return false;
      }

      int n = a.length;
      @SuppressWarnings("unchecked")
      PublishDisposable<T>[] b = new PublishDisposable[n + 1];
      System.arraycopy(a, 0, b, 0, n);
      b[n] = ps;

      if (subscribers.compareAndSet(a, b)) {
        return true;
      }
    }
  }

  public void remove(PublishDisposable<T> ps) {
    for (;;) {
      PublishDisposable<T>[] a = subscribers.get();
      // A terminated or empty subject has nothing to remove, and a ps that is not found is
      // ignored.
      if (a == TERMINATED || a == EMPTY) {
        return;
      }
      int n = a.length;
      int j = -1;
      for (int i = 0; i < n; i++) {
        if (a[i] == ps) {
          j = i;
          break;
        }
      }

      if (j < 0) {
        return;
      }
      PublishDisposable<T>[] b;
      // Removing the last subscriber reuses EMPTY so the identity checks still hold. For n 3 and j
      // 1, a[0] goes to b[0] and a[2] goes to b[1].
      if (n == 1) {
        b = EMPTY;
      } else {
        b = new PublishDisposable[n - 1];
        System.arraycopy(a, 0, b, 0, j);
        System.arraycopy(a, j + 1, b, j, n - j - 1);
      }
      if (subscribers.compareAndSet(a, b)) {
        return;
      }
    }
  }

  public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
    private static final long serialVersionUID = 3562861878281475070L;
    public final ResultObserver<? super T> downstream;
    public final PublishSubject<T> parent;

    public PublishDisposable(ResultObserver<? super T> actual, PublishSubject<T> parent) {
      this.downstream = actual;
      this.parent = parent;
    }

    @Override
    public void dispose() {
      // compareAndSet makes dispose idempotent: only the first call removes the entry from the
      // parent.
      if (compareAndSet(false, true)) {
        parent.remove(this);
      }
    }

    @Override
    public boolean isDisposed() {
      return get();
    }

    public void emitNext(T value) {
      if (!get()) {
        downstream.onNext(value);
      }
    }

    public void emitError(Throwable value) {
      // A disposed subscriber cannot receive the error, so it goes to RxPlugins.onError instead of
      // being lost.
      if (get()) {
        RxPlugins.onError(value);
      } else {
        downstream.onError(value);
      }
    }

    public void emitComplete() {
      if (!get()) {
        downstream.onComplete();
      }
    }
  }
}
