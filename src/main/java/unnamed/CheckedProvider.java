/*
 * Wraps another provider and returns its ProvidedDependency only after
 * ProvisionChecks.checkNotNull has run on it.
 */
package unnamed;

public final class CheckedProvider implements InstanceProvider {
    public final InstanceProvider<ProvidedDependency> delegate;

    public CheckedProvider(InstanceProvider<ProvidedDependency> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ProvidedDependency dependency = this.delegate.get();
        ProvisionChecks.checkNotNull(dependency);
        return dependency;
    }
}
