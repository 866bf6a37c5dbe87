/*
 * Builds a ProvidedService from four javax.inject providers. get() asks each provider once, in
 * constructor order, on every call, so each ProvidedService receives whatever those providers
 * return at that moment. create is a static way to build the factory.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderFactory4 implements ResultListener3<ProvidedService> {
  public final Provider<ServiceDependency> firstProvider;

  public final Provider<ServiceDependency> secondProvider;

  public final Provider<DependencyManager> thirdProvider;

  public final Provider<ContextStringIntHolder> fourthProvider;

  public ProviderFactory4(Provider<ServiceDependency> firstProvider,
      Provider<ServiceDependency> secondProvider, Provider<DependencyManager> thirdProvider,
      Provider<ContextStringIntHolder> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public ProvidedService get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProviderFactory4 create(Provider<ServiceDependency> firstProvider,
      Provider<ServiceDependency> secondProvider, Provider<DependencyManager> thirdProvider,
      Provider<ContextStringIntHolder> fourthProvider) {
    return new ProviderFactory4(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The last two parameters are typed Object and then cast, so a value of another type throws
   * ClassCastException here.
   */
  public static ProvidedService newInstance(ServiceDependency authManager, ServiceDependency repository,
      Object expManager, Object accountRepository) {
    return new ProvidedService(authManager, repository, (DependencyManager) expManager,
        (ContextStringIntHolder) accountRepository);
  }
}
