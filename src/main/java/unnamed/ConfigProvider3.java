/*
 * Declares a single getter that hands out a HotelEventBus.
 */
package unnamed;

public interface ConfigProvider3 {
    HotelEventBus getConfig();
}
