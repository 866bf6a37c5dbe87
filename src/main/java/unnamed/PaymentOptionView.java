package unnamed;

/**
 * A payment option row that says whether a divider goes below it; the divider decoration reads
 * the answer through DividerAware.
 */
public interface PaymentOptionView extends DividerAware {

    boolean isDividerShown();

    @Override
    default boolean getCanShowDivider() {
        return isDividerShown();
    }
}
