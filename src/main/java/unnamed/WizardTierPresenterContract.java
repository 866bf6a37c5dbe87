package unnamed;

/** The tier page's presenter: plan selection, the purchase button's state and the page source. */
public interface WizardTierPresenterContract extends WizardPresenter {
    Subscription openDialog(DisposableObserver2<WizardPurchaseState> observer);

    void setLoadingState(boolean activeMember, boolean renewal);

    void setListener(TierPlanConfig selection);
}
