package unnamed;

/**
 * The hotel description widget's plugin: hands the view's impression and click reports on to the
 * presenter.
 */
public class DescriptionPlugin extends BaseEventWidget implements ImpressionListener {
    public final ImpressionListener listener;

    public DescriptionPlugin(ImpressionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onImpression() {
        listener.onImpression();
    }

    @Override
    public void onClicked(String widgetId) {
        listener.onClicked(widgetId);
    }
}
