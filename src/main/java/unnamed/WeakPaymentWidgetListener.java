/*
 * Each PartialPaymentView method here forwards to a listener held through a WeakReference, so this
 * wrapper does not keep the listener alive. When the reference is null or the listener has been
 * collected, the void methods do nothing and the getters return null. Callers therefore cannot
 * tell a missing listener apart from a listener that returned null.
 */
package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WeakPaymentWidgetListener extends BaseEventWidget implements PartialPaymentView {

    /**
     * The constructor always sets this, but the field is public and can be reassigned, which is
     * why every method checks it for null.
     */
    @Nullable
    public WeakReference<PartialPaymentView> listenerRef;

    public WeakPaymentWidgetListener(@NotNull final PartialPaymentView eventListener) {
        // Only the reference is stored; the listener's lifetime stays with its owner.
        listenerRef = new WeakReference<>(eventListener);
    }

    @Override
    public void updateWidget(@NotNull final BookingPartialPaymentWidgetConfig paymentWidgetConfig,
                             final Booking booking) {
        // get() is read once into a local so that the same object is checked and called, even if
        // it is collected in between.
        PartialPaymentView partialPaymentView = null;
        if (listenerRef != null) {
            partialPaymentView = listenerRef.get();
        }
        if (partialPaymentView != null) {
            partialPaymentView.updateWidget(paymentWidgetConfig, booking);
        }
    }

    /**
     * Returns null when the listener is gone, just as getWidgetConfig does.
     */
    @Override
    public PartialPaymentPresenter getPresenter() {

        PartialPaymentView partialPaymentView = null;
        if (listenerRef != null) {
            partialPaymentView = listenerRef.get();
        }
        if (partialPaymentView != null) {
            return partialPaymentView.getPresenter();
        }
        return null;
    }

    @Override
    public void showLoading() {
        if (listenerRef != null) {
            // The same read-once pattern guards every void method below.
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.hideLoading();
            }
        }
    }

    @Override
    public BookingPartialPaymentWidgetConfig getWidgetConfig() {

        PartialPaymentView partialPaymentView = null;
        if (listenerRef != null) {
            partialPaymentView = listenerRef.get();
        }
        if (partialPaymentView != null) {
            return partialPaymentView.getWidgetConfig();
        }
        return null;
    }

    @Override
    public void dismissWidget() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.dismissWidget();
            }
        }
    }

    /**
     * Returns a Boolean that is null when the listener is gone, so a caller that unboxes it to
     * boolean must handle null first.
     */
    @Override
    public Boolean isPartialPaymentEnabled() {
        PartialPaymentView partialPaymentView = null;
        if (listenerRef != null) {
            partialPaymentView = listenerRef.get();
        }
        if (partialPaymentView != null) {
            return partialPaymentView.isPartialPaymentEnabled();
        }
        return null;
    }

    @Override
    public void onPayClicked() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onPayClicked();
            }
        }
    }

    @Override
    public void onCancelClicked() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onCancelClicked();
            }
        }
    }

    @Override
    public void onPause() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onPause();
            }
        }
    }

    @Override
    public void setPayButtonEnabled(boolean enabled) {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.setPayButtonEnabled(enabled);
            }
        }
    }

    @Override
    public void setLoadingState(boolean state) {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.setLoadingState(state);
            }
        }
    }

    @Override
    public void showSuccess() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.showSuccess();
            }
        }
    }

    @Override
    public void onResume() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onResume();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onBackPressed();
            }
        }
    }

    @Override
    public void trackView() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.trackView();
            }
        }
    }

    /**
     * Forwarded like the rest; the wrapper does not clear listenerRef itself.
     */
    @Override
    public void onDestroyView() {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.onDestroyView();
            }
        }
    }

    /**
     * The message is passed unchanged and is silently dropped when no listener remains.
     */
    @Override
    public void showMessage(String message) {
        if (listenerRef != null) {
            final PartialPaymentView paymentView = this.listenerRef.get();
            if (paymentView != null) {
                paymentView.showMessage(message);
            }
        }
    }
}
