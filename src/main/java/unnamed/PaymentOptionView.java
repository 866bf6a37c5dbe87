package unnamed;

/**
 * A payment option row of the payment page, which tells whether it draws its divider.
 */
public interface PaymentOptionView {
    boolean isDividerShown();
}
