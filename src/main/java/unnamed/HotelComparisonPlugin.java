package unnamed;

/**
 * The comparison widget's plugin: the view reports its hotel events through it to the controller's
 * callbacks.
 */
public class HotelComparisonPlugin extends BaseEventWidget implements ViewCallbacks {
    public final ViewCallbacks callbacks;

    public HotelComparisonPlugin(ViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onComplete();
    }

    @Override
    public void onEmpty() {
        callbacks.onEmpty();
    }

    @Override
    public void onError() {
        callbacks.onError();
    }

    @Override
    public void onMessage(int position, String clickType, int i2) {
        callbacks.onMessage(position, clickType, i2);
    }

    @Override
    public void onPositionChanged(int position) {
        callbacks.onPositionChanged(position);
    }

    @Override
    public void onProgress(int progress) {
        callbacks.onProgress(progress);
    }

    @Override
    public void onRangeChanged(int visibleBegin, int visibleEnd) {
        callbacks.onRangeChanged(visibleBegin, visibleEnd);
    }

    @Override
    public void onRefresh() {
        callbacks.onRefresh();
    }

    @Override
    public void onSelected(int position) {
        callbacks.onSelected(position);
    }
}
