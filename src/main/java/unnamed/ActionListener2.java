/*
 * Single-method callback invoked to run an action, with no arguments.
 */
package unnamed;

public interface ActionListener2 {
   void performAction();
}
