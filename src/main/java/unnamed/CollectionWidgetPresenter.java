package unnamed;

import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Home collection widget: hands its view a copy of the config carrying a WidgetPlugin, and turns
 * the view's reports into analytics (each item's click, the widget viewed once while on screen).
 */
public class CollectionWidgetPresenter extends BaseEventWidget implements
        ConfigurableWidget<CollectionWidgetConfig>, ConfigHost {

    public final CollectionWidgetConfig config;
    public final HomePageTracker tracker = new HomePageTracker();
    public final WidgetAnalyticsReporter eventHelper = new WidgetAnalyticsReporter();
    public final Set<Integer> viewedPositions = new HashSet<>();
    public WidgetConfigCallback sectionListener;
    public IntMapper positionProvider;
    public boolean visible, tracked;

    public CollectionWidgetPresenter(CollectionWidgetConfig config) {
        this.config = config;
    }

    public final StepperListener itemCallbacks = new StepperListener() {
        @Override
        public void onRoomCountChanged(int position) {
            if (getItems() == null || !AppUtils2.isValidIndex(getItems(), position)) {
                return;
            }
            tracker.postWidgetClicked(getWidgetPosition(), config.getId(), config.getTitle(),
                    String.valueOf(getItems().get(position).getDealId()), config.getType());
        }

        @Override
        public void onChildCountChanged(int position) {
            viewedPositions.add(position);
        }

        @Override
        public void onCancel() {
            eventHelper.logImageLoadEvent(config);
            if (sectionListener != null) {
                sectionListener.onWidgetRefresh(config);
            }
        }

        @Override
        public void onDismiss() {
            // The widget-viewed event goes once, when the widget is on screen and has items.
            if (!visible || tracked || AppUtils2.isNullOrEmptyCollection(getItems())) {
                return;
            }
            tracked = true;
            tracker.trackWidgetViewed(config.getId(), getWidgetPosition(), config.getTitle(), config.getType(), null);
        }

        @Override
        public void onGuestCountChanged(int count) {
        }
    };

    public final List<ImageClickToActionModel> getItems() {
        return config.getData() == null ? null : config.getData().getContentList();
    }

    public final int getWidgetPosition() {
        return positionProvider != null ? positionProvider.map(config.getId()) : -1;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public void onActiveStateChanged(boolean active, WidgetConfigCallback callback) {
        sectionListener = callback;
        visible = active;
        if (active) {
            itemCallbacks.onDismiss();
        }
    }

    @Override
    public void onPause() {
        eventHelper.endWidgetStage(config);
    }

    @Override
    public void onDestroy() {
        eventHelper.endWidgetStage(config);
    }

    /** Told of its place on the page (2) and hands the view a copy with its plugin (4). */
    @Override
    public int getInitialValue() {
        return 6;
    }

    @Override
    public CollectionWidgetConfig copyWithPlugin(CollectionWidgetConfig config) {
        CollectionWidgetConfig copy = ConfigCopier.copy(config, CollectionWidgetConfig.class);
        copy.setPlugin(new WidgetPlugin(itemCallbacks));
        return copy;
    }
}
