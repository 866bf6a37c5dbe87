/*
 * Contract for a mode that exposes a display name and an image URL.
 */
package unnamed;

public interface DisplayableMode {
    String getDisplayName();
    String getModeImageUrl();
}
