/*
 * Maps a content data-type string to the expandable item class that holds that content. The match
 * is exact and case-sensitive over five known strings; null or any other string yields null.
 */
package unnamed;

import com.lormevan.consumer.widgets.expandablecontentwidget.BulletTextExpandableItem;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextExpandableItem;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableDataContent;
import com.lormevan.consumer.widgets.expandablecontentwidget.ImageTextListExpandableItem;
import com.lormevan.consumer.widgets.expandablecontentwidget.TextExpandableItem;
import com.lormevan.consumer.widgets.expandablecontentwidget.VideoExpandableItem;

public final class ExpandableItemTypes {
    public static final Class<? extends ExpandableDataContent> classForType(String dataType) {
        // Guard needed because a switch on a null String throws NullPointerException.
        if (dataType == null) {
            return null;
        }
        switch (dataType) {
            case "bullet_list":
                return BulletTextExpandableItem.class;
            case "clickable_text_list":
                return ClickableTextExpandableItem.class;
            case "image_text_list":
                return ImageTextListExpandableItem.class;
            case "text":
                return TextExpandableItem.class;
            case "video":
                return VideoExpandableItem.class;
            // Unknown or differently cased types, such as "Video", return null, so callers must
            // handle a missing class.
            default:
                return null;
        }
    }

}
