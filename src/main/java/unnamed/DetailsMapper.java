/*
 * Supplies an ActivityPresenter on each get() by calling the held PresenterModule's
 * providePresenter and passing the result through NullChecks.requireNonNullProvided.
 */
package unnamed;

public final class DetailsMapper implements Callback2<ActivityPresenter> {
    public final PresenterModule module;

    public DetailsMapper(PresenterModule module) {
        this.module = module;
    }

    @Override
    public ActivityPresenter get() {
        return mapToModel(module);
    }

    public static ActivityPresenter mapToModel(PresenterModule request) {
        return NullChecks.requireNonNullProvided(request.providePresenter());
    }
}
