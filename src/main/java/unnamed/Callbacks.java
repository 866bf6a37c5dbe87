/*
 * Groups a single callback type, Action, whose execute takes and returns nothing.
 */
package unnamed;

public interface Callbacks {

  interface Action {

    void execute();
  }
}
