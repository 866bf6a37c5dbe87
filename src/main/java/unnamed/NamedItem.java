/*
 * Gives any item a display name, so adapters can list different kinds of item in the same way.
 */
package unnamed;

public interface NamedItem {
  String getName();
}
