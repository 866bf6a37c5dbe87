/*
 * Contract for navigation entries that expose a title and an icon value.
 */
package unnamed;

public interface NavigationItem {
    public String getTitle();
    public Integer getIcon();
}
