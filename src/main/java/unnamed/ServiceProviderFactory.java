/*
 * Factory over a ServiceModule whose get asks the module for its service provider through
 * provideService.
 */
package unnamed;

public final class ServiceProviderFactory implements ComponentFactory {
    public final ServiceModule module;

    public ServiceProviderFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceProviderFactory create(ServiceModule module) {
        return new ServiceProviderFactory(module);
    }

    public static ValueProvider<ServiceClient> provideService(ServiceModule module) {
        // The module's result goes through NullChecks.requireNonNull with a message for a null
        // @Provides return.
        return NullChecks.requireNonNull(module.provideServiceProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValueProvider<ServiceClient> get() {
        return provideService(this.module);
    }
}
