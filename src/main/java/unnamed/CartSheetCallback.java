package unnamed;

/**
 * Told when the user confirms the change of meals in the cart sheet.
 */
public interface CartSheetCallback {
    void onConfirmMealChange();
}
