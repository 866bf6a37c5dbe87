/*
 * DimensionDependency subclass that only hands its DependencySource to the superclass constructor.
 */
package unnamed;

public class ProviderAdapter extends DimensionDependency {
    public ProviderAdapter(DependencySource provider) {
        super(provider);
    }
}
