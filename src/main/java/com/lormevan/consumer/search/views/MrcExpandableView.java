/*
 * Shows, under one hotel in a listing, a collapsible list of room categories other than the
 * selected one. bind is the entry point: it resets earlier state, decides through canShow whether
 * the section applies, builds the container model and shows the pre-expand header. A header tap
 * toggles the list. The first expand builds one row per item model, and later expands and
 * collapses only switch the header text and the ExpandView. Row taps report a category id to the
 * listener and the footer reports -1, so bind must run before any tap because it sets itemsModel
 * and tracker.
 */
package com.lormevan.consumer.search.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CategoryWiseImages;
import com.lormevan.consumer.api.model.CategoryWiseRoomSize;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.search.model.HotelListingMrcItemModel;
import com.lormevan.consumer.search.model.HotelListingMrcItemsContainerModel;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DebugLogger;
import unnamed.HotelGaTracking;
import unnamed.ListingMrcTracker;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

/**
 * Holder for binding Hotel MRC view along with expand/contract animation.
 */

public class MrcExpandableView extends LinearLayout implements View.OnClickListener {

    /**
     * Limit on the number of rows. buildItems stops at this many and sets hasMoreItems if another
     * category remains.
     */
    public final int maxVisibleItems = 4;
    /**
     * Percentage size gain that a category must exceed before buildOneLiner generates a "spacious"
     * line for it.
     */
    public final float discountThreshold = 10f;
    public LinearLayout itemsContainer;
    public OyoTextView headerView;
    public SimpleIconView arrowView;
    public ExpandView expandView;
    public MrcListingItemView.OnItemClickListener listener;
    /**
     * Built in buildContainerModel and read by the header, the click handling and the tracking
     * calls.
     */
    public HotelListingMrcItemsContainerModel itemsModel;
    /**
     * Set by buildItems and cleared by reset; when true, addItems appends the footer.
     */
    public boolean hasMoreItems;
    /**
     * Makes addItems build the rows once per bind; reset clears it.
     */
    public boolean populated = false;
    /**
     * Formatted final price of the selected category, or null when it has no pricing. It is passed
     * to the tracker when a row is tapped.
     */
    public String selectedPrice;
    /**
     * Result of canShow for the current hotel. When false, buildContainerModel returns early and
     * bindHeader hides the view.
     */
    public boolean enabled;
    public ListingMrcTracker tracker;
    public boolean expanded;

    public MrcExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MrcExpandableView(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        initView(context);
    }

    /**
     * Joins the titles of the built items with ", ", for example "Deluxe, Suite". An empty item
     * list returns null rather than an empty string.
     */
    private String getCategoriesViewed() {
        StringBuilder stringBuilder = null;
        for (HotelListingMrcItemModel modelItem : itemsModel.getItemList()) {
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            } else {
                stringBuilder.append(", ");
            }
            stringBuilder.append(modelItem.getTitle());

        }
        return stringBuilder != null ? stringBuilder.toString() : null;
    }

    /**
     * Tags the rows 1, 2, 3 and so on, and onClick subtracts 1 to index itemsModel's list. The
     * footer is inflated into itemsContainer, while the container itself gets the click listener
     * and the "footer" tag, so clicks handled on the container take the footer branch in onClick.
     */
    public final void addItems(List<HotelListingMrcItemModel> itemList) {
        if (populated) {
            return;
        }
        populated = true;
        int index = 1;
        for (HotelListingMrcItemModel item : itemList) {
            MrcListingItemView listingItemView = new MrcListingItemView(getContext());
            listingItemView.setOnClickListener(this);
            listingItemView.setTag(index);
            itemsContainer.addView(listingItemView);
            listingItemView.bind(item);
            index++;
        }

        if (hasMoreItems) {
            View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.listing_mrc_expand_footer, itemsContainer, false);
            itemsContainer.addView(footerView);
            itemsContainer.setOnClickListener(this);
            itemsContainer.setTag("footer");
        }
    }

    /**
     * Returns the header to its pre-expand text. The rows stay in place for the next expand.
     */
    public final void collapse() {
        expandView.collapse();
        headerView.setText(itemsModel.getPreExpandViewHeader());
        expanded = false;
    }

    /**
     * Counts every category except the selected one. With 7 categories, remaining is 6 and visible
     * is min(6, 4) = 4, so the header is formatted with 4 and 6, and the explore title uses the
     * plural string because remaining is not 1. canShow ensures at least two categories when
     * enabled.
     */
    public final void buildContainerModel(Hotel hotel, int policyTimeInMins) {
        if (!enabled) {
            return;
        }
        Context context = getContext();
        int remainingMrcItems = hotel.roomCategories.size() - 1;
        int visibleItems =
            remainingMrcItems <= maxVisibleItems ? remainingMrcItems : maxVisibleItems;
        String exploreTitle =
            context.getString(remainingMrcItems == 1 ? R.string.explore_mrc_room : R.string.explore_mrc_rooms,
                remainingMrcItems);
        String header = ResourceUtils
            .getString(R.string.listing_mrc_header, visibleItems, remainingMrcItems);
        List<HotelListingMrcItemModel> items = buildItems(hotel.roomCategories,
            hotel.categoryWiseImagesData, hotel.categoryWisePricing, hotel.categoryWiseRoomSizes,
            hotel.selectedCategoryId, hotel.currencySymbol, policyTimeInMins, hotel.id);
        itemsModel =
            new HotelListingMrcItemsContainerModel(hotel.oyoId, exploreTitle, header, items);
    }

    /**
     * Tracks the expand before the rows exist. addItems builds them only on the first expand after
     * a bind.
     */
    public final void expand() {
        tracker.trackExpand(getCategoriesViewed(), itemsModel.getOyoId());
        addItems(itemsModel.getItemList());
        headerView.setText(itemsModel.getPostExpandViewHeader());
        expanded = true;
        expandView.expand();
    }

    /**
     * Goes through the categories in list order, skipping the selected one, and builds a model for
     * each until maxVisibleItems are built. Meeting one more category sets hasMoreItems and stops
     * the loop. A missing image gives an empty URL, and missing pricing gives empty price strings.
     */
    public final List<HotelListingMrcItemModel> buildItems(List<RoomCategoryModel> roomCategories,
        Map<Integer, CategoryWiseImages> categoryImages,
        Map<Integer, MrcCategoryWisePricing> categoryPricing, List<CategoryWiseRoomSize> roomSizes,
        int selectedCategoryId, String currency, int policyTimeInMins, int hotelId) {
        List<HotelListingMrcItemModel> items = new ArrayList<>();
        RoomCategoryModel selectedCategory = findRoomCategory(selectedCategoryId, roomCategories);
        CategoryWiseRoomSize selectedRoomSize = findRoomSize(selectedCategoryId, roomSizes);
        selectedPrice = null;
        if (categoryPricing.get(selectedCategoryId) != null) {
            selectedPrice = StringUtils.formatCurrency(currency,
                categoryPricing.get(selectedCategoryId).getFinalPrice());
        }
        for (RoomCategoryModel item : roomCategories) {
            if (item.id == selectedCategoryId) {
                continue;
            }
            if (items.size() < maxVisibleItems) {
                CategoryWiseImages categoryImagesModel = categoryImages.get(item.id);
                String imageUrl = categoryImagesModel != null ? categoryImagesModel.bestImage : "";
                String title = item.name;
                String oneLiner = buildOneLiner(item, findRoomSize(item.id, roomSizes),
                    selectedCategory, selectedRoomSize, hotelId);

                MrcCategoryWisePricing pricing = categoryPricing.get(item.id);

                String finalPrice = "";
                String slashedPrice = "";
                if (pricing != null) {
                    finalPrice = StringUtils.formatCurrency(currency, pricing.getFinalPrice());
                    slashedPrice = StringUtils.formatCurrency(currency, pricing.getSlasherPrice());
                }
                HotelListingMrcItemModel model;
                // Sold out when there is no availableRooms data and policyTimeInMins is positive,
                // or when policyTimeInMins is greater than the first availableRooms entry. For
                // example, a policy of 120 with a first entry of 90 is sold out.
                boolean categorySoldOut = AppUtils.isNullOrEmptyCollection(item
                    .availableRooms)
                    ? policyTimeInMins > 0 : policyTimeInMins > item.availableRooms.get(0);
                model = new HotelListingMrcItemModel(item.id, imageUrl, title, oneLiner,
                    finalPrice, slashedPrice, categorySoldOut);
                items.add(model);
            } else {
                hasMoreItems = true;
                break;
            }
        }
        // Collections.sort is stable, so sold-out items move to the end while each group keeps its
        // list order.
        Collections.sort(items, new Comparator<HotelListingMrcItemModel>() {
            @Override
            public int compare(HotelListingMrcItemModel lhs, HotelListingMrcItemModel
                rhs) {
                return lhs.isCategorySoldOut() == rhs.isCategorySoldOut() ? 0 :
                    lhs.isCategorySoldOut() ? 1 : -1;
            }
        });
        return items;
    }

    /**
     * Returns the first entry for the category, or null for a null or empty list or when nothing
     * matches.
     */
    public final CategoryWiseRoomSize findRoomSize(int categoryId, List<CategoryWiseRoomSize> roomSizes) {
        if (AppUtils.isNullOrEmptyCollection(roomSizes)) {
            return null;
        }
        for (CategoryWiseRoomSize item : roomSizes) {
            if (item.roomCategoryId == categoryId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Uses the server's oneLinerText when present. Otherwise a line is generated only when the
     * selected code contains "standard" (case-insensitive), this category's code does not, and all
     * the inputs are present with non-zero sizes. The gain uses integer division: sizes 100 and
     * 125 give 25, which is above 10, so the spacious text appears. Sizes 100 and 110 give 10, so
     * the title stays empty. The result can be null.
     */
    public final String buildOneLiner(RoomCategoryModel item, CategoryWiseRoomSize categoryRoomSize,
        RoomCategoryModel selectedRoomCategoryModel,
        CategoryWiseRoomSize selectedRoomCategorySize, int hotelId) {
        String title = item.oneLinerText;
        if (StringUtils.isNullOrEmpty(title)) {
            if (selectedRoomCategoryModel != null && categoryRoomSize != null
                && selectedRoomCategorySize != null &&
                selectedRoomCategoryModel.code != null && item.code != null
                && selectedRoomCategoryModel.name != null
                && selectedRoomCategorySize.roomCategorySize != 0 && categoryRoomSize.roomCategorySize != 0) {
                if (selectedRoomCategoryModel.code.toLowerCase().contains("standard") && !item.code
                    .toLowerCase().contains("standard")) {
                    int discount =
                        ((categoryRoomSize.roomCategorySize - selectedRoomCategorySize
                            .roomCategorySize) * 100) / selectedRoomCategorySize.roomCategorySize;
                    if (discount > discountThreshold) {
                        title = getContext().getString(R.string.spacious_text_mrc,
                            StringUtils.formatPercent(String.valueOf(discount)),
                            selectedRoomCategoryModel.name);
                    }
                }

            }
        }
        logNullFields(item, selectedRoomCategoryModel, hotelId);
        return title;
    }

    /**
     * Linear search that returns the first category with the id, or null.
     */
    public final RoomCategoryModel findRoomCategory(int categoryId, List<RoomCategoryModel>
        roomCategories) {
        for (RoomCategoryModel item : roomCategories) {
            if (categoryId == item.id) {
                return item;
            }
        }
        return null;
    }

    /**
     * The header container uses onClick as its listener, which toggles the list.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listing_mrc_expandable_view, this, true);
        setOrientation(VERTICAL);
        headerView = findViewById(R.id.mrc_tv_header);
        itemsContainer = findViewById(R.id.mrc_items_container);
        expandView = findViewById(R.id.mrc_items_container_expand_view);
        arrowView = findViewById(R.id.mrc_siv_arrow);
        findViewById(R.id.mrc_item_header_container).setOnClickListener(this);
    }

    /**
     * Hides the view when disabled without reading itemsModel, since buildContainerModel did not
     * rebuild it in that case.
     */
    public final void bindHeader(HotelListingMrcItemsContainerModel itemsModel) {
        if (!enabled) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        headerView.setText(itemsModel.getPreExpandViewHeader());
    }

    /**
     * Needs at least two categories and non-null pricing and image maps. A single category leaves
     * nothing to list besides the selected one.
     */
    public final boolean canShow(Hotel hotel) {
        boolean canShow =
            !AppUtils.isNullOrEmptyCollection(hotel.roomCategories) && hotel.roomCategories.size() != 1;
        canShow &= hotel.categoryWisePricing != null && hotel.categoryWiseImagesData != null;
        return canShow;
    }

    /**
     * Reports each missing code or name as a NullPointerException through DebugLogger without
     * throwing it, so the listing continues. Nothing is checked when the selected category is
     * null.
     */
    public final void logNullFields(RoomCategoryModel upgradeCategoryCandidate, RoomCategoryModel
        selectedCategoryModel, int id) {
        if (selectedCategoryModel != null) {
            if (selectedCategoryModel.code == null) {
                DebugLogger.reportThrowable(new NullPointerException("Room category code for selectedCategoryModel is Null :" + id));
            }
            if (upgradeCategoryCandidate != null && upgradeCategoryCandidate.code == null) {
                DebugLogger.reportThrowable(new NullPointerException("Room category code for upgradeCategoryCandidate is Null :" + id));
            }
            if (selectedCategoryModel.name == null) {
                DebugLogger.reportThrowable(new NullPointerException("Room category name is Null :" + id));
            }
        }
    }

    /**
     * Clears hasMoreItems, then does nothing more unless expanded or populated.
     */
    public final void reset() {
        hasMoreItems = false;
        if (!expanded && !populated) {
            return;
        }
        // Hides the view; bindHeader shows it again when the next bind enables the section.
        setVisibility(GONE);
        itemsContainer.removeAllViews();
        itemsContainer.setOnClickListener(null);
        itemsContainer.setTag(null);
        expandView.collapse();
        expanded = false;
        populated = false;
        // A zero-length rotation to a full turn puts the arrow back where it started, undoing the
        // half turns from animateArrow.
        ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(arrowView, View.ROTATION, 0.0f, 360.0f);
        objectAnimator.setDuration(0);
        objectAnimator.start();
    }

    /**
     * Turns the arrow by half a turn over 300 ms on each toggle, so two toggles bring it back to
     * its start position.
     */
    public final void animateArrow() {
        arrowView.animate().rotationBy(180f).setDuration(300L)
            .setInterpolator(new LinearInterpolator())
            .start();
    }

    public final void toggle() {
        animateArrow();
        if (!expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * The three checks run independently for one click. The header toggles even without a
     * listener, while row and footer clicks need a listener. A row tag outside the list range is
     * ignored, and the footer sends -1 instead of a category id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mrc_item_header_container) {
            toggle();
        }
        if (v.getTag() instanceof Integer && listener != null) {
            int position = (int) v.getTag() - 1;
            List<HotelListingMrcItemModel> itemList = itemsModel.getItemList();
            if (AppUtils.isValidIndex(itemList, position)) {
                int categoryId = itemList.get(position).getCategoryId();
                String price = itemList.get(position).getPayableAmount();
                String title = itemList.get(position).getTitle();
                tracker.trackItemSelected(title, selectedPrice, price);
                listener.onItemClick(categoryId);
            }
        }
        if (v.getTag() instanceof String && listener != null) {
            String tag = (String) v.getTag();
            switch (tag) {
                case "footer":
                    tracker.trackFooterSelected(getCategoriesViewed(), itemsModel.getOyoId());
                    listener.onItemClick(-1);
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * When disabled, the view is hidden without calling reset, so earlier rows and flags stay
     * until the next enabled bind. A new tracker is created on each bind. reset runs before
     * buildContainerModel so that hasMoreItems starts cleared before buildItems can set it again.
     */
    public void bind(boolean disabled, Hotel hotel,
        MrcListingItemView.OnItemClickListener listener, int policyTimeInMins,
        HotelGaTracking hotelGaTracking) {
        if (disabled) {
            setVisibility(GONE);
            return;
        }
        tracker = new ListingMrcTracker(hotelGaTracking);
        reset();
        this.listener = listener;
        enabled = canShow(hotel);
        buildContainerModel(hotel, policyTimeInMins);
        bindHeader(itemsModel);
    }
}
