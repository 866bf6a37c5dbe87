/*
 * Plain mutable holder for one search result's text fields, image URLs and an int array of sizes.
 */
package unnamed;

public class SearchItem {

    public String         type;
    public String         label;
    public String         title;
    public String         subtitle;
    public String         imageUrl;
    public int[]          sizes;
    public String         iconUrl;
}
