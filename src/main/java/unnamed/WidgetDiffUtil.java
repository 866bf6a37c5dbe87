/*
 * Supplies one shared DiffUtil item callback for widget config lists. Items are the same when
 * their ids are equal, and contents are the same when Checks.areEqual says so. Change payloads
 * come only from diffable configs.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class WidgetDiffUtil {
    public static final WidgetDiffUtil INSTANCE = new WidgetDiffUtil();
    public static final DiffUtil.ItemCallback<OyoWidgetConfig> diffCallback = new DiffUtil.ItemCallback<OyoWidgetConfig>() {
        @Override
        public boolean areContentsTheSame(OyoWidgetConfig oyoWidgetConfig, OyoWidgetConfig oyoWidgetConfig2) {
            return Checks.areEqual(oyoWidgetConfig, oyoWidgetConfig2);
        }

        @Override
        public boolean areItemsTheSame(OyoWidgetConfig oyoWidgetConfig, OyoWidgetConfig oyoWidgetConfig2) {
            return oyoWidgetConfig.getId() == oyoWidgetConfig2.getId();
        }

        @Override
        public Object getChangePayload(OyoWidgetConfig oyoWidgetConfig, OyoWidgetConfig oyoWidgetConfig2) {
            // A payload is produced only when both configs are diffable, computed by the new
            // config against the old one. Returning null otherwise makes the list rebind the item
            // without a payload.
            if ((oyoWidgetConfig instanceof DiffableOyoWidgetConfig) && (oyoWidgetConfig2 instanceof DiffableOyoWidgetConfig)) {
                return ((DiffableOyoWidgetConfig) oyoWidgetConfig2).getDiffChange((DiffableOyoWidgetConfig) oyoWidgetConfig);
            }
            return null;
        }
    };

    public final DiffUtil.ItemCallback<OyoWidgetConfig> getDiffCallback() {
        return diffCallback;
    }
}
