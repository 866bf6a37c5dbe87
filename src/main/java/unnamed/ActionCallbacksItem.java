package unnamed;

/**
 * The timeline header of the results list, with the callbacks of its two actions.
 */
public class ActionCallbacksItem {
    public ActionCallbacks2 callbacks;
}
