/*
 * Provider that assembles a ComponentTriple from three other providers, asking each for an
 * instance on every call to get, in strategy, interactor, then stream-opener order.
 */
package unnamed;

public final class TripleProvider implements InstanceProvider {
    public final InstanceProvider<Strategy> someStrategyProvider;
    public final InstanceProvider<Interactor> someInteractorProvider;
    public final InstanceProvider<ChunkStreamOpener> someOtherInteractorProvider;

    public TripleProvider(InstanceProvider<Strategy> someStrategyProvider, InstanceProvider<Interactor> someInteractorProvider, InstanceProvider<ChunkStreamOpener> someOtherInteractorProvider) {
        this.someStrategyProvider = someStrategyProvider;
        this.someInteractorProvider = someInteractorProvider;
        this.someOtherInteractorProvider = someOtherInteractorProvider;
    }

    @Override
    public final Object get() {
        Strategy someStrategy = (Strategy) this.someStrategyProvider.get();
        Interactor someInteractor = (Interactor) this.someInteractorProvider.get();
        ChunkStreamOpener someOtherInteractor = (ChunkStreamOpener) this.someOtherInteractorProvider.get();
        return new ComponentTriple(someStrategy, someInteractor, someOtherInteractor);
    }
}
