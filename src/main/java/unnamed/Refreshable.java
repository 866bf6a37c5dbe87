/*
 * Declares a single no-argument refresh call for objects that can be refreshed.
 */
package unnamed;

public interface Refreshable {
  void refresh();
}
