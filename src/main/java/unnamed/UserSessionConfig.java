package unnamed;

/** The corporate user's session for the results list: whether corporate mode is on, and the listener for its limits. */
public class UserSessionConfig {
    public LimitsListener updateTs;
    public boolean isCorporate;
}
