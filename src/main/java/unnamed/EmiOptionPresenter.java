package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

/**
 * The EMI row's analytics on the payment page: taps on its info icon and on its title, sent with
 * the page's GA dimensions.
 */
public final class EmiOptionPresenter extends EcommerceAnalytics {

    private GaDimensionMap gaDimensions;

    public void setGaDimensions(GaDimensionMap gaDimensions) {
        this.gaDimensions = gaDimensions;
    }

    public void onIconClick() {
        sendEvent("Payment Page", "EMI", "Info Clicked", dimensions());
    }

    /** The row's title was tapped inside the named payment option. */
    public void onTitleClick(String containerViewName) {
        sendEvent("Payment Page", "EMI", containerViewName, dimensions());
    }

    private GaDimensionMap dimensions() {
        return gaDimensions != null ? gaDimensions : new GaDimensionMap();
    }
}
