package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextItem;

/**
 * Callbacks for CTA clicks, text item clicks and the expanded state.
 */

public interface SearchItemCallback extends WidgetCallback {

    /**
     * Called when a CTA in the item is clicked.
     */
    void onCtaClicked(CTA cta);

    void onTextItemClicked(ClickableTextItem textItem);

    /**
     * Tells the callback whether the item's content is expanded.
     */
    void setExpanded(boolean expanded);

    /**
     * Called when the view has bound the item's config.
     */
    void onConfigBound(OyoWidgetConfig config);
}
