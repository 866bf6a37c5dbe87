/*
 * Provider-style factory that builds a ContextStringIntHolder from a Context, a String and an int,
 * reading each from its Provider whenever get is called. The create and newInstance helpers build
 * the factory or the holder directly.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements ResultListener3<ContextStringIntHolder> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public final Provider<Integer> intProvider;

  public ContextStringIntFactory(Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }

  public static ContextStringIntFactory create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Integer> intProvider) {
    return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
  }

  public static ContextStringIntHolder newInstance(Context context, String string, int i) {
    return new ContextStringIntHolder(context, string, i);
  }

  @Override
  public ContextStringIntHolder get() {
    // The Integer from intProvider is unboxed with intValue, so a null from that provider throws a
    // NullPointerException here.
    return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get().intValue());
  }
}
