/*
 * Single-method interface whose getConfig supplies a Presenter instance to callers.
 */
package unnamed;

public interface ConfigProvider {
    Presenter getConfig();
}
