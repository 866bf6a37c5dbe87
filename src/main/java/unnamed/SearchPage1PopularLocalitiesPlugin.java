package unnamed;

/**
 * Plugin of the popular-localities widget: it hands the view's events on to the presenter's
 * listener.
 */
public final class SearchPage1PopularLocalitiesPlugin extends BaseEventWidget {
    public final LocalitiesListener listener;

    public SearchPage1PopularLocalitiesPlugin(LocalitiesListener listener) {
        this.listener = listener;
    }

    public void onLocalitiesBound() {
        listener.onViewTracked();
    }

    public void onLocalityClicked() {
        listener.onWidgetClicked();
    }
}
