package unnamed;

/**
 * A widget plugin that hands the view's events on to a listener.
 */
public abstract class BaseEventDelegate extends BaseEventWidget {
}
