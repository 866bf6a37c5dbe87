package unnamed;

/**
 * A strategy for suppressing an exception by attaching it to another one using
 * {@link Throwable#addSuppressed}.
 */

public final class AddSuppressedStrategy extends SuppressionStrategy{

    /**
     * Attaches the suppressed exception to the primary one; the primary exception is the one that
     * propagates.
     */
    @Override
    public final void addSuppressed(Throwable primary, Throwable suppressed) {
        primary.addSuppressed(suppressed);
    }

}
