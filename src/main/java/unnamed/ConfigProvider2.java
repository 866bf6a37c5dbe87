/*
 * Supplies the current ConfigData through a single getter.
 */
package unnamed;

public interface ConfigProvider2 {

    ConfigData getConfig();
}
