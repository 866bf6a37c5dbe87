/*
 * A dependency node holding a resolved dimension; the constructor tags it horizontal for a
 * HorizontalWidgetRun and vertical for any other run.
 */
package unnamed;

public class DimensionDependency extends DependencyNodeBase {

    public int value;
    public DimensionDependency(WidgetRunBase run) {
        super(run);
        if (run instanceof HorizontalWidgetRun) {
            this.type = DependencyNodeBase.NodeType.HORIZONTAL_DIMENSION;
        } else {
            this.type = DependencyNodeBase.NodeType.VERTICAL_DIMENSION;
        }
    }

    /**
     * Only the first call stores a value and notifies listeners; later calls are ignored.
     */
    @Override
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        resolvedValue = value;
        for (DependencyListener node : dependencies) {
            node.update(node);
        }
    }
}
