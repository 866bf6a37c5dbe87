/*
 * Provider2 whose get builds a new DefaultService on each call. create returns the instance
 * ServiceFactoryHolder supplies.
 */
package unnamed;

public final class ServiceFactory2 implements Provider2 {
    @Override
    public final Object get() {
        return createDefaultService();
    }

    public static ServiceFactory2 create() {
        return ServiceFactoryHolder.getInstance();
    }

    public static DefaultService createDefaultService() {
        return new DefaultService();
    }
}
