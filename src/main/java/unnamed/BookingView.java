/*
 * Contract for a booking screen that a presenter drives with loader, booking, empty-state, range
 * and step calls. subscribe delivers BookingViewEvent values and returns a Disposable2 for ending
 * that stream.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.Booking;

public interface BookingView extends LifecycleComponent {

    void hideLoader();

    void showBooking(Booking booking);

    void showEmptyState();

    void showRange(int from, int to);

    void showStep(int step);

    Disposable2 subscribe(DisposableObserver2<BookingViewEvent> disposableObserver);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is tied to ON_CREATE, not ON_START, and stop is tied to ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
