/*
 * Mutable holder pairing a name with an integer count.
 */
package unnamed;

public class HealthRecord {

  public int count;

  public String name;
}
