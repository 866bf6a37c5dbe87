/*
 * Looks up a value by class and returns it in a ProviderResult typed to that class.
 */
package unnamed;

public interface TypedProvider {

  <T> ProviderResult<T> get(Class<T> refClass);
}
