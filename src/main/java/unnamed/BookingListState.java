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
            showEmptyState = true;
            showFooter = items.size() >= minimumRooms;
        }
    }
}
