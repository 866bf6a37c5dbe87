/*
 * Plain data holder for an icon, a title and a list of nested IconItem2 entries.
 */
package unnamed;

import com.lormevan.consumer.api.model.OyoIcon;

import java.util.List;

public class IconItem {
    public OyoIcon icon;

    public List<IconItem2> items;

    public String title;
}
