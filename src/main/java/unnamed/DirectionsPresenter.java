package unnamed;

/**
 * A presenter that opens the way to a booking's hotel once the directions are ready.
 */
public interface DirectionsPresenter {
    void onDirectionsReady();
}
