/*
 * Drives analytics for a promotions widget built from a PromotionsWidgetConfig. A visible
 * onVisible call invokes dataListener.onCouponApplied, which resolves the widget's position
 * through the attached IntMapper and logs a view through BcpPromotionLogger. The isLoaded and
 * isDataTracked flags limit that view log and tracker.endWidgetEvent to one each. onCouponRemoved
 * logs a click with the same id and position. transformConfig gives a copied config the listener
 * wrapped in WeakListenerProxy3, and onDestroy cancels the coroutine scope the logger was built
 * with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;

public final class PromotionsWidgetController extends BaseEventWidget implements ConfigHost, ConfigurableWidget<PromotionsWidgetConfig> {

    public final PromotionsWidgetConfig config;
    public final BcpPromotionLogger viewModel;
    /**
     * Read at each log call, so it must be set before the first visible call to appear in the view
     * event.
     */
    public String source;
    public boolean isFirstLoad;
    public WidgetAnalyticsReporter tracker;
    public boolean hasBeenVisible;
    public boolean isLoaded;
    public boolean isDataTracked;
    public WidgetConfigCallback visibilityListener;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Maps the widget id to its position; without it the logged position stays -1.
     */
    public IntMapper plugin;

    public final void setSource(String source) {
        this.source = source;
    }

    public PromotionsWidgetController(PromotionsWidgetConfig promotionsWidgetConfig) {
        Intrinsics.checkNotNullParameter(promotionsWidgetConfig, "config");
        this.config = promotionsWidgetConfig;
        this.tracker = new WidgetAnalyticsReporter();
        // The scope runs on the default dispatcher with its own job (CoroutineScope adds one), so
        // cancelling it in onDestroy stops only this controller's logging work.
        kotlinx.coroutines.CoroutineScope coroutineScope =
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.getDefaultDispatcher());
        this.scope = coroutineScope;
        this.viewModel = new BcpPromotionLogger(coroutineScope);
        this.isFirstLoad = true;
    }

    @Override
    public int getInitialValue() {
        return 6;
    }

    @Override
    public void attachPlugin(IntMapper plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onVisible(boolean visible, WidgetConfigCallback widgetConfigCallback) {
        // Every visibility change replaces the stored callback with the latest one.
        this.visibilityListener = widgetConfigCallback;
        if (visible) {
            this.hasBeenVisible = true;
            this.dataListener.onCouponApplied();
            // Limits endWidgetEvent to the first visible call; onDestroy does not reset this flag.
            if (!this.isDataTracked) {
                this.tracker.endWidgetEvent(this.config);
                this.isDataTracked = true;
            }
        }
    }

    @Override
    public void onInvisible(boolean active, WidgetConfigCallback widgetConfigCallback) {
        this.visibilityListener = widgetConfigCallback;
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
        }
    }

    @Override
    public void onPause() {
        // Pause and destroy both close the current stage on the tracker.
        this.tracker.endWidgetStage(this.config);
    }

    @Override
    public void onDestroy() {
        this.isFirstLoad = true;
        this.tracker.endWidgetStage(this.config);
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public PromotionsWidgetConfig transformConfig(PromotionsWidgetConfig promotionsWidgetConfig) {
        // The listener is set on the object ConfigCopier.copy returns, not on the argument.
        PromotionsWidgetConfig promotionsWidgetConfig2 = ConfigCopier.copy(promotionsWidgetConfig, PromotionsWidgetConfig.class);
        promotionsWidgetConfig2.setPlugin(new WeakListenerProxy3(this.dataListener));
        return promotionsWidgetConfig2;
    }

    /**
     * Holds the position, id and type resolved on first load; a position of -1 means no plugin was
     * attached at that time.
     */
    public final CouponActionCallbacks dataListener = new CouponActionCallbacks() {
        public int position = -1;
        public int id;
        public String type;

        @Override
        public void onCouponRemoved() {
            PromotionsWidgetConfig config = PromotionsWidgetController.this.config;
            BcpPromotionLogger logger = PromotionsWidgetController.this.viewModel;
            int widgetId = BooleanUtils.unboxIntOrZero(config.getId());
            int i = this.position;
            String title = config.getTitle();
            // A missing title is logged as an empty string.
            if (title == null) {
                title = "";
            }
            logger.logWidgetClicked(widgetId, i, title, config.getType(), PromotionsWidgetController.this.source);
        }

        @Override
        public void onCouponApplied() {
            // isLoaded makes the position lookup and the viewed log happen once per controller.
            if (!PromotionsWidgetController.this.isLoaded) {
                this.type = PromotionsWidgetController.this.config.getType();
                this.id = PromotionsWidgetController.this.config.getId();
                if (PromotionsWidgetController.this.plugin != null) {
                    IntMapper mapper = PromotionsWidgetController.this.plugin;
                    // The mapper turns the widget id into the position that later click logs
                    // reuse.
                    this.position = BooleanUtils.unboxIntOrZero(mapper == null ? null : Integer.valueOf(mapper.map(this.id)));
                }
                PromotionsWidgetController.this.isLoaded = true;
                PromotionsWidgetController.this.viewModel.logWidgetViewed(this.id, PromotionsWidgetController.this.source);
            }
        }
    };
}
