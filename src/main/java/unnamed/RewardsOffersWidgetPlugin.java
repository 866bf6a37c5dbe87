package unnamed;

/**
 * Plugin of the rewards offers widget: it hands the view's events on to the presenter's listener.
 */
public final class RewardsOffersWidgetPlugin extends BaseEventWidget implements RewardsOffersListener {
    public final RewardsOffersListener listener;

    public RewardsOffersWidgetPlugin(RewardsOffersListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewTermsClick(int position) {
        listener.onViewTermsClick(position);
    }

    @Override
    public void onOffersScrolled() {
        listener.onOffersScrolled();
    }
}
