/*
 * Single callback with no arguments and no result, run on an action.
 */
package unnamed;

public interface ActionListener {
   void onAction();
}
