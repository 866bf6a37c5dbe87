package unnamed;

/**
 * Callbacks of the side menu that a sidebar screen hands to it.
 */
public interface SidebarCallback {
}
