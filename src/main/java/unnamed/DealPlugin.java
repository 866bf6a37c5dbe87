package unnamed;

/**
 * The plugin a deals section config carries to its row: the row's adapter tracks through it, and
 * each call goes on to the section widget's tracker.
 */
public class DealPlugin extends BaseEventWidget implements WidgetTracker {
    public final WidgetTracker tracker;

    public DealPlugin(WidgetTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public String getLabel() {
        return tracker.getLabel();
    }

    @Override
    public void onViewed() {
        tracker.onViewed();
    }

    @Override
    public void onLoaded() {
        tracker.onLoaded();
    }

    @Override
    public void onDealViewed(int position) {
        tracker.onDealViewed(position);
    }

    @Override
    public void onDealClicked(int position) {
        tracker.onDealClicked(position);
    }

    @Override
    public void onDealRemoved(int position) {
        tracker.onDealRemoved(position);
    }
}
