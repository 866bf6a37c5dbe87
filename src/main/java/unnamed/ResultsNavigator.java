package unnamed;

/**
 * Opens what the results list's timeline header offers.
 */
public interface ResultsNavigator {
    void openRelationshipMode();
}
