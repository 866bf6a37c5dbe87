/*
 * RecyclerView adapter for home screen widgets. Each config's type int serves as both the view
 * type and the key that picks the holder to create. The list changes in four ways: single add,
 * remove or update, matched on type and id; full replacement; or applyNewConfigs, which asks
 * CacheHelper for a diff. A diff of at most two entries is applied in place with notifications per
 * position; a larger one replaces the whole list. Mismatches found while applying a diff are
 * logged through Logger2, not thrown, and most changes log a dump of the list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class HomeWidgetAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {

    /**
     * Used as the debug log tag and also passed to the three offer widget constructors.
     */
    private static final String TAG = "HomeWidgetAdapter";
    /**
     * Computes the diff between the current items and a new list, and applies it to items in
     * place.
     */
    public final CacheHelper diffCalculator = new CacheHelper();
    /**
     * Only turns configs and lists into log text.
     */
    public final WidgetConfigHelper configLogger = new WidgetConfigHelper();

    public HomeWidgetAdapter(Context context) {
        super(context);
    }

    /**
     * Runs after a diff has been applied. It walks both lists in step and copies each new config's
     * widget plugin onto the old config at the same position, so kept rows pick up new content
     * without their config objects being replaced.
     */
    public final void applyDiffConfigs(List<OyoWidgetConfig> newConfigs) {
        int size = items.size();
        // After a correct diff, both lists have the same length. If not, no plugin is copied and
        // an error is logged; for example, 5 items against 6 new configs copies nothing.
        if (size != newConfigs.size()) {
            reportError("Current list size != new List Size. Error in diff apply.");
            return;
        }

        for (int i = 0; i < size; i++) {
            OyoWidgetConfig oldConfig = items.get(i);
            OyoWidgetConfig newConfig = newConfigs.get(i);
            // Only the plugin moves across, and the old config object stays in the list. A type
            // mismatch logs an error for that index, and the loop goes on to the next one.
            if (oldConfig.getTypeInt() == newConfig.getTypeInt()) {
                oldConfig.setPlugin(newConfig.getWidgetPlugin());
            } else {
                reportError("Configs at same position should be same after diff.");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int uiType) {
        switch (uiType) {
            case 111 -> {
                return new OyoWidgetBinder(new WalletsWidget(context), context);
            }
            case 115 -> {
                return new PartnershipWidgetHolder(new PartnershipWidget(context), context);
            }
            case 116 -> {
                return new OyoWidgetBinder(new ItemDataHolder(context, "HomeWidgetAdapter"), context);
            }
            case 117 -> {
                return new OyoWidgetBinder(new Hotel2X2Widget(context), context);
            }
            case 118 -> {
                return new LastMinuteDealWidgetPresenter(new LastMinuteDealWidgetFactory(context), context);
            }
            case 119 -> {
                return new UpSellWidgetPresenter(new UpSellWidget(context), context);
            }
            case 121 -> {
                return new OyoWidgetBinder(new ProductLaunchesWidget(context), context);
            }
            case 122 -> {
                return new HeroDealWidgetView(new HeroDealWidget(context), context);
            }
            case 131 -> {
                return new CollectionWidgetHolder(new CollectionWidgetFactory(context), context);
            }
            case 132 -> {
                return new OyoWidgetBinder(new RecentSearchWidgetItem2(context, 1),
                        context);
            }
            case 134 -> {
                return new OyoWidgetBinder(new PlainWidgetView(context), context);
            }
            case 135 -> {
                // The city widget variant, 2 or 1, is chosen from the A/B config when the holder
                // is created, so a flag change only affects holders created afterwards.
                return AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()
                        ? new OyoWidgetBinder(new CitySectionWidget(context, 2), context)
                        : new OyoWidgetBinder(new CitySectionWidget(context, 1), context);
            }
            case 136 -> {
                return new OyoWidgetBinder(new ImageWidgetFactory(context), context);
            }
            case 214 -> {
                return new OyoWidgetBinder(new QuickNavLocalitiesSectionFactory(context), context);
            }
            case 215 -> {
                return new OyoWidgetBinder(new ReferralRewardWidgetFactory(context), context);
            }
            case 218 -> {
                return new LastViewedPropertyWidgetPresenter(new LastViewedPropertyWidgetFactory(context), context);
            }
            case 222 -> {
                return new LastBookedHotelPresenter(new LastBookedHotelWidget(context), context);
            }
            case 226 -> {
                return new OfferZoneWidgetBinder(new OfferZoneWidgetFactory(context), context);
            }
            case 230 -> {
                return new OyoWidgetBinder(new SearchWidgetHeaderFactory(context), context);
            }
            case 261 -> {
                return new GridWidgetBinder(new SquareDealGridWidgetFactory(context), context);
            }
            case 262 -> {
                return new OyoWidgetBinder(new TitleSubtitleImgV2WidgetFactory(context), context);
            }
            case 263 -> {
                return new GenericRewardWidgetPresenter(new GenericRewardWidgetFactory(context), context);
            }
            case 292 -> {
                return new UpcomingBookingWidgetBinder(new UpcomingBookingWidgetV2(context), context);
            }
            case 296 -> {
                return new HomeOfferWidgetPresenter(new HomeOfferHotelWidgetFactory(context, TAG), context);
            }
            case 297 -> {
                return new SingleHotelOfferWidgetPresenter(new SingleHotelOfferWidget(context, TAG), context);
            }
            case 298 -> {
                return new MultipleOfferWidgetPresenter(new MultipleOfferHotelWidgetFactory(context, TAG), context);
            }
            case 313 -> {
                return new OyoWidgetBinder(new WizardFreeStayWidgetPlugin(context), context);
            }
            default -> {
                return null;
            }
        }
    }

    /**
     * Linear search that matches on both type int and id, so two configs with the same id but
     * different types count as distinct. It returns the first match or -1; for example, looking
     * for (type 117, id 4) in [(117, 3), (117, 4)] returns 1.
     */
    public final int indexOfConfig(List<OyoWidgetConfig> list, OyoWidgetConfig config) {
        int index = -1;
        int id = config.getId();
        int typeInt = config.getTypeInt();
        for (OyoWidgetConfig current : list) {
            // index starts at -1 and is raised before the check, so it equals the current
            // element's position.
            ++index;
            if (current.getTypeInt() == typeInt && current.getId() == id) {
                return index;
            }
        }
        return -1;
    }

    public final void reportError(String message) {
        // The exception is created only to be logged; nothing is thrown.
        RuntimeException exception = new RuntimeException(message);
        Logger2.INSTANCE.logError(exception);
    }

    public void removeConfig(OyoWidgetConfig config) {
        // Removes the first config with the same type and id and notifies that position. When no
        // config matches, items stay unchanged, but the call is still logged.
        int position = indexOfConfig(items, config);

        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        DebugLogger2.logWithTag(TAG, "deleteConfig: " + configLogger.configToString(config) +
                configLogger.listToString(items));
    }

    public void addConfig(OyoWidgetConfig config) {
        items.add(config);
        // After the add, the new item sits at size - 1, which is the position notified.
        notifyItemInserted(items.size() - 1);
    }

    public void setConfigList(List<OyoWidgetConfig> items) {
        // The adapter keeps the caller's list object itself, not a copy, and notifyDataSetChanged
        // rebinds every row.
        this.items = items;
        notifyDataSetChanged();
        DebugLogger2.logWithTag(TAG, "replaceConfigList: " + configLogger.listToString(this.items));
    }

    public final void updateConfigsFromDiff(final ConfigDiffResult<OyoWidgetConfig> diff) {
        DebugLogger2.logWithTag(TAG, "updateConfig: Diff received with " + diff);
        // The diff is applied to items before notifying, so the notified positions refer to the
        // updated list.
        diffCalculator.applyDiff(items, diff);
        // Entry type 1 notifies an insert, 2 a removal and 3 a change; any other type sends no
        // notification.
        for (DiffEntry<OyoWidgetConfig> entry : diff.getEntries()) {
            switch (entry.getType()) {
                case 1 -> notifyItemInserted(entry.getPosition());
                case 2 -> notifyItemRemoved(entry.getPosition());
                case 3 -> notifyItemChanged(entry.getPosition());
            }
        }
        DebugLogger2.logWithTag(TAG, "updateConfig " + configLogger.listToString(items));
    }

    public void updateConfig(OyoWidgetConfig config) {
        DebugLogger2.logWithTag(TAG, "updateConfig " + configLogger.configToString(config));
        // Replaces the matching config with the new object and rebinds that row. When no config
        // has the same type and id, the list is unchanged and only a debug message is logged.
        int index = indexOfConfig(items, config);

        if (index >= 0) {
            items.set(index, config);
            notifyItemChanged(index);
        } else {
            DebugLogger2.debugWithTag(TAG, "Could not find widget in list: " +
                    configLogger.configToString(config));
        }
        DebugLogger2.logWithTag(TAG, "updateConfig " + configLogger.listToString(items));

    }

    public void applyNewConfigs(List<OyoWidgetConfig> newConfigList) {
        ConfigDiffResult<OyoWidgetConfig> diff = diffCalculator.calculateDiff(items, newConfigList);

        // Small diffs, two entries or fewer, keep existing rows and notify per position.
        // updateConfigsFromDiff first changes items, then applyDiffConfigs copies plugins from
        // newConfigList onto the configs now in items. This order is required, because
        // applyDiffConfigs expects items to already match newConfigList in length. Three or more
        // entries skip the diff and replace the list wholesale.
        if (diff.getEntries().size() <= 2) {
            updateConfigsFromDiff(diff);
            applyDiffConfigs(newConfigList);
        } else {
            setConfigList(newConfigList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the config's type int, which onCreateViewHolder switches on.
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder from onCreateViewHolder is a BaseWidgetHolder.
        BaseWidgetHolder widgetHolder = (BaseWidgetHolder) holder;
        OyoWidgetConfig config = items.get(position);
        // The position is written on each bind, so it holds the row index from the config's most
        // recent bind.
        config.setPosition(position);
        widgetHolder.bindConfig(config);
    }
}
