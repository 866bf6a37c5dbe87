/*
 * Mutable holder for two boolean flags, both false when constructed.
 */
package unnamed;

public class FlagPair {

  public boolean first;
  public boolean second;

}
