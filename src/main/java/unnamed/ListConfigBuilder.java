package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results' quick filter chips: what the last response offers (sorts, shortlist,
 * wizard, the collections and deal it lists), each selected as the request's filters, sort and
 * shortlist flag stand. The ids are the ones the results presenter's chip clicks act on.
 */
public class ListConfigBuilder {
    private boolean showShortlisted;
    private HotelListResponse listResponse;
    private HotelListResponse hotelResponse;
    private Filters filters;
    private int sortOrder = -1;

    public void setShowShortlisted(boolean showShortlisted) {
        this.showShortlisted = showShortlisted;
    }

    public void setListResponse(HotelListResponse listResponse) {
        this.listResponse = listResponse;
    }

    public void setHotelResponse(HotelListResponse hotelResponse) {
        this.hotelResponse = hotelResponse;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** No chips until a response with hotels is set. */
    public List<QuickFilterItem> build() {
        List<QuickFilterItem> items = new ArrayList<>();
        if (listResponse == null || hotelResponse == null || AppUtils2.isNullOrEmptyCollection(hotelResponse.hotels)) {
            return items;
        }
        Filters applied = filters != null ? filters : new Filters();
        addItem(items, 1012, R.string.sort_low_to_high_txt, sortOrder == 0);
        addItem(items, 1016, R.string.sort_ratings_txt, sortOrder == 3);
        addItem(items, 1015, R.string.saved_hotel, showShortlisted);
        addItem(items, 1014, R.string.icon_wizard, applied.isWizardFilterApplied("oyo_wizard_filter"));
        addCollection(items, listResponse.hasCoupleFriendlyCollection(), 1011, R.string.couple, "android-app-couple-collection", applied);
        addCollection(items, listResponse.hasOyoRecommendedCollection(), 1017, R.string.recommended_for_you, "android-app-oyo-recommend-collection", applied);
        addCollection(items, listResponse.hasSanitizedStayCollection(), 1018, R.string.icon_sanitized, "sanitized_stays", applied);
        addCollection(items, listResponse.hasSanitizedBYECollection(), 1020, R.string.quick_filter_sanitised_b4_ur_eyes, "sanitised_b4_ur_eyes", applied);
        addCollection(items, listResponse.hasVaccineAidCollection(), 1021, R.string.quick_filter_vaccinaid, "oyo_vaccinaid", applied);
        if (listResponse.hasDiscoverDeal()) {
            addItem(items, 1019, R.string.icon_exclusive_deal, applied.selectedDeal.contains("4751"));
        }
        return items;
    }

    /** A collection's chip, when the response lists that collection. */
    private static void addCollection(List<QuickFilterItem> items, boolean offered, int id, int textRes, String collectionId, Filters applied) {
        if (offered) {
            addItem(items, id, textRes, applied.isCollectionFilterApplied(collectionId));
        }
    }

    private static void addItem(List<QuickFilterItem> items, int id, int textRes, boolean selected) {
        QuickFilterItem item = new QuickFilterItem();
        item.setFilterId(id);
        item.setFilterText(ResourceUtils.getString(textRes));
        item.setSelected(selected);
        items.add(item);
    }
}
