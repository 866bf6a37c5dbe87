package unnamed;

/**
 * The header widgets shown above the hotel results: each set part is one widget, an unset one is
 * left out.
 */
public class RecoWidgetConfig {
    public TypedItem typedItem;
    public UserSessionConfig userSessionConfig;
    public DateChangeConfig dateChangeConfig;
    public CouponViewItem couponItem;
    public TypedItem2 cityItem;
    public ListingCountConfig countConfig;
    public CorporateBannerConfig corporateConfig;
    public CorporateWalletItem walletItem;
    public ActionCallbacksItem actionCallbacksItem;
    public UrgencyItem urgencyConfig;
}
