package unnamed;

/**
 * Callbacks for a primary and a secondary action, plus a getter for an InboxView details model.
 */
public interface CheckoutActions {

    void onPrimaryAction();

    void onSecondaryAction();

    public InboxView getDetailsModel();

}
