package unnamed;

public final class DetailsMapper implements Callback2 {
    /**
     * Returns the provided presenter only after a non-null check on it.
     */
    public static ActivityPresenter mapToModel(PresenterModule request) {
        return NullChecks.requireNonNullProvided(request.providePresenter());
    }
}
