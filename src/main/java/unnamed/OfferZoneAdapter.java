/*
 * Drives a recycler list of offer-zone widgets, each an OyoWidgetConfig. The config's type int is
 * the view type, which picks the holder, and binding writes the current position into the config.
 * Updates arrive as whole lists through setConfigs or as single configs through updateConfig and
 * deleteConfig. Configs are matched by type and id. Small diffs are applied in place with per-row
 * notifications; larger ones replace the list and refresh everything.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class OfferZoneAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {

    public static final OfferZoneCompanion Companion = new OfferZoneCompanion(null);

    private static final String TAG = "OfferZonePageAdapter";
    public final Context context;
    /**
     * listUtil computes and applies diffs; configFormatter is used only to build log text.
     */
    public final CacheHelper listUtil;
    public final WidgetConfigHelper configFormatter;

    public OfferZoneAdapter(Context context) {
        super(context);
        this.context = context;
        this.listUtil = new CacheHelper();
        this.configFormatter = new WidgetConfigHelper();
    }

    public final void setConfigs(List<? extends OyoWidgetConfig> newConfigs) {
        ConfigDiffResult diffResult = listUtil.diffList(items, newConfigs);
        // With at most two changes, the diff rows are applied and plugins are then copied across.
        // With three or more, the list is swapped and fully refreshed. For example, one inserted
        // widget gives notifyItemInserted, while five changes give notifyDataSetChanged.
        if (diffResult.getChanges().size() <= 2) {
            applyDiffResult(diffResult);
            applyDiff(newConfigs);
        } else {
            replaceAll(newConfigs);
        }
    }

    public final void applyDiff(List<? extends OyoWidgetConfig> newList) {
        int currentListSize = items.size();
        // After a diff the sizes should match; if they do not, an error is logged and no plugin is
        // copied.
        if (currentListSize != newList.size()) {
            reportError("Current list size != new List Size. Error in diff apply.");
            return;
        }

        for (int i = 0; i < currentListSize; ++i) {
            OyoWidgetConfig currentWidgetConfig = items.get(i);
            OyoWidgetConfig newWidgetConfig = newList.get(i);
            if (currentWidgetConfig.getTypeInt() == newWidgetConfig.getTypeInt()) {
                // Only the plugin is copied; every other field of the existing config stays. A
                // type mismatch is logged and the loop goes on.
                currentWidgetConfig.setPlugin(newWidgetConfig.getWidgetPlugin());
            } else {
                reportError("Configs at same position should be same after diff.");
            }
        }
    }

    public final void deleteConfig(OyoWidgetConfig config) {
        // A config not in the list is only logged, and nothing is notified.
        int position = indexOfConfig(items, config);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        DebugLogger2.logWithTag(TAG, "deleteConfig: " + configFormatter.configToString(config) + configFormatter.listToString(items));
    }

    // Returns the position of the widget with the same type and id, or -1 if it is not in the list.
    public final int indexOfConfig(List<? extends OyoWidgetConfig> list, OyoWidgetConfig oyoWidget) {
        int widgetId = oyoWidget.getId();
        int widgetIntType = oyoWidget.getTypeInt();
        int index = -1;

        for (OyoWidgetConfig config : list) {
            index++;
            // Both type and id must match, so two widgets with the same id but different types
            // count as different.
            if (config.getTypeInt() == widgetIntType && config.getId() == widgetId) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public int getItemTypeAt(int position) {
        return items.get(position).getTypeInt();
    }

    public final void reportError(String errorMsg) {
        // Logs the exception without throwing it, so the adapter keeps working after a bad update.
        Logger2.INSTANCE.logException(new RuntimeException(errorMsg));
    }

    @Override
    public BaseWidgetHolder<OyoWidgetConfig> createItemViewHolder(ViewGroup parent, int viewType) {
        @SuppressWarnings("rawtypes")
        BaseWidgetHolder widgetHolder;

        // Each listed view type maps to its own holder; any other type value falls back to an
        // empty loading widget.
        switch (viewType) {
            case 115:
                widgetHolder = new PartnershipWidgetHolder(new PartnershipWidget(context), context);
                break;
            case 122:
                widgetHolder = new HeroDealWidgetView(new HeroDealWidget(context), context);
                break;
            case 134:
                widgetHolder = new OyoWidgetBinder(new OfferZoneWidgetFactory(context), context);
                break;
            case 136:
                widgetHolder = new OyoWidgetBinder(new ImageWidgetFactory(context), context);
                break;
            default:
                // A fallback view model is created only when a context exists.
                widgetHolder = new EmptyLoadingWidget(context != null ? new FallbackViewModel(context) : null, context);
                break;
        }
        return widgetHolder;
    }

    /**
     * The new list is kept by reference, so later edits through items go into the caller's list.
     */
    public final void replaceAll(List<? extends OyoWidgetConfig> newConfigs) {
        items = (List<OyoWidgetConfig>) newConfigs;
        notifyDataSetChanged();
    }

    public final void applyDiffResult(ConfigDiffResult<OyoWidgetConfig> diffResult) {
        DebugLogger2.logWithTag(TAG, "updateConfig: Diff received with " + diffResult);
        // listUtil changes items before notifications are sent, so the adapter already holds the
        // new content when RecyclerView acts on them.
        listUtil.applyDiff(items, diffResult);
        for (DiffEntry<OyoWidgetConfig> diffRow : diffResult.getChanges()) {
            // Row types 1, 2 and 3 send insert, remove and change notifications; any other type
            // sends none.
            switch (diffRow.getType()) {
                case 1:
                    notifyItemInserted(diffRow.getPosition());
                    break;

                case 2:
                    notifyItemRemoved(diffRow.getPosition());
                    break;

                case 3:
                    notifyItemChanged(diffRow.getPosition());
                    break;
            }
        }

        DebugLogger2.logWithTag(TAG, "updateConfig " + configFormatter.listToString(items));
    }

    public final void updateConfig(OyoWidgetConfig config) {
        DebugLogger2.logWithTag(TAG, "updateConfig " + configFormatter.configToString(config));
        int position = indexOfConfig(items, config);
        if (position >= 0) {
            // Replaces the whole config object, unlike applyDiff, which copies only the plugin.
            items.set(position, config);
            notifyItemChanged(position);
        } else {
            // A config not in the list is not added; it is only logged.
            DebugLogger2.debugWithTag(TAG, "Could not find widget in list: " + configFormatter.configToString(config));
        }

        DebugLogger2.logWithTag(TAG, "updateConfig " + configFormatter.listToString(items));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseWidgetHolder are left unbound.
        if (holder instanceof BaseWidgetHolder) {
            @SuppressWarnings("unchecked")
            BaseWidgetHolder<OyoWidgetConfig> widgetHolder = (BaseWidgetHolder<OyoWidgetConfig>) holder;
            OyoWidgetConfig config = getItem(position);
            // The config object itself is changed, so the widget sees its current index when
            // bound.
            config.setPosition(position);
            widgetHolder.bindConfig(config);
        }
    }

    public static final class OfferZoneCompanion {
        public OfferZoneCompanion() {
        }

        public OfferZoneCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
