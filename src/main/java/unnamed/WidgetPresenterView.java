/*
 * A presenter view that renders widget configs, shows loading, error and hidden states, and passes
 * on user actions such as CTA taps and payment option picks. Its pause, resume, start and stop are
 * tied by annotation to ON_PAUSE, ON_RESUME, ON_CREATE and ON_DESTROY, so start runs at creation
 * and stop at destruction.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public interface WidgetPresenterView extends LifecycleComponent, BasePresenter {

    void showError(String msg);

    void setLoading(boolean show);

    void hideContent();

    void bindModel(CompletionListener completionListener);

    void renderWidget(OyoWidgetConfig widgetConfig);

    /** Attaches or detaches a listener for the payment option the user picks. */
    void observePaymentMode(boolean attach, DisposableObserver2<PaymentOptionItemConfig> observer);

    void refreshCouponSelection();

    /** type tells which button was tapped: 1001 the primary, 1002 the secondary. */
    void onCtaClicked(int type, CTAData ctaData, String category, String source);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
