package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import java.lang.ref.WeakReference;

/**
 * Forwards each listener call to the wrapped listener and drops the call when the listener is
 * null.
 */
public final class MrcEventDelegate extends BaseEventDelegate implements HotelMrcListener {
    public HotelMrcListener listener;
    public WeakReference<HotelMrcListener> listenerRef;

    public MrcEventDelegate(HotelMrcListener mrcEvent) {
        // Rejects a null listener before it is wrapped.
        Intrinsics.checkNotNullParameter(mrcEvent, "mrcEvent");
        this.listenerRef = new WeakReference<>(mrcEvent);
        // The strong field keeps the listener reachable for as long as this delegate lives, so the
        // weak reference alone never clears it.
        this.listener = this.listenerRef.get();
    }

    @Override
    public void onRequestAction(int i, int i2, RequestUrlBody requestUrlBody) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onRequestAction(i, i2, requestUrlBody);
        }
    }

    @Override
    public void onUrlClick(int i, String url) {
        // Non-null arguments are checked before forwarding, even when no listener is present.
        Intrinsics.checkNotNullParameter(url, "url");
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onUrlClick(i, url);
        }
    }

    @Override
    public void onUrlOpen(int i, String url, Context context) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onUrlOpen(i, url, context);
        }
    }

    @Override
    public void onRequestClick(int i, RequestUrlBody requestUrlBody) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onRequestClick(i, requestUrlBody);
        }
    }

    @Override
    public void onItemClick(int i) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(i);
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
    public void onCtaClick(int i, int i2, int i3, CTAData ctaData, String str, String str2, String str3, String str4) {
        HotelMrcListener listener = this.listener;
        if (listener != null) {
            listener.onCtaClick(i, i2, i3, ctaData, str, str2, str3, str4);
        }
    }
}
