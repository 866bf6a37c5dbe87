/*
 * Forwards each hotel card callback to another HotelMrcListener supplied at construction, and does
 * nothing when that listener is null. Kotlin intrinsic non-null checks on url and context
 * arguments run first and throw before any forwarding. The target is held both through a
 * WeakReference and through a direct field read from it once, and every forwarding method reads
 * the direct field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import java.lang.ref.WeakReference;

public final class MrcEventDelegate extends BaseEventDelegate implements HotelMrcListener {
    /**
     * Assigned once from listenerRef in the constructor and read by every callback; because it is
     * non-final, setting it to null silences all forwarding.
     */
    public HotelMrcListener listener;
    public WeakReference<HotelMrcListener> listenerRef;

    public MrcEventDelegate(HotelMrcListener mrcEvent) {
        // Throws if mrcEvent is null, so listener starts out non-null.
        Intrinsics.checkNotNullParameter(mrcEvent, "mrcEvent");
        this.listenerRef = new WeakReference<>(mrcEvent);
        this.listener = this.listenerRef.get();
    }

    @Override
    public void onRequestAction(int categoryId, int planPosition, RequestUrlBody requestUrlBody) {
        // Copying the field to a local means a null assigned after the check cannot cause a
        // NullPointerException on the call.
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onRequestAction(categoryId, planPosition, requestUrlBody);
        }
    }

    @Override
    public void onUrlClick(int categoryId, String url) {
        // url must be non-null even when no listener is set, because this check runs before the
        // null test on the listener.
        Intrinsics.checkNotNullParameter(url, "url");
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onUrlClick(categoryId, url);
        }
    }

    @Override
    public void onUrlOpen(int position, String url, Context context) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onUrlOpen(position, url, context);
        }
    }

    @Override
    public void onRequestClick(int categoryId, RequestUrlBody requestUrlBody) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onRequestClick(categoryId, requestUrlBody);
        }
    }

    @Override
    public void onItemClick(int categoryId) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(categoryId);
        }
    }

    @Override
    public void notifyAction() {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.notifyAction();
        }
    }

    @Override
    public void onRequestOpen(RequestUrlBody requestUrlBody, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onRequestOpen(requestUrlBody, context);
        }
    }

    @Override
    public void onCtaClick(int categoryId, int position, int widgetType, CTAData ctaData, String storePageUrl, String popUpUrl, String utmSource, String utmContent) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onCtaClick(categoryId, position, widgetType, ctaData, storePageUrl, popUpUrl, utmSource, utmContent);
        }
    }
}
