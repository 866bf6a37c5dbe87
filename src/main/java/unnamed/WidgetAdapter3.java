/*
 * Adapter for a search-results RecyclerView whose rows are widget configs: a config's type number
 * selects the widget and holder created for it, and binding hands the config at a position to that
 * holder. The three callback objects given at construction are shared among the widgets it
 * creates. New lists go through submitWidgets to the base adapter's diffed list, while the
 * index-based methods first check the index against the current list and then send a change or
 * removal notice for that one row.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer.SearchResultsFooterFilterView;

import java.util.List;

public final class WidgetAdapter3 extends BaseWidgetListAdapter<OyoWidgetConfig, BaseViewHolder3> {

    /**
     * A member-less companion instance, created through its marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The search event bus goes to most created widgets; itemCallbacks goes to the toolbar,
     * date-and-guest, quick filter, footer and header filter widgets, and shortlistCallbacks only
     * to hotel cards.
     */
    public final SearchEventBus viewCallbacks;
    public final SearchResultsListeners itemCallbacks;
    public final GaDimensionsProvider shortlistCallbacks;

    public WidgetAdapter3(Context context, SearchEventBus viewCallbacks,
                         SearchResultsListeners itemCallbacks,
                         GaDimensionsProvider shortlistCallbacks) {
        // Items are diffed with WidgetDiffCallback when a new list is submitted.
        super(context, new WidgetDiffCallback());
        this.viewCallbacks = viewCallbacks;
        this.itemCallbacks = itemCallbacks;
        this.shortlistCallbacks = shortlistCallbacks;
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder3 holderRef = null;
        OyoWidgetConfig config = getItem(position);
        // The position is set before the holder check, so the config is updated even when the
        // holder is not a BaseViewHolder3, in which case nothing is bound.
        config.setPosition(position);
        if (holder instanceof BaseViewHolder3) {
            holderRef = (BaseViewHolder3) holder;
            // getItem returns the same config whose position was just set.
            holderRef.bind(getItem(position), position);
        }
    }

    @Override
    public int getContentViewType(int position) {
        // The config's type number is the view type, so it must match a case in
        // createContentViewHolder to get its own widget.
        return getItem(position).getTypeInt();
    }

    @Override
    public BaseViewHolder3 createContentViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder3 holder = null;
        switch (viewType) {
            // Each type number maps to one widget and holder, the type of the config it binds;
            // header and list widgets get the search event bus, filter and toolbar widgets get
            // the item listeners.
            case 236:
                HopDealWidget dealWidget = new HopDealWidget(parent.getContext(), viewCallbacks);
                holder = new SearchPage1WidgetHolder(dealWidget);
                break;

            case 237:
                RelationshipBannerViewFactory bannerViewFactory =
                        new RelationshipBannerViewFactory(parent.getContext(), viewCallbacks);
                holder = new RelationshipBannerHolder(bannerViewFactory);
                break;

            case 238:
                CouponInfoWidget couponInfoWidget = new CouponInfoWidget(parent.getContext(),
                        viewCallbacks);
                holder = new SearchPage1WidgetHolder(couponInfoWidget);
                break;

            case 239:
                SearchResultsPopupPresenter popupPresenter =
                        new SearchResultsPopupPresenter(parent.getContext(), viewCallbacks);
                holder = new SearchResultsPopupHolder(popupPresenter);
                break;

            case 240:
                CorporateToggleWidget corporateToggleWidget =
                        new CorporateToggleWidget(parent.getContext(), viewCallbacks);
                holder = new CorporateToggleViewHolder(corporateToggleWidget);
                break;

            case 241:
                CoupleModeContainer bannerWidget =
                        new CoupleModeContainer(parent.getContext(), viewCallbacks);
                holder = new SearchPage1WidgetHolder(bannerWidget);
                break;

            // Hotel cards are the only widgets that also get the shortlist provider, and type 242
            // is the type updateShortlistState acts on.
            case 242:
                SearchResultsHotelItemWidget hotelItemWidget =
                        new SearchResultsHotelItemWidget(parent.getContext(), viewCallbacks,
                                shortlistCallbacks);
                holder = new SearchPage1WidgetHolder(hotelItemWidget);
                break;

            case 243:
                GuidedFilterWidget2 guidedFilterWidget =
                        new GuidedFilterWidget2(parent.getContext(), viewCallbacks);
                holder = new SearchPage1WidgetHolder(guidedFilterWidget);
                break;
            case 246:
                SearchCorporateInfoCard corporateInfoCard = new SearchCorporateInfoCard(parent.getContext(),
                        viewCallbacks);
                holder = new SearchPage1WidgetHolder(corporateInfoCard);
                break;
            case 247:
                GuestLoginWidgetCreator guestLoginCreator = new GuestLoginWidgetCreator(parent.getContext(), viewCallbacks);
                holder = new SearchResultsGuestLoginViewHolder(guestLoginCreator);
                break;
            case 249:
                SearchResultsHeaderPresenter toolbarWidget =
                        new SearchResultsHeaderPresenter(parent.getContext(), itemCallbacks);
                holder = new SearchResultsHeaderToolbarViewHolder(toolbarWidget);
                break;
            case 250:
                SearchResultsDateGuestViewFactory dateGuestWidget =
                        new SearchResultsDateGuestViewFactory(parent.getContext(), itemCallbacks);
                holder = new SearchResultsHeaderDateGuestViewHolder(dateGuestWidget);
                break;
            case 251:
                QuickFilterWidget filterWidget = new QuickFilterWidget(parent.getContext(),
                        itemCallbacks);
                holder = new QuickFilterViewHolder(filterWidget);
                break;
            // itemCallbacks serves here as the footer view's listener.
            case 252:
                holder = new SearchPage1WidgetHolder(new SearchFooterWidget(parent.getContext(), itemCallbacks));
                break;
            case 253:
                holder = new SearchPage1WidgetHolder(new SearchRecoWidget(parent.getContext(), viewCallbacks));
                break;
            case 260:
                SearchResultsUpdateDatePresenter updateDatePresenter =
                        new SearchResultsUpdateDatePresenter(parent.getContext(), viewCallbacks);
                holder = new SearchPage1WidgetHolder(updateDatePresenter);
                break;
            case 295:
                SearchResultHeaderFilterWidgetFactory widgetFactory =
                        new SearchResultHeaderFilterWidgetFactory(parent.getContext(), itemCallbacks);
                holder = new SearchPage1WidgetHolder(widgetFactory);
                break;
            // Any type without a case, such as 244, 245 or 248, gets an empty-listing holder, so
            // this method never returns null.
            default:
                EmptyListingHolder emptyListingHolder = new EmptyListingHolder(parent.getContext());
                holder = new SearchPage1WidgetHolder(emptyListingHolder);
        }

        return holder;
    }

    /**
     * Notifies the removal of the item at the given index when the given widgetConfig is non-null
     * and the index is valid.
     * @param index
     * @param widgetConfig
     */
    public void removeItemAt(final int index, final OyoWidgetConfig widgetConfig) {
        if (widgetConfig == null)
            return;
        if (!AppUtils2.isValidIndex(getCurrentList(), index)) {
            return;
        }
        // Only the removal notice is sent; the list itself is not changed here, and the widget
        // config is used only for the null check.
        notifyItemRemoved(index);
    }

    /**
     * Responsible for applying a set of Widget changes to this Adapter.
     * @param widgetList - the new list
     */
    public void submitWidgets(List<? extends OyoWidgetConfig> widgetList) {
        // The raw cast lets a list of any config subtype pass where the base adapter expects a
        // list of configs.
        submitItems((List) widgetList);
    }

    /**
     * Takes an (index, state) pair; e.g. (3, 1) sets shortlist state 1 on item 3 and rebinds it,
     * but only when item 3 is a type 242 hotel card, whose config must be a
     * SearchResultsHotelConfig for the cast. An index outside the current list is ignored.
     */
    public void updateShortlistState(kotlin.Pair<Integer, Integer> shortlistEventInfo) {
        int index = shortlistEventInfo.getFirst();
        int newState = shortlistEventInfo.getSecond();
        if (!AppUtils2.isValidIndex(getCurrentList(), index)) {
            return;
        }
        OyoWidgetConfig oyoWidget = getItem(index);
        if (oyoWidget.getTypeInt() == 242) {
            ((SearchResultsHotelConfig) oyoWidget).setShortlistState(newState);
            notifyItemChanged(index);
        }
    }

    /**
     * refresh widget by item at position of recycler view.
     *
     * @param index     position of recycler view item.
     * @param newWidget new widget config.
     */
    public void refreshItemIfSameType(int index, OyoWidgetConfig newWidget) {
        // The new config is only compared by type; it is not put into the list, so the rebind
        // shows the existing item.
        if (newWidget == null || !AppUtils2.isValidIndex(getCurrentList(), index))
            return;
        OyoWidgetConfig currentItem = getItem(index);
        if (currentItem.getTypeInt() == newWidget.getTypeInt()) {
            notifyItemChanged(index);
        }
    }


    /**
     * Rebinds the row with the new config as the change payload when the item at the index has the
     * same type number and the same id; a null config or an invalid index does nothing. Both
     * checks are evaluated, since the non-short-circuit & is used.
     */
    public void updateItemIfChanged(int index, OyoWidgetConfig newWidget) {
        if (newWidget == null || !AppUtils2.isValidIndex(getCurrentList(), index)) {
            return;
        }
        final OyoWidgetConfig currentItem = getItem(index);
        final boolean hasSameTypeInt = currentItem.getTypeInt() == newWidget.getTypeInt();
        final boolean hasSameId = currentItem.getId() == newWidget.getId();
        if (hasSameTypeInt & hasSameId) {
            notifyItemChanged(index, newWidget);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** The results' footer bar (type 252, listing_footer); its sort and filter buttons go to the listener. */
    public static final class SearchFooterWidget extends BaseWidget<SearchResultsFooterFilterView, SearchResultsFooterFilterConfig> {
        public SearchFooterWidget(Context context, SearchResultsFooterFilterView.Listener listener) {
            super(context);
            view.setListener(listener);
        }

        @Override
        public SearchResultsFooterFilterView createView(Context context) {
            return new SearchResultsFooterFilterView(context, null);
        }

        @Override
        public String getWidgetType() {
            return "listing_footer";
        }
    }
}
