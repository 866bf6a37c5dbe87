/*
 * Provider-style factory that builds a ContextSessionHolder from a Context and a SessionStore,
 * reading each from its own Provider on every get call. The static create and newInstance helpers
 * build the factory or the holder directly, without going through get.
 */
package unnamed;

import android.content.Context;

public final class ContextDependencyFactory implements ResultListener3<ContextSessionHolder> {
  public final Provider<Context> contextProvider;

  public final Provider<SessionStore> dependencyProvider;

  public ContextDependencyFactory(Provider<Context> contextProvider,
      Provider<SessionStore> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ContextDependencyFactory create(Provider<Context> contextProvider,
      Provider<SessionStore> dependencyProvider) {
    return new ContextDependencyFactory(contextProvider, dependencyProvider);
  }

  /**
   * The dependency is taken as Object and cast to SessionStore, so passing any other type fails
   * with a ClassCastException at this call.
   */
  public static ContextSessionHolder newInstance(Context context, Object dependency) {
    return new ContextSessionHolder(context, (SessionStore) dependency);
  }

  @Override
  public ContextSessionHolder get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }
}
