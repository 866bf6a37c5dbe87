package unnamed;

/**
 * Passes the events of an image widget section's view to its presenter.
 */
public class ImageWidgetPlugin extends BaseEventWidget {
    public final ImpressionCallbacks callbacks;

    public ImageWidgetPlugin(ImpressionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onItemClicked(int position) {
        callbacks.onItemClicked(position);
    }

    public void onItemVisible(int position) {
        callbacks.onItemViewed(position);
    }

    /** Asks the page to open the referral sheet of this link. */
    public void openReferralSheet(String actionUrl) {
        callbacks.onEvent(actionUrl);
    }

    /** An image of the section finished loading, or failed to. */
    public void onImageLoaded() {
        callbacks.onCtaTapped();
    }

    public void onDataBound() {
        callbacks.onWidgetShown();
    }
}
