/*
 * Marker type that extends BaseMarker without adding any members.
 */
package unnamed;

public interface ViewTypeMarker extends BaseMarker {
}
