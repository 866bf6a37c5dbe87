package unnamed;

/**
 * Gives the payment verification screen its data.
 */
public interface VerificationViewModelProvider {
    PriorityProvider get();
}
