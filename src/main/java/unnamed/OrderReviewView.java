package unnamed;

import androidx.lifecycle.Lifecycle;

import com.lormevan.consumer.foodMenu.model.OrderReviewIntentData;

/**
 * Lifecycle callbacks map to ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY.
 */
public interface OrderReviewView extends LifecycleComponent {
    void showOrderReview(OrderReviewIntentData data);

    void showLoader();

    void hideContent();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    void stop();

    void onBackPressed();
    /**
     * Returns a Subscription for the given observer of FoodMenuSection events.
     */
    Subscription observeEvents(DisposableObserver2<FoodMenuSection> imageWithDescriptionSectionDisposableObserver2);

}
