package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BookingListState {
    public  int roomCount;
    public List<BookingRoomItem> items;
    public boolean expanded;
    public String title;
    public String subtitle;
    public String ctaText;
    public List<String> tags;
    public int minimumRooms;

    public boolean showFooter;
    public boolean showAddButton;
    public boolean showEmptyState;

    public boolean member;
    public boolean editable;
    public boolean blocked;
    @Deprecated
    public String legacyTitle;

    public Boolean selected = false;
    public HashSet<Integer> selectedIds = new HashSet<>();

    /**
     * Creates the list on first use. A null argument adds nothing but still leaves a non-null
     * list.
     */
    public void addItems(List<BookingRoomItem> roomItems){
        if(items == null){
            items = new ArrayList<>();
        }
        if(roomItems != null){
            items.addAll(roomItems);
        }
    }

    /**
     * An empty or null list shows the add button only to non-blocked non-members. Otherwise the
     * footer appears once the item count reaches minimumRooms; for example, 2 items with
     * minimumRooms 2 shows it.
     */
    public void updateFlags() {
        if(AppUtils2.isNullOrEmptyCollection(items)){
            showAddButton = !member && !blocked;
            showEmptyState = member;
            showFooter = member && !blocked;
        }else{
            showAddButton = false;
            showEmptyState = false;
            showFooter = items.size() >= minimumRooms;
        }
    }

    // The state of one category tab of the bookings page.
    public String name;
    public String categoryKey;
    public List<String> statusList;
    public boolean isAscending;
    public String filterKey;
    public String filterValue;
    public boolean isDeletable;
    public List<BookingRoomItem> bookings = new ArrayList<>();
    public HashSet<Integer> loadedBookingIds = new HashSet<>();
    public int totalCount;
    public int currentPage;
    public boolean isLoading;
    public boolean isLoaded;
    public boolean hasError;
    public boolean isLastPage;
    public boolean showLoadMore;
    public boolean enablePagination;
    public boolean resetPagination;
    public boolean showList;
    public boolean showRetry;
    public boolean showProgress;

    public void addBookings(List<BookingRoomItem> cards) {
        if (cards != null) {
            bookings.addAll(cards);
        }
    }

    /**
     * Sets what the tab shows from its load flags: progress until the first page arrives, retry
     * after an error, the list once it holds cards, and paging while cards remain on the server.
     */
    public void updateState() {
        showProgress = !isLoaded && !hasError;
        showRetry = hasError;
        showList = !AppUtils2.isNullOrEmptyCollection(bookings);
        isLastPage = isLoaded && bookings.size() >= totalCount;
        enablePagination = isLoaded && !isLastPage;
        // The list arms paging before it resets it: paging stops only on a tab with no page to ask for.
        resetPagination = !enablePagination;
    }
}
