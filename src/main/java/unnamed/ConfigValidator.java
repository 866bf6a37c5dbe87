/*
 * Reports, through one boolean query, whether a configuration is valid.
 */
package unnamed;

public interface ConfigValidator {
   public boolean isConfigValid();
}
