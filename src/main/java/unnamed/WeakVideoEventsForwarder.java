/*
 * Forwards image and video widget events to an ImagesWidgetEvents listener held only through a
 * weak reference, so the forwarder does not keep the listener alive. Each callback reads the
 * reference and silently drops the event once the listener has been collected or the reference is
 * null. The constructor rejects a null listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.WeakReference;

public final class WeakVideoEventsForwarder extends BaseEventWidget implements ImagesWidgetEvents {
    /**
     * Public and non-final, so every method null-checks the reference itself before reading it.
     */
    public WeakReference<ImagesWidgetEvents> listenerRef;

    public WeakVideoEventsForwarder(ImagesWidgetEvents imagesWidgetEvents) {
        super();
        Intrinsics.checkNotNull(imagesWidgetEvents, "imagesWidgetEvents");
        this.listenerRef = new WeakReference<ImagesWidgetEvents>(imagesWidgetEvents);
    }

    @Override
    public void onPositionSelected(int position) {
        WeakReference<ImagesWidgetEvents> weakReference = this.listenerRef;
        ImagesWidgetEvents imagesWidgetEvents = weakReference == null ? null : weakReference.get();
        if (imagesWidgetEvents != null) {
            imagesWidgetEvents.onPositionSelected(position);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        WeakReference<ImagesWidgetEvents> weakReference = this.listenerRef;
        ImagesWidgetEvents imagesWidgetEvents = weakReference == null ? null : weakReference.get();
        if (imagesWidgetEvents != null) {
            imagesWidgetEvents.onIndexChanged(index);
        }
    }

    @Override
    public void onAnalyticsPage(String analyticsPage) {
        WeakReference<ImagesWidgetEvents> weakReference = this.listenerRef;
        ImagesWidgetEvents imagesWidgetEvents = weakReference == null ? null : weakReference.get();
        if (imagesWidgetEvents != null) {
            imagesWidgetEvents.onAnalyticsPage(analyticsPage);
        }
    }

    @Override
    public void onVideoQualityStats(long chunkDurationMs, long seekTimeMs, String videoQuality, float bufferHealth) {
        // The null check on videoQuality throws before forwarding, even when the listener is
        // already gone.
        Intrinsics.checkNotNull(videoQuality, "videoQuality");
        WeakReference<ImagesWidgetEvents> weakReference = this.listenerRef;
        ImagesWidgetEvents imagesWidgetEvents = weakReference == null ? null : weakReference.get();
        if (imagesWidgetEvents != null) {
            imagesWidgetEvents.onVideoQualityStats(chunkDurationMs, seekTimeMs, videoQuality, bufferHealth);
        }
    }

    @Override
    public void onPlaybackPosition(long position) {
        WeakReference<ImagesWidgetEvents> weakReference = this.listenerRef;
        ImagesWidgetEvents imagesWidgetEvents = weakReference == null ? null : weakReference.get();
        if (imagesWidgetEvents != null) {
            imagesWidgetEvents.onPlaybackPosition(position);
        }
    }
}
