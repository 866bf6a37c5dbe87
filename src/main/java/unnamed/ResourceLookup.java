/*
 * Looks up a ResourceEntry by its string key.
 */
package unnamed;

public interface ResourceLookup {
    ResourceEntry lookup(String key);
}
