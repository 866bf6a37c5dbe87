/*
 * Plain data holder pairing an OyoIcon with a text label.
 */
package unnamed;

import com.lormevan.consumer.api.model.OyoIcon;

public class IconItem2 {
    public OyoIcon icon;
    public String label;
}
