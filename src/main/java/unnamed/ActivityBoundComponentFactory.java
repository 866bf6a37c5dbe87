/*
 * Hands out a module's component through a static method that passes it through
 * NullChecks.requireProvided.
 */
package unnamed;

public final class ActivityBoundComponentFactory implements ComponentFactory {
    public static ActivityBoundComponent provideComponent(ComponentModule module) {
        return NullChecks.requireProvided(module.getComponent());
    }
}
