/*
 * Mutable holder: title, subtitle, PromotionInfo items and a separately stored count.
 */
package unnamed;

import java.util.List;

public class LocalitySection {
    public String title;

    public String subtitle;

    public List<PromotionInfo> items;

    public int count;
}
