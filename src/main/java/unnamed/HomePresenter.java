package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.instayfeedback.model.InStayFeedback;

/**
 * What the home page's presenter offers its fragment: loading and retrying the page, the in-stay
 * feedback card, the notification channels and deep links, the unprocessed booking's cancel and
 * whether the bottom shimmer is up. As a lifecycle observer it starts on create, stops on destroy,
 * and pauses and resumes with its host.
 */
public interface HomePresenter extends LifecycleComponent {
    boolean isInDiscoverSegment();

    void setPreferenceFlag(boolean enabled);

    void onHotelShortlistChanged(int checkinTime, int checkoutTime);

    void setBookingView(SosPresenter loaderController);

    void requestLazyInit();

    void onNavigationRequested();

    void notifyChannelTwo();

    void notifyChannelThree();

    void notifyChannelSeven();

    void notifyChannelSix();

    void handleDeepLink(String actionUrl);

    void showInStayFeedback(InStayFeedback inStayFeedback, boolean isValid);

    void onInStayFeedbackClicked();

    void showRetryError();

    void showPendingPopup();

    void onShown();

    boolean shouldAutoOpenHce();

    void markWidgetsRequested();

    void loadHomePage();

    void onUnprocessedBookingCancelClicked();

    boolean isBottomShimmerShown();

    void setBottomShimmerShown(boolean shown);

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
