package unnamed;

/**
 * Common base of the screens' analytics trackers; each tracker sends its own events.
 */
public class BaseWizardPage {
}
