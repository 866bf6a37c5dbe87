/*
 * Supplies a Dependency by passing module.provideDependency() through k55.d.
 */
package unnamed;

public final class ResultMapper implements f95 {
    public static Dependency provide(DependencyModule module) {
        return k55.d(module.provideDependency());
    }
}
