/*
 * Each get returns a new SingleProviderImpl built from the SessionStore provider passed through
 * ProviderUtils.lazy, without calling the provider here.
 */
package unnamed;

public final class SingleProviderFactory implements Provider2 {

  public final Provider2<SessionStore> providerB;

  public SingleProviderFactory( Provider2<SessionStore> providerB) {

    this.providerB = providerB;
  }

  @Override
  public final Object get() {

    return
        new SingleProviderImpl(
             ProviderUtils.lazy(providerB));
  }
}
