/*
 * Builds PlayerInstance objects through a chain of createPlayer overloads, each filling in one
 * more default and delegating onward: a DefaultTrackSelector, a DefaultRenderersFactory, a
 * DefaultLoadControl, then a null DrmSessionManager with the looper from MathUtils.getLooper(),
 * then a new AnalyticsCollectorFactory.Factory. The last overload adds the shared bandwidth meter
 * from getCache and hands everything to newPlayer, which calls the PlayerInstance constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    /**
     * Process-wide bandwidth meter, null until the first getCache call.
     */
    public static BandwidthMeter cache;

    /**
     * Synchronized so concurrent first calls build only one meter; the Context of that first call
     * is the one passed to the builder, and the contexts of later calls are ignored.
     */
    public static synchronized BandwidthMeter getCache(Context context) {
        if (cache == null) {
            cache = new BandwidthMeterFactory.Builder(context).build();
        }
        return cache;
    }

    public static PlayerInstance createDefaultPlayer(Context context) {
        return createPlayer(context, new DefaultTrackSelector());
    }

    public static PlayerInstance createPlayer(Context context, TrackSelector trackSelector) {
        return createPlayer(context, new DefaultRenderersFactory(context), trackSelector);
    }

    public static PlayerInstance createPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector) {
        return createPlayer(context, renderersFactory, trackSelector, new DefaultLoadControl());
    }

    public static PlayerInstance createPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl) {
        return createPlayer(context, renderersFactory, trackSelector, loadControl, null, MathUtils.getLooper());
    }

    public static PlayerInstance createPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, DrmSessionManager<SessionPayload> drmSessionManager, AnalyticsCollectorFactory.Factory factory,
            Looper looper) {
        // Every player made through createPlayer shares the one cached meter, while newPlayer
        // accepts any meter instead.
        return newPlayer(context, renderersFactory, trackSelector, loadControl, drmSessionManager, getCache(context), factory, looper);
    }

    public static PlayerInstance newPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl,
            DrmSessionManager<SessionPayload> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollectorFactory.Factory factory, Looper looper) {
        return new PlayerInstance(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, factory, looper);
    }

    public static PlayerInstance createPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl, DrmSessionManager<SessionPayload> drmSessionManager, Looper looper) {
        return createPlayer(context, renderersFactory, trackSelector, loadControl, drmSessionManager, new AnalyticsCollectorFactory.Factory(), looper);
    }
}
