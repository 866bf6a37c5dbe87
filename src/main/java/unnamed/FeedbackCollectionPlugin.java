package unnamed;

/**
 * The plugin a feedback collection config carries to its view: the view's bind, star and CTA taps
 * reach the widget's analytics listener as viewed, rating given and clicked.
 */
public class FeedbackCollectionPlugin extends BaseEventWidget {

    private final FeedbackCollectionWidgetPlugin.FeedbackListener listener;

    public FeedbackCollectionPlugin(FeedbackCollectionWidgetPlugin.FeedbackListener listener) {
        this.listener = listener;
    }

    public void onWidgetBound() {
        listener.onWidgetViewed();
    }

    public void onRatingSelected(int rating) {
        listener.onRatingGiven(rating);
    }

    public void onCtaClicked() {
        listener.onWidgetClicked();
    }
}
