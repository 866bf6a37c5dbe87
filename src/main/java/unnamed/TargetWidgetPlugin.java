package unnamed;

import java.lang.ref.WeakReference;

/**
 * A widget plugin that carries a weak reference to the object that handles the widget's events;
 * the view reaches its listener through it.
 */
public class TargetWidgetPlugin extends BaseEventWidget {
    private final WeakReference<PluginTarget> targetReference;

    public TargetWidgetPlugin(PluginTarget target) {
        this.targetReference = new WeakReference<>(target);
    }

    public WeakReference<PluginTarget> getTargetReference() {
        return targetReference;
    }
}
