package unnamed;

/**
 * The corporate info widget's settings: where it reads the corporate limits, and whether the user
 * books in corporate mode.
 */
public class InfoWidgetConfig {

    public LimitsListener configRepository;
    public boolean corporateMode;
}
