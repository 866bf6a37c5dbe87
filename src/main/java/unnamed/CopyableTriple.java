/*
 * Holds a title, subtitle and image URL; copyFrom overwrites all three from another instance.
 */
package unnamed;

public class CopyableTriple {
    public String title;
    public String subtitle;
    public String imageUrl;

    public void copyFrom(CopyableTriple other) {
        this.title = other.title;
        this.subtitle = other.subtitle;
        this.imageUrl = other.imageUrl;
    }
}
