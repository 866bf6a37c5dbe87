/*
 * Two no-argument callbacks: one for a primary action, one for a secondary action.
 */
package unnamed;

public interface ActionCallbacks2 {

    void onPrimaryAction();

    void onSecondaryAction();
}
