package unnamed;

/**
 * The feedback collection widget's plugin as its view sees it: the view's rating, CTA and bind
 * events go on to the widget's listener, which logs them.
 */
public class FeedbackCollectionPlugin extends BaseEventWidget {
    public final FeedbackCollectionWidgetPlugin.FeedbackListener listener;

    public FeedbackCollectionPlugin(FeedbackCollectionWidgetPlugin.FeedbackListener listener) {
        this.listener = listener;
    }

    public void onRatingSelected(int rating) {
        listener.onRatingGiven(rating);
    }

    public void onCtaClicked() {
        listener.onWidgetClicked();
    }

    public void onWidgetBound() {
        listener.onWidgetViewed();
    }
}
