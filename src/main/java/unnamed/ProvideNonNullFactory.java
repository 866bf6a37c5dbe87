/*
 * On each get(), provides the dependency by calling module.a() afresh. The result goes through
 * NullChecks.requireNonNullWithMessage with a message about returning null from a non-nullable
 * provider.
 */
package unnamed;

public final class ProvideNonNullFactory implements ValueFactory {
  public final DependencyModule module;

  public ProvideNonNullFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public ProvidedDependency get() {
    return provideNonNull(this.module);
  }

  public static ProvideNonNullFactory create(DependencyModule module) {
    return new ProvideNonNullFactory(module);
  }

  public static ProvidedDependency provideNonNull(DependencyModule module) {
    return NullChecks.requireNonNullWithMessage(module.a(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
