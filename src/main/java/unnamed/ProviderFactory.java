/*
 * A factory that builds a new CompositeProvider each time get is called. It resolves seven
 * dependencies eagerly from their providers. The SessionStore provider is not called here; it is
 * passed through ProviderUtils.lazy instead.
 */
package unnamed;

public final class ProviderFactory implements Provider2 {

  public final Provider2<Dependency1> providerA;
  public final Provider2<SessionStore> providerB;
  public final Provider2<Dependency2> providerC;
  public final Provider2<Dependency3> providerD;
  public final Provider2<Dependency4> providerE;
  public final Provider2<Dependency5> providerF;
  public final Provider2<Dependency6> providerG;
  public final Provider2<Dependency7> providerH;

  public ProviderFactory(Provider2<Dependency1> providerA,
      Provider2<SessionStore> providerB, Provider2<Dependency2> providerC,
      Provider2<Dependency3> providerD, Provider2<Dependency4> providerE,
      Provider2<Dependency5> providerF, Provider2<Dependency6> providerG,
      Provider2<Dependency7> providerH) {

    this.providerA = providerA;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
    this.providerG = providerG;
    this.providerH = providerH;
  }

  @Override
  public final Object get() {

    // Each call constructs a fresh instance and calls every eager provider once. Each cast throws
    // ClassCastException if a provider returns another type.
    return
        new CompositeProvider(
            (Dependency1)
                providerA.get(),
             ProviderUtils.lazy(providerB),
            (Dependency2)
                providerC.get(),
            (Dependency3)
                providerD.get(),
            (Dependency4)
                providerE.get(),
            (Dependency5)
                providerF.get(),
            (Dependency6)
                providerG.get(),
            (Dependency7)
                providerH.get());
  }
}
