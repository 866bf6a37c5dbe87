package unnamed;

import com.lormevan.consumer.hotel_v2.model.OffersWidgetData;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The offers widget's plugin: it passes the view's events to the controller's coupon listener,
 * which it holds weakly so the config does not keep the controller alive, and keeps the view's
 * coupon selection observers.
 */
public class WeakListenerPlugin extends BaseEventWidget {
    private final WeakReference<CouponActionListener> listenerRef;
    private final List<DisposableObserver2<CouponObserverData>> selectionListeners = new ArrayList<>();

    public WeakListenerPlugin(WeakReference<CouponActionListener> listenerRef) {
        this.listenerRef = listenerRef;
    }

    public void onDataBound() {
        CouponActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWidgetViewed();
        }
    }

    public void onCouponSelected(Coupon coupon) {
        CouponActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCouponClicked(coupon);
        }
    }

    public void onViewAllClicked(OffersWidgetData offersData) {
        CouponActionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCtaClicked();
        }
    }

    public void addListener(DisposableObserver2<CouponObserverData> selectionListener) {
        if (!selectionListeners.contains(selectionListener)) {
            selectionListeners.add(selectionListener);
        }
    }

    public void removeListener(DisposableObserver2<CouponObserverData> selectionListener) {
        selectionListeners.remove(selectionListener);
    }
}
