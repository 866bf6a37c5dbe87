package unnamed;

/**
 * The generic banner widget's plugin: hands the view's show and hide reports on to the presenter.
 */
public class BannerWidgetPlugin extends BaseEventWidget implements VisibilityListener {
    public final VisibilityListener listener;

    public BannerWidgetPlugin(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
        listener.onShown();
    }

    @Override
    public void onHidden() {
        listener.onHidden();
    }
}
