package unnamed;

/**
 * The bottom navigation tab to show as selected, with the screen name that goes with it.
 */
public class ConfigHelper {
    public int selectedId;
    public String screenName;
}
