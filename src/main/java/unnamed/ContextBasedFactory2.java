/*
 * A provider that builds a new ContextBoundService on every get call from the Context supplied by
 * contextProvider.
 */
package unnamed;

import android.content.Context;

public final class ContextBasedFactory2 implements Provider2 {
  public final Provider2<Context> contextProvider;

  public ContextBasedFactory2(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // contextProvider must be a ConstantProvider at runtime, otherwise this cast throws
    // ClassCastException.
    Context context = ((ConstantProvider) this.contextProvider).get();
    return new ContextBoundService(context);
  }
}
