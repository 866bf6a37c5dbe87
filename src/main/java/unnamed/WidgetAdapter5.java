/*
 * RecyclerView adapter for a page of OyoWidgetConfig widgets. getItemTypeAt reads each config's
 * type number, createItemViewHolder turns that number into a widget view wrapped in a holder, and
 * bindItemViewHolder hands the config back to the holder. The list lives in BaseRecyclerAdapter:
 * setItems replaces it, removeItem and updateItem edit it in place, and applyDiff only notifies
 * about changes already made. An optional OrientationListener decides which layout one type gets,
 * and the callback and logger given at construction are passed into the widgets that take them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class WidgetAdapter5 extends BaseRecyclerAdapter<OyoWidgetConfig> {

    /**
     * Holds no state; the single static instance is created through the marker constructor.
     */
    public static final WidgetAdapter5.Companion Companion = new WidgetAdapter5.Companion(null);
    public final SearchPage1Callback callback;
    public final SearchPage1Logger logger;
    public final WidgetConfigHelper widgetUtil;
    /**
     * Set after construction and read only when a type-132 holder is created, so changing it later
     * does not affect holders already built.
     */
    public OrientationListener orientationListener;

    /**
     * super(context) must come first in Java, so the null checks follow it; a null argument throws
     * at its check.
     */
    public WidgetAdapter5(Context context, SearchPage1Callback callback, SearchPage1Logger logger, WidgetConfigHelper widgetUtil) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(widgetUtil, "widgetUtil");
        this.callback = callback;
        this.logger = logger;
        this.widgetUtil = widgetUtil;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Each case builds a view from the parent's context and wraps it. Most use
        // SearchPage1WidgetHolder, while the vertical form of 132, 261 and 263 use their own
        // holder classes that also take the context. Types with no case fall to the default, so a
        // holder is always returned.
        switch (viewType) {
            case 116: {
                Context context = parent.getContext();
                ItemDataHolder itemDataHolder = new ItemDataHolder(context, "SearchPage1RecyclerAdapter");
                holder = new SearchPage1WidgetHolder(itemDataHolder);
                break;
            }

            case 132: {
                String orientation;
                // With no listener the orientation is null, which fails the match and selects the
                // QuickSearchView branch.
                OrientationListener listener = this.orientationListener;
                if (listener != null) {
                    orientation = listener.getOrientation();
                } else {
                    orientation = null;
                }

                // Any orientation that StringUtils.equals does not match to "horizontal", null
                // included, takes this branch; a match gets a RecentSearchWidgetItem2 in a plain
                // SearchPage1WidgetHolder instead.
                if (!StringUtils.equals("horizontal", orientation, true)) {
                    Context context = parent.getContext();
                    QuickSearchView quickSearchView = new QuickSearchView(context);
                    Context holderContext = parent.getContext();
                    Intrinsics.checkNotNullExpressionValue(holderContext, "parent.context");
                    holder = new RecentSearchWidgetPresenter2(quickSearchView, holderContext);
                    break;
                } else {
                    Context context = parent.getContext();
                    RecentSearchWidgetItem2 widgetItem = new RecentSearchWidgetItem2(context, 1);
                    holder = new SearchPage1WidgetHolder(widgetItem);
                    break;
                }
            }

            case 134: {
                Context context = parent.getContext();
                PlainWidgetView widgetView = new PlainWidgetView(context);
                holder = new SearchPage1WidgetHolder(widgetView);
                break;
            }

            case 136: {
                Context context = parent.getContext();
                ImageWidgetFactory widgetView = new ImageWidgetFactory(context);
                holder = new SearchPage1WidgetHolder(widgetView);
                break;
            }

            // Types 250, 261 and 288 get only the callback; types 268 to 272 get both the callback
            // and the logger.
            case 250: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                DateGuestHeaderItem headerItem = new DateGuestHeaderItem(context, callback);
                holder = new SearchPage1WidgetHolder(headerItem);
                break;
            }

            case 261: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                GridWidget cardView = new GridWidget(context, callback);
                Context holderContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(holderContext, "parent.context");
                holder = new GridWidgetBinder(cardView, holderContext);
                break;
            }

            case 263: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                GenericRewardWidgetFactory widgetView = new GenericRewardWidgetFactory(context);
                Context holderContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(holderContext, "parent.context");
                holder = new GenericRewardWidgetPresenter(widgetView, holderContext);
                break;
            }

            case 268: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                SearchPage1Logger logger = this.logger;
                AutocompleteSearchWidget widget = new AutocompleteSearchWidget(context, callback, logger);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            case 269: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                SearchPage1Logger logger = this.logger;
                RoundedCityTileWidget widget = new RoundedCityTileWidget(context, callback, logger);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            case 270: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                SearchPage1Logger logger = this.logger;
                HorizontalCityTileWidgetFactory widget = new HorizontalCityTileWidgetFactory(context, callback, logger);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            case 271: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                SearchPage1Logger logger = this.logger;
                DealBannerWidgetFactory widget = new DealBannerWidgetFactory(context, callback, logger);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            case 272: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                SearchPage1Logger logger = this.logger;
                DealCityWidget widget = new DealCityWidget(context, callback, logger);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            case 288: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1Callback callback = this.callback;
                PopularLocalitiesWidget widget = new PopularLocalitiesWidget(context, callback);
                holder = new SearchPage1WidgetHolder(widget);
                break;
            }

            // A type with no case gets an empty widget rather than an exception.
            default: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                SearchPage1EmptyWidgetFactory widget = new SearchPage1EmptyWidgetFactory(context);
                holder = new SearchPage1WidgetHolder(widget);
            }
        }
        return holder;
    }

    /**
     * The config only has to be non-null; the item removed is chosen by position alone, which must
     * pass AppUtils2.isValidIndex. Removing before notifyItemRemoved keeps the list and the
     * RecyclerView in step.
     */
    public final void removeItem(OyoWidgetConfig config, int position) {
        if (config != null) {
            if (AppUtils2.isValidIndex(this.items, position)) {
                this.items.remove(position);
                this.notifyItemRemoved(position);
            }
        }

    }

    public final void setOrientationListener(OrientationListener orientationListener) {
        Intrinsics.checkNotNullParameter(orientationListener, "orientationListener");
        this.orientationListener = orientationListener;
    }

    /**
     * A null list is ignored and the current items stay. The given list is stored, not copied, so
     * later removeItem and updateItem calls change that same list.
     */
    public final void setItems(List<? extends OyoWidgetConfig> items) {
        if (items != null) {
            this.items = (List<OyoWidgetConfig>) items;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces by position under the same non-null and index checks as removeItem, then redraws
     * only that row.
     */
    public final void updateItem(OyoWidgetConfig oyoWidgetConfig, int position) {
        if (oyoWidgetConfig != null) {
            if (AppUtils2.isValidIndex(this.items, position)) {
                this.items.set(position, oyoWidgetConfig);
                this.notifyItemChanged(position);
            }
        }
    }

    /**
     * Only notifies: items must already hold the new contents before this runs, or the
     * RecyclerView will ask for rows that do not match. Entry type 1 reports an insertion, 2 a
     * removal and 3 a change; any other type is ignored.
     */
    public final void applyDiff(ConfigDiffResult<OyoWidgetConfig> result) {
        if (result != null) {
            Iterable diffItems = result.getDiffItemList();
            Intrinsics.checkNotNullExpressionValue(diffItems, "result.diffItemList");

            for (DiffEntry entry : (Iterable<DiffEntry>) diffItems) {
                switch (entry.getType()) {
                    case 1:
                        this.notifyItemInserted(entry.getPosition());
                        break;
                    case 2:
                        this.notifyItemRemoved(entry.getPosition());
                        break;
                    case 3:
                        this.notifyItemChanged(entry.getPosition());
                }
            }
        }
    }

    @Override
    public int getItemTypeAt(int position) {
        // Reads items directly, so it needs a non-null list and a non-null config at the position;
        // the number returned is the viewType switched on in createItemViewHolder.
        int viewType = this.items.get(position).getTypeInt();
        return viewType;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null config leaves the holder unbound.
        OyoWidgetConfig config = this.getItem(position);

        if(config != null) {
            if (holder instanceof BaseWidgetHolder) {
                BaseWidgetHolder widgetHolder = (BaseWidgetHolder) holder;
                // The position is written into the config before binding, so the holder sees where
                // the widget sits now. BaseViewHolder3 holders get the position as an argument
                // instead, and any other holder type is left unbound.
                config.setPosition(position);
                widgetHolder.bindConfig(config);
            } else if (holder instanceof BaseViewHolder3) {
                BaseViewHolder3 viewHolder = (BaseViewHolder3) holder;
                viewHolder.bind(config, position);
            }
        }
    }

    /**
     * Supplies the orientation string read when type-132 holders are created.
     */
    public interface OrientationListener {
        String getOrientation();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload taking the Kotlin default-constructor marker, which is ignored; it just calls
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
