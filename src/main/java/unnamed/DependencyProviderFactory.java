/*
 * Exposes a static method that passes the module's provided value through k55.d and returns the
 * result.
 */
package unnamed;

public final class DependencyProviderFactory implements ProviderFactory {
  public static Dependency provideDependency(DependencyModule module) {
    return k55.d(module.provide());
  }
}
