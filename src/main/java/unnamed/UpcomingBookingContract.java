package unnamed;

import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.home.v2.view.UpcomingBookingView;

/**
 * The upcoming booking widget's presenter: the container hands it each config and starts and
 * stops it with the window, and the booking cards report their clicks to it.
 */
public interface UpcomingBookingContract extends UpcomingBookingView.UpcomingBookingActionListener {

    void setConfig(UpcomingBookingV2Config config);

    void start();

    void stop();
}
