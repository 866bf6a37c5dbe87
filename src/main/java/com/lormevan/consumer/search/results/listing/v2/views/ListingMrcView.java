/*
 * Shows, on a hotel listing card, a collapsible list of up to four of the hotel's other room
 * categories, leaving out the selected one. Each row carries a price, an image, an optional size
 * one-liner and a sold-out state. bind drives each use: it creates the tracker, clears prior
 * state, decides through hasMrcCategories whether to show, builds the container model in
 * buildMrcData via buildItemModels, and sets the header in bindData. Rows are added only on the
 * first expand, and the header, rows and footer all send clicks to onClick, which toggles the list
 * or reports a chosen category or the footer. The expanded, populated and hasMoreCategories flags
 * carry state between these calls, and reset clears them.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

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
import com.lormevan.consumer.api.model.MrcCategoryWiseDisplayPricing;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.search.model.HotelListingMrcItemModel;
import com.lormevan.consumer.search.model.HotelListingMrcItemsContainerModel;
import com.lormevan.consumer.search.views.MrcListingItemView;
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

public class ListingMrcView extends LinearLayout implements View.OnClickListener {

    /**
     * Caps how many non-selected categories become rows; one more category past this sets
     * hasMoreCategories instead of adding a row.
     */
    public final int maxItems = 4;

    /**
     * Percentage by which an upgrade room must exceed the selected standard room's size before
     * buildOneLiner writes a size line; the test is strictly greater, so exactly 10 does not
     * qualify.
     */
    public final float threshold = 10.0f;

    public LinearLayout itemsContainer;

    public OyoTextView headerText;

    public ExpandView expandView;

    public SimpleIconView arrowIcon;

    /**
     * True between expand and the next collapse or reset; toggle reads it to pick the direction.
     */
    public boolean expanded;

    /**
     * Receives the chosen category id from onClick, or -1 for the footer; while it is null, row
     * and footer clicks are ignored.
     */
    public MrcListingItemView.OnItemClickListener categoryClickListener;

    /**
     * Container model built by buildMrcData; expand and onClick read it, so it must exist before
     * the list is opened.
     */
    public HotelListingMrcItemsContainerModel mrcData;

    /**
     * Set once rows are added so a second expand does not add duplicate rows; only reset clears
     * it.
     */
    public boolean populated = false;

    /**
     * Result of hasMrcCategories for the current hotel; when false, buildMrcData does nothing and
     * bindData hides the view.
     */
    public boolean shouldShow;

    /**
     * Set by buildItemModels when more non-selected categories exist than maxItems; populateItems
     * then appends the footer.
     */
    public boolean hasMoreCategories;

    public ListingMrcTracker tracker;

    /**
     * Formatted price of the selected category, or null when it has no pricing entry; sent to the
     * tracker with each row selection.
     */
    public String priceText;


    public ListingMrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListingMrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Joins the item titles with ", ", so titles Deluxe and Suite give "Deluxe, Suite"; an empty
     * item list yields null rather than an empty string.
     */
    private String getCategoriesViewed() {
        StringBuilder categoriesViewed = null;
        for (HotelListingMrcItemModel hotelListingMrcItemModel : mrcData.getItemList()) {
            if (categoriesViewed == null)
                categoriesViewed = new StringBuilder();
            else
                categoriesViewed.append(", ");

            categoriesViewed.append(hotelListingMrcItemModel.getTitle());
        }

        return categoriesViewed != null ? categoriesViewed.toString() : null;
    }

    /**
     * Adds one row per item and tags each with its 1-based position, so onClick can map the row
     * back to the item list.
     */
    public final void populateItems(List<HotelListingMrcItemModel> listingItems) {
        if (populated)
            return;

        populated = true;
        int itemIndex = 1;
        for (HotelListingMrcItemModel itemModel : listingItems) {
            MrcListingItemView itemView = new MrcListingItemView(getContext());
            itemView.setOnClickListener(this);
            itemView.setTag(Integer.valueOf(itemIndex));
            itemsContainer.addView(itemView);
            itemView.bind(itemModel);
            itemIndex++;
        }

        // The click listener and the "footer" tag go on the container, not on the inflated footer
        // view; onClick recognises a footer click by that string tag.
        if (hasMoreCategories) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.listing_mrc_expand_footer, itemsContainer, false);
            itemsContainer.addView(footer);
            itemsContainer.setOnClickListener(this);
            itemsContainer.setTag("footer");
        }
    }

    /**
     * Leaves the rows in place, so a later expand only reopens them; the header goes back to the
     * category-count label.
     */
    public final void collapse() {
        expandView.collapse();
        headerText.setText(mrcData.getPreExpandViewHeader());
        expanded = false;
    }

    /**
     * Reads all per-category data from the hotel and stores the result in mrcData; when shouldShow
     * is false it returns at once and mrcData keeps its previous value.
     */
    public final void buildMrcData(final Hotel hotelData, final int numRooms) {
        if (!shouldShow) {
            return;
        }

        final Context context = getContext();
        List<RoomCategoryModel> roomCategories = hotelData.roomCategories;
        Map<Integer, CategoryWiseImages> imagesMap = hotelData.categoryWiseImagesData;
        Map<Integer, MrcCategoryWisePricing> pricingMap = hotelData.categoryWisePricing;
        Map<Integer, MrcCategoryWiseDisplayPricing> displayPricingMap = hotelData.categoryWiseDisplayPricing;
        List<CategoryWiseRoomSize> roomSizes = hotelData.categoryWiseRoomSizes;
        String currencySymbol = hotelData.currencySymbol;
        int selectedCategoryId = hotelData.selectedCategoryId;
        String postExpandHeader;
        int numRoomCategories = roomCategories.size() - 1; //minus one because we need to ignore selected category.
        // Exactly one other category picks the singular string; any other count picks the plural.
        String numRoomCategoriesLabel = context.getString(numRoomCategories == 1 ? R.string.explore_mrc_room :
                R.string.explore_mrc_rooms, numRoomCategories);
        // Holds how many rows can show: 6 categories leave 5 others, so the header gets 4 and 5;
        // with 3 others it gets 3 and 3.
        int normalizationCount = numRoomCategories <= maxItems ? numRoomCategories : maxItems;
        postExpandHeader = ResourceUtils.getString(R.string.listing_mrc_header, normalizationCount, numRoomCategories);
        List<HotelListingMrcItemModel> itemList = buildItemModels(roomCategories, imagesMap, pricingMap, displayPricingMap, roomSizes,
                selectedCategoryId, currencySymbol, numRooms, hotelData.id);
        mrcData = new HotelListingMrcItemsContainerModel(hotelData.oyoId, numRoomCategoriesLabel, postExpandHeader, itemList);
    }

    /**
     * Only the pre-expand header is read from data; when shouldShow is false the view is hidden
     * and data is not read.
     */
    public final void bindData(final HotelListingMrcItemsContainerModel data) {
        if (!shouldShow) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            headerText.setText(data.getPreExpandViewHeader());
        }
    }

    /**
     * Builds at most maxItems rows from categories in their given order, skipping the selected
     * one, then sorts them. categoryWisePricingMap and categoryWiseImagesMap are read without null
     * checks; on the bind path, hasMrcCategories has already required both to be non-null.
     */
    public final List<HotelListingMrcItemModel> buildItemModels(List<RoomCategoryModel> categories,
                                                                Map<Integer, CategoryWiseImages> categoryWiseImagesMap,
                                                                Map<Integer, MrcCategoryWisePricing> categoryWisePricingMap,
                                                                Map<Integer, MrcCategoryWiseDisplayPricing> categoryWiseDisplayPricingMap,
                                                                List<CategoryWiseRoomSize> categoryWiseRoomSizes,
                                                                int selectedCategoryId, String currencySymbol, final int numRoomsRequested, final int hotelId) {
        List<HotelListingMrcItemModel> items = new ArrayList<>();
        MrcCategoryWisePricing pricing = null;
        MrcCategoryWiseDisplayPricing displayPricing = null;
        RoomCategoryModel selectedCategoryModel;
        // The display pricing map is optional; without it, prices come only from the raw pricing
        // entries.
        if (categoryWiseDisplayPricingMap != null) {
            displayPricing = categoryWiseDisplayPricingMap.get(Integer.valueOf(selectedCategoryId));
        }

        // Either lookup may return null; buildOneLiner then skips the size comparison.
        selectedCategoryModel = findRoomCategory(selectedCategoryId, categories);
        CategoryWiseRoomSize selectedCategoryWiseRoomSize = findRoomSize(selectedCategoryId, categoryWiseRoomSizes);

        // A non-empty display reduced price takes precedence over the raw final price. When the
        // selected category has no pricing, priceText is cleared.
        priceText = null;
        if (categoryWisePricingMap.get(selectedCategoryId) != null) {
            if (displayPricing != null && !StringUtils.isNullOrEmpty(displayPricing.getReducedPrice())) {
                priceText = StringUtils.prefixCurrency(currencySymbol, displayPricing.getReducedPrice());
            } else {
                priceText = StringUtils.formatAmount(currencySymbol, categoryWisePricingMap.get(Integer.valueOf(selectedCategoryId)).getFinalPrice());
            }
        }

        for (RoomCategoryModel category : categories) {

            if (category.id == selectedCategoryId)
                continue;

            // The check runs only for non-selected categories, so hasMoreCategories is set only
            // when a fifth one turns up after four rows exist.
            if (items.size() >= maxItems) {
                hasMoreCategories = true;
                break;
            }

            // These stay empty strings when the category has no image or pricing entry.
            String url = "";
            String title;
            String oneLiner;
            String payableOyoPrice = "";
            String crossedProductAmount = "";
            boolean isSoldOut;

            CategoryWiseImages image = categoryWiseImagesMap.get(Integer.valueOf(category.id));
            CategoryWiseRoomSize categoryWiseRoomSize = findRoomSize(category.id, categoryWiseRoomSizes);
            if (image != null) {
                url = image.bestImage;
            }

            title = category.name;
            //Oneliner
            oneLiner = buildOneLiner(category, categoryWiseRoomSize, selectedCategoryModel, selectedCategoryWiseRoomSize, hotelId);

            //Pricing
            pricing = categoryWisePricingMap.get(Integer.valueOf(category.id));
            // Cleared on each pass so a previous category's display pricing is not reused when
            // this category has none.
            displayPricing = null;
            if (categoryWiseDisplayPricingMap != null) {
                displayPricing = categoryWiseDisplayPricingMap.get(Integer.valueOf(category.id));
            }
            // Without a pricing entry both amounts stay empty even if display pricing exists; with
            // one, the display strings replace the raw final and slasher prices each on its own.
            if (pricing != null) {
                if (displayPricing != null && !StringUtils.isNullOrEmpty(displayPricing.getReducedPrice())) {
                    payableOyoPrice = StringUtils.prefixCurrency(currencySymbol, displayPricing.getReducedPrice());
                } else {
                    payableOyoPrice = StringUtils.formatAmount(currencySymbol, pricing.getFinalPrice());
                }
                if (displayPricing != null && !StringUtils.isNullOrEmpty(displayPricing.getSlasherPrice())) {
                    crossedProductAmount = StringUtils.prefixCurrency(currencySymbol, displayPricing.getSlasherPrice());
                } else {
                    crossedProductAmount = StringUtils.formatAmount(currencySymbol, pricing.getSlasherPrice());
                }
            }
            // Only the first entry of availableRooms is read, and a null or empty list counts as
            // zero rooms. Example: 2 rooms requested with 1 available marks the row sold out, and
            // with zero available any positive request does.
            int numRoomsAvailableForCategory = AppUtils.isNullOrEmptyCollection(category.availableRooms) ? 0 :
                    category.availableRooms.get(0).intValue();
            isSoldOut = numRoomsRequested > numRoomsAvailableForCategory;
            HotelListingMrcItemModel item = new HotelListingMrcItemModel(category.id, url, title, oneLiner, payableOyoPrice, crossedProductAmount,
                    isSoldOut);
            items.add(item);
        }

        // Collections.sort is stable, so available rows keep their original order and sold-out
        // rows move to the end in theirs; the sort runs after the cap, so it only reorders rows
        // already chosen.
        Collections.sort(items, new Comparator<HotelListingMrcItemModel>() {
            @Override
            public int compare(HotelListingMrcItemModel o1, HotelListingMrcItemModel o2) {
                return (o1.isCategorySoldOut() == o2.isCategorySoldOut()) ? 0 : o1.isCategorySoldOut() ? 1 : -1;
            }
        });
        return items;
    }

    /**
     * Linear scan that returns the first entry for the category, or null when the list is null or
     * empty or has no match.
     */
    public final CategoryWiseRoomSize findRoomSize(final int categoryId, List<CategoryWiseRoomSize> categoryWiseRoomSizes) {
        if (AppUtils.isNullOrEmptyCollection(categoryWiseRoomSizes)) {
            return null;
        }

        for (CategoryWiseRoomSize categoryWiseRoomSize : categoryWiseRoomSizes) {
            if (categoryWiseRoomSize.roomCategoryId == categoryId) {
                return categoryWiseRoomSize;
            }
        }
        return null;
    }

    /**
     * A non-empty oneLinerText on the category is always kept. Otherwise a size line is written
     * only when all of these hold: the selected code contains "standard" and the upgrade's does
     * not, the needed fields are present, both sizes are non-zero, and the growth exceeds
     * threshold.
     */
    public final String buildOneLiner(final RoomCategoryModel upgradeCategoryModel, CategoryWiseRoomSize upgradeCategoryRoomSize,
                                      final RoomCategoryModel selectedCategoryModel, CategoryWiseRoomSize selectedCategoryRoomSize,
                                      final int hotelId) {
        String oneLiner = upgradeCategoryModel.oneLinerText;
        if (StringUtils.isNullOrEmpty(oneLiner)) {
            if ((selectedCategoryModel != null) && upgradeCategoryRoomSize != null && selectedCategoryRoomSize != null) {
                String selectedCategoryCode = selectedCategoryModel.code;
                String selectedCategoryName = selectedCategoryModel.name;
                if ((selectedCategoryCode != null) && (upgradeCategoryModel.code != null)) {
                    if ((selectedCategoryName != null) && (selectedCategoryRoomSize.roomCategorySize != 0)
                            && (upgradeCategoryRoomSize.roomCategorySize != 0)) {
                        if (selectedCategoryCode.toLowerCase().contains("standard")) {
                            if (!upgradeCategoryModel.code.toLowerCase().contains("standard")) {
                                // Integer arithmetic truncates: sizes 100 and 125 give 25, which
                                // produces the line; 100 and 110 give exactly 10, which is not
                                // above threshold; a smaller upgrade gives a negative value and no
                                // line.
                                int diffPercent = ((upgradeCategoryRoomSize.roomCategorySize - selectedCategoryRoomSize.roomCategorySize) * 100) /
                                        selectedCategoryRoomSize.roomCategorySize;
                                if (diffPercent > threshold) {
                                    oneLiner = ResourceUtils.getString(R.string.spacious_text_mrc, StringUtils.formatPercentage(String.valueOf(diffPercent)),
                                            selectedCategoryName);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs for every candidate, so a missing field on the selected category is reported once
        // for each non-selected category processed.
        logMissingFields(upgradeCategoryModel, selectedCategoryModel, hotelId);
        return oneLiner;
    }

    /**
     * Returns the first category with the id, or null; categories itself must not be null.
     */
    public final RoomCategoryModel findRoomCategory(int selectedCategoryId, List<RoomCategoryModel> categories) {
        for (RoomCategoryModel category : categories) {
            if (selectedCategoryId == category.id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Reports each missing code or name by passing a NullPointerException to DebugLogger without
     * throwing it; nothing is reported when the selected category is null.
     */
    public final void logMissingFields(final RoomCategoryModel upgradeCategoryCandidate, final RoomCategoryModel selectedCategoryModel, final int hotelId) {
        if (selectedCategoryModel != null) {
            if (selectedCategoryModel.code == null) {
                String message = "Room category code for selectedCategoryModel is Null :" + hotelId;
                DebugLogger.reportThrowable(new NullPointerException(message));
            }
            if (upgradeCategoryCandidate != null && upgradeCategoryCandidate.code == null) {
                String message = "Room category code for upgradeCategoryCandidate is Null :" + hotelId;
                DebugLogger.reportThrowable(new NullPointerException(message));
            }
            if (selectedCategoryModel != null && selectedCategoryModel.name == null) {
                String message = "Room category name is Null :" + hotelId;
                DebugLogger.reportThrowable(new NullPointerException(message));
            }
        }
    }

    /**
     * Called from the constructor, so every view field is set before any bind; only the header
     * container gets this view as click listener here, while rows and footer get it in
     * populateItems.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listing_mrc_expandable_view_v2, this, true);
        setOrientation(VERTICAL);
        headerText = (OyoTextView) findViewById(R.id.mrc_tv_header);
        itemsContainer = (LinearLayout) findViewById(R.id.mrc_items_container);
        expandView = (ExpandView) findViewById(R.id.mrc_items_container_expand_view);
        arrowIcon = (SimpleIconView) findViewById(R.id.mrc_siv_arrow);
        findViewById(R.id.mrc_item_header_container).setOnClickListener(this);
    }

    /**
     * Requires at least two categories, so one remains after the selected one is left out, and
     * requires non-null pricing and image maps, which buildItemModels reads directly.
     */
    public final boolean hasMrcCategories(Hotel hotelData) {
        // check if hotel contains any room categories and that there are more than one room categories.
        boolean hasMrc = !AppUtils.isNullOrEmptyCollection(hotelData.roomCategories) && hotelData.roomCategories.size() != 1;

        // check if category wise room prices is not null.
        hasMrc = hasMrc && hotelData.categoryWisePricing != null;

        // check if category wise images are not null.
        hasMrc = hasMrc && hotelData.categoryWiseImagesData != null;
        return hasMrc;
    }

    /**
     * Clears hasMoreCategories, then returns early unless the view is expanded or has rows. A view
     * that was never expanded has no rows to clear and keeps its current visibility until bindData
     * sets it.
     */
    public final void reset() {
        hasMoreCategories = false;
        if (!expanded && !populated)
            return;
        setVisibility(GONE);
        itemsContainer.removeAllViews();
        itemsContainer.setOnClickListener(null);
        itemsContainer.setTag(null);
        expandView.collapse();
        expanded = false;
        populated = false;

        // A zero-duration animation sets the arrow's rotation straight to 360 degrees, which looks
        // the same as upright, undoing any half turns from animateArrow.
        ObjectAnimator.ofFloat(arrowIcon, View.ROTATION, 0.0f, 360.0f).setDuration(0).start();
    }

    /**
     * Each call turns the arrow a further half turn over 300 ms, so it flips direction on every
     * toggle.
     */
    public final void animateArrow() {
        arrowIcon.animate()
                .rotationBy(180.0f)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * The arrow animates before the state check, so it flips on every toggle, whichever way the
     * list moves.
     */
    public final void toggle() {
        animateArrow();
        if (!expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Tracking runs on every expand, but rows are built only the first time; tracker and mrcData
     * come from bind and must already be set.
     */
    public final void expand() {

        tracker.trackExpand(getCategoriesViewed(), mrcData.getOyoId());

        populateItems(mrcData.getItemList());
        headerText.setText(mrcData.getPostExpandViewHeader());
        expanded = true;
        expandView.expand();
    }

    @Override
    public void onClick(View view) {
        // The three checks are independent, not else-ifs; a view goes through whichever of them
        // its id and tag match.
        if (view.getId() == R.id.mrc_item_header_container) {
            toggle();
        }

        if (view.getTag() instanceof Integer && categoryClickListener != null) {
            // Row tags are 1-based, so tag 3 maps to index 2; isValidIndex guards against a tag
            // outside the current list.
            int index = ((int) view.getTag()) - 1;

            List<HotelListingMrcItemModel> items = mrcData.getItemList();
            if (AppUtils.isValidIndex(items, index)) {
                int selectedCategoryId = items.get(index).getCategoryId();
                String payableAmount = items.get(index).getPayableAmount();
                String categoryName = items.get(index).getTitle();
                tracker.trackItemSelected(categoryName, priceText, payableAmount);
                categoryClickListener.onItemClick(selectedCategoryId);
            }
        }

        if (view.getTag() instanceof String && categoryClickListener != null) {
            String tag = (String) view.getTag();
            switch (tag) {
                case "footer":

                    tracker.trackFooterSelected(getCategoriesViewed(), mrcData.getOyoId());
                    // Passes -1 in place of a category id for the footer.
                    categoryClickListener.onItemClick(-1);
            }
        }
    }

    /**
     * Order matters: reset runs before buildMrcData so hasMoreCategories starts false, and
     * shouldShow must be set before buildMrcData and bindData read it. When shouldInvisible is
     * true the view is only hidden and keeps its previous state.
     */
    public void bind(boolean shouldInvisible, Hotel hotel, MrcListingItemView.OnItemClickListener clickListener, int roomsCount, HotelGaTracking hotelGaTracking) {
        if (shouldInvisible) {
            setVisibility(GONE);
        } else {
            tracker = new ListingMrcTracker(hotelGaTracking);
            reset();
            categoryClickListener = clickListener;
            shouldShow = hasMrcCategories(hotel);
            buildMrcData(hotel, roomsCount);
            bindData(mrcData);
        }
    }
}
