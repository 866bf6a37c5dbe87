package unnamed;

import androidx.lifecycle.Lifecycle;

import io.reactivex.disposables.Disposable;

import com.lormevan.consumer.api.model.MenuItem;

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
     * Returns the Disposable that ends the given observer's subscription to FoodMenuSection events.
     */
    Disposable observeEvents(DisposableObserver2<FoodMenuSection> imageWithDescriptionSectionDisposableObserver2);

    /** An item of the order changed (for example removed); the bill is priced again. */
    void updateMenuItem(MenuItem updatedItem);

}
