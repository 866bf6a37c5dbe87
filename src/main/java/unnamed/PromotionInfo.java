/*
 * Plain data holder: a count, a title, a subtitle and string tags.
 */
package unnamed;

import java.util.List;

public class PromotionInfo {

    public int count;

    public String subtitle;

    public List<String> tags;

    public String title;
}
