/*
 * Callback with a primary and a secondary action, neither taking arguments.
 */
package unnamed;

public interface SimpleCallback {

   void onPrimaryAction();

   void onSecondaryAction();
}
