package unnamed;

public class StateViewModel extends BaseViewModel {
    /**
     * Created once per view model and shared by all callers of the getter.
     */
    public final HceWidgetsUseCase hceWidgetsUseCase = new HceWidgetsUseCase(new HceRepository(new HceRemoteDataSource(), null, 2, null), null, 2, null);

    public final HceWidgetsUseCase getHceWidgetsUseCase() {
        return this.hceWidgetsUseCase;
    }
}
