package unnamed;

import io.reactivex.disposables.Disposable;

import com.lormevan.consumer.api.model.Booking;

/**
 * Presenter of the home page's SOS button: it is told the booking in progress, publishes whether
 * the button shows, opens the options when the button is tapped (hideLoader) and runs the option
 * picked (showStep).
 */
public interface SosPresenter {

    void start();

    void stop();

    void showRange(int statusKey, int id);

    void showBooking(Booking booking);

    Disposable subscribe(DisposableObserver2<SosState> subscriber);

    void hideLoader();

    void showEmptyState();

    void showStep(int position);
}
