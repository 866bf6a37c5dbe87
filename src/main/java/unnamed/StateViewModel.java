/*
 * View model that builds an HCE widgets use case on a repository and remote data source, both
 * using the default coroutine dispatcher.
 */
package unnamed;

public class StateViewModel extends BaseViewModel {
    public final HceWidgetsUseCase hceWidgetsUseCase = new HceWidgetsUseCase(
            new HceRepository(new HceRemoteDataSource(), CoroutineDispatchers.getDefaultDispatcher()),
            CoroutineDispatchers.getDefaultDispatcher());

    public final HceWidgetsUseCase getHceWidgetsUseCase() {
        return this.hceWidgetsUseCase;
    }
}
