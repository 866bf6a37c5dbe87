package unnamed;

/**
 * A widget presenter that the hotel page attaches as its widget's plugin.
 */
public interface PluginContract extends ConfigHost {
}
