package unnamed;

import com.lormevan.consumer.booking.presenter.BaseBookingPresenter;

/**
 * Gives access to a booking presenter of a type chosen by the caller.
 */
public interface PresenterProvider {
    <T extends BaseBookingPresenter> T getPresenter();
}
