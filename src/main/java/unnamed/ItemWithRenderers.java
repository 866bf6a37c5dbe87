/*
 * Holds a Session together with a Point2 array; the array reference is kept and returned as given,
 * without copying.
 */
package unnamed;

public class ItemWithRenderers {

    public final Session config;
    public final Point2[] renderers;

    public ItemWithRenderers(Session config, Point2[] renderers) {
        this.config = config;
        this.renderers = renderers;
    }

    public final Session getConfig() {
        return this.config;
    }

    public final Point2[] getRenderers() {
        return this.renderers;
    }
}
