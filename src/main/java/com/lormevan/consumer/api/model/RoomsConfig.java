/*
 * Models a stay's room and guest selection as a list of per-room GuestConfig entries (adults,
 * children, optional booking id), and derives counts, display strings and request payloads from
 * it. Instances come from the static factories, which read JSON, a "one,two,three" occupancy
 * string, booking rooms or plain counts. Every factory goes through a constructor that runs
 * ensureDefault, so the list holds at least one room whose first entry has adults; the Parcel
 * constructor does not run it. Mutators edit rooms by list position and skip positions past the
 * end. Guest totals come in two forms: raw adults plus children, and the adjusted count from
 * getGuestCountForConfig, which takes off one when a room has children.
 */
package com.lormevan.consumer.api.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.api.ModifiedBookingRooms;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class RoomsConfig implements Parcelable {

    public static final Creator<RoomsConfig> CREATOR = new Creator<RoomsConfig>() {
        @Override
        public RoomsConfig createFromParcel(Parcel in) {
            return new RoomsConfig(in);
        }

        @Override
        public RoomsConfig[] newArray(int size) {
            return new RoomsConfig[size];
        }
    };
    private static final String KEY_GUEST_COUNT_LIST = "guestCountList";
    private static final String API_SEPARATOR = ",";
    private static final int COMP_CHILDREN_COUNT = 1;
    /**
     * One entry per room, in room order; the room numbers and indexes taken by set, remove and
     * getGuestConfig are positions in this list.
     */
    private ArrayList<GuestConfig> guestCountList;
    /**
     * Selection state kept for callers. It is left out of equals, hashCode, copy and the parcel,
     * so those start again at the initial empty values and false.
     */
    private String selectedRoomTag = "";
    private String selectedAdultCount = "";
    private boolean isAdultCountChange = false;

    private RoomsConfig() {
        ensureDefault();
    }

    /**
     * Replaces the whole list, not only the first room, when it is null, empty or room 0 has zero
     * adults. Later rooms with zero adults are left as they are.
     */
    private void ensureDefault() {
        if (guestCountList == null || guestCountList.isEmpty() || guestCountList.get(0).adults == 0) {
            guestCountList = new ArrayList<>();
            guestCountList.add(new GuestConfig(1, 0));
        }
    }

    public static RoomsConfig get() {
        return new RoomsConfig();
    }

    /**
     * Adds adults and children, then subtracts one when any child is present. For example, 2
     * adults and 2 children give 3, and 1 adult with 1 child gives 1. A null config counts as 1.
     */
    public static int getGuestCountForConfig(GuestConfig config) {
        int count = 1;

        if (config != null) {
            count = config.adults + config.children - (config.children > 0 ? COMP_CHILDREN_COUNT : 0);
        }

        return count;
    }

    /**
     * Builds fixed English text rather than resource strings; 2 rooms and 4 guests give "Room : 2,
     * Guests : 4".
     */
    public static String getString(int guestCount, int roomCount) {
        StringBuilder stringBuilder = new StringBuilder("Room : ").append(roomCount)
                .append(", Guests : ").append(guestCount);
        return stringBuilder.toString();
    }

    /**
     * Valid only when roomCount is within the inclusive room limits and each of the first
     * roomCount per-room counts from AppUtils2.splitEvenly lies within the inclusive guest limits.
     * The loop stops at the first room out of range.
     */
    public static boolean isValidRoomGuestCount(int roomCount, int guestCount, int minRoomsAllowed, int maxRoomsAllowed,
                                                int minGuestAllowed, int maxGuestAllowed) {

        boolean isValid = false;

        if (roomCount >= minRoomsAllowed && roomCount <= maxRoomsAllowed) {
            isValid = true;

            int[] roomCountArr = AppUtils2.splitEvenly(roomCount, guestCount);

            for (int i = 0; i < roomCount; i++) {
                if (roomCountArr[i] < minGuestAllowed || roomCountArr[i] > maxGuestAllowed) {
                    isValid = false;
                    break;
                }
            }
        }

        return isValid;
    }

    /**
     * Each integer in the guestCountList array becomes a room with that many adults and no
     * children. A missing key or a non-integer entry throws JSONException, which is printed and
     * leads to a null return.
     */
    public static RoomsConfig modifyRoomConfig(JSONObject roomConfigJson) {
        RoomsConfig roomsConfig = null;

        try {
            ArrayList<Integer> guestCountList = new ArrayList<>();
            JSONArray guestList = roomConfigJson.getJSONArray(KEY_GUEST_COUNT_LIST);

            if (guestList != null) {
                for (int i = 0; i < guestList.length(); i++)
                    guestCountList.add(guestList.getInt(i));
            }

            roomsConfig = new RoomsConfig(guestCountList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return roomsConfig;
    }

    /**
     * Copies at most maxRooms rooms and clamps each adjusted count. Zero or less sets adults to 1
     * and keeps the children. More than 3 forces 3 adults and no children, so 4 adults with 1
     * child (count 4) becomes 3 and 0.
     */
    public static RoomsConfig sanitize(RoomsConfig originalRoomsConfig, int maxRooms) {
        ArrayList<GuestConfig> list = new ArrayList<>();

        if (originalRoomsConfig != null && originalRoomsConfig.getRoomCount() > 0) {
            for (int i = 0; i < maxRooms && i < originalRoomsConfig.guestCountList.size(); i++) {
                GuestConfig config = originalRoomsConfig.getGuestConfig(i);

                int adults = getGuestCountForConfig(config);

                if (adults <= 0) {
                    config.adults = 1;
                } else if (adults > 3) {
                    config.adults = 3;
                    config.children = 0;
                }

                // The GuestConfig objects are added by reference, so the clamping above also
                // changes the rooms of originalRoomsConfig.
                list.add(config);
            }
        }

        // An empty result, such as from null input or maxRooms of 0, falls back to one room with
        // one adult through ensureDefault.
        return get(list);
    }

    /**
     * The second argument is rendered with the room-count plural, and toRoomAdultString passes the
     * room count there. The two parts are joined by the dot string with spaces around it.
     */
    public static String toCustomString(int adults, int children) {
        StringBuilder text = new StringBuilder(ResourceUtils.getPluralString(R.plurals.adult_count_cap, adults, adults))
                .append(" ").append(ResourceUtils.getString(R.string.dot)).append(" ");
        text.append(ResourceUtils.getPluralString(R.plurals.room_count_cap, children, children));
        return text.toString();
    }

    public static String toGuestString(int guestCount) {
        return ResourceUtils.getPluralString(R.plurals.guest_count_cap, guestCount, guestCount);
    }

    public static String toRoomString(int totalGuests) {
        return ResourceUtils.getPluralString(R.plurals.room_count_cap, totalGuests, totalGuests);
    }

    public void add(int adults) {
        guestCountList.add(new GuestConfig(adults, 0));
    }

    /**
     * Rebuilds each room with the GuestConfig copy constructor, so edits to the copy do not reach
     * this list. The selection fields are not carried over.
     */
    public RoomsConfig copy() {
        RoomsConfig config = new RoomsConfig();

        config.guestCountList = new ArrayList<>();

        for (GuestConfig guestCountConfig : guestCountList) {
            config.guestCountList.add(new GuestConfig(guestCountConfig));
        }

        return config;
    }

    /**
     * Compares only the room lists; selection fields and the adult-count flag play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoomsConfig that = (RoomsConfig) o;

        return guestCountList != null ? guestCountList.equals(that.guestCountList) : that.guestCountList == null;
    }

    /**
     * Sums adults across rooms, with a floor of 1.
     */
    public int getAdultsCount() {
        int count = 0;

        for (GuestConfig config : guestCountList) {
            count += config.adults;
        }

        return Math.max(1, count);
    }

    public int[] getArray() {
        int count = guestCountList.size();
        int[] guestsPerRoom = new int[count];

        for (int i = 0; i < count; i++) {
            GuestConfig config = guestCountList.get(i);
            guestsPerRoom[i] = getGuestCountForConfig(config);
        }

        return guestsPerRoom;
    }

    /**
     * Pairs each room's adults and children with its adjusted guest count.
     */
    public ArrayList<BookingGuestsConfig> getBookingGuestsConfig() {
        ArrayList<BookingGuestsConfig> configs = new ArrayList<>();

        for (GuestConfig guestConfig : guestCountList) {
            configs.add(new BookingGuestsConfig(guestConfig.adults, guestConfig.children,
                    getGuestCountForConfig(guestConfig)));
        }

        return configs;
    }

    /**
     * Unlike the adult and guest totals, this sum has no floor and can be 0.
     */
    public int getChildrenCount() {
        int count = 0;

        for (GuestConfig config : guestCountList) {
            count += config.children;
        }

        return count;
    }

    public GuestConfig getGuestConfig(int roomIndex) {
        return guestCountList.get(roomIndex);
    }

    /**
     * Sums the adjusted per-room counts, with a floor of 1. getTotalGuestsCount instead sums raw
     * adults and children.
     */
    public int getGuestCount() {
        int count = 0;

        for (GuestConfig config : guestCountList) {
            count += getGuestCountForConfig(config);
        }

        return Math.max(1, count);
    }

    /**
     * An index at or past the end gives 0 instead of throwing.
     */
    public int getGuests(int index) {
        return index < guestCountList.size() ? getGuestCountForConfig(guestCountList.get(index)) : 0;
    }

    /**
     * Emits "one,two,three" counts. A three-guest room counts in both the second and third slots,
     * and any other count, including 0 or more than 3, counts as a one-guest room. Rooms of 1, 3
     * and 2 give "1,2,1", and get(String) undoes this by subtracting the third value from the
     * second.
     */
    public String getInApiFormat() {
        int oneGuest = 0;
        int twoGuest = 0;
        int threeGuest = 0;

        for (GuestConfig config : guestCountList) {
            int guest = getGuestCountForConfig(config);

            if (guest == 3) {
                twoGuest++;
                threeGuest++;
            } else if (guest == 2) {
                twoGuest++;
            } else {
                oneGuest++;
            }
        }

        StringBuilder builder = new StringBuilder()
                .append(oneGuest).append(API_SEPARATOR)
                .append(twoGuest).append(API_SEPARATOR)
                .append(threeGuest);

        return builder.toString();
    }

    /**
     * Uses raw adults plus children as each room's size and sends a null id for rooms whose id is
     * 0 or less. roomTagId is passed as an int, or as -1 when it does not parse.
     */
    public List<ModifiedBookingRooms> getModifiedBookingRoomsList(String roomTagId) {
        List<ModifiedBookingRooms> modifiedBookingRoomsList = new ArrayList<>();

        if (guestCountList == null) {
            return modifiedBookingRoomsList;
        }

        for (GuestConfig guestConfig : guestCountList) {

            ModifiedBookingRooms modifiedBookingRooms =
                    new ModifiedBookingRooms(
                            guestConfig.id > 0 ? Integer.valueOf(guestConfig.id) : null,
                            guestConfig.adults + guestConfig.children,
                            guestConfig.adults,
                            guestConfig.children,
                            StringUtils4.toIntOrDefault(roomTagId, -1));

            modifiedBookingRoomsList.add(modifiedBookingRooms);
        }

        return modifiedBookingRoomsList;
    }

    /**
     * Has a floor of 1, so an emptied list still reports one room.
     */
    public int getRoomCount() {
        return Math.max(1, guestCountList.size());
    }

    public int getRoomsWithOccupancy(int occupancy) {
        int count = 0;

        for (GuestConfig config : guestCountList) {
            if (getGuestCountForConfig(config) == occupancy) {
                count++;
            }
        }

        return count;
    }

    public String getSelectedAdultCount() {
        return selectedAdultCount;
    }

    public String getSelectedRoomTag() {
        return selectedRoomTag;
    }

    /**
     * Raw total with a floor of 1; 2 adults and 1 child give 3 here but 2 from getGuestCount.
     */
    public int getTotalGuestsCount() {
        int count = 0;

        for (GuestConfig guestCountConfig : guestCountList) {
            count += guestCountConfig.adults + guestCountConfig.children;
        }

        return Math.max(1, count);
    }

    @Override
    public int hashCode() {
        return guestCountList != null ? guestCountList.hashCode() : 0;
    }

    public boolean isAdultCountChange() {
        return isAdultCountChange;
    }

    /**
     * Uses the adjusted count, so a single room with 1 adult and 1 child also counts as default.
     */
    public boolean isDefault() {

        return guestCountList.size() == 1 && getGuestCountForConfig(guestCountList.get(0)) == 1;
    }

    public boolean isGuestPresentForRoom(int roomNumber) {
        return AppUtils2.isValidIndex(guestCountList, roomNumber);
    }

    /**
     * Ignores an index at or past the end. Removing the last room leaves an empty list, which is
     * not refilled here.
     */
    public void remove(int roomId) {
        if (guestCountList.size() > roomId)
            guestCountList.remove(roomId);
    }

    /**
     * A non-null argument shares its list instead of copying it, so later room edits on either
     * object show in both.
     */
    public void set(RoomsConfig oldRoomsConfig) {
        if (oldRoomsConfig == null) {
            guestCountList = new ArrayList<>();
            guestCountList.add(new GuestConfig(1, 0));
        } else {
            guestCountList = oldRoomsConfig.guestCountList;
        }
    }

    public void setAdultCountChange(boolean adultCountChange) {
        isAdultCountChange = adultCountChange;
    }

    public void setAdults(int roomNumber, int adults) {
        if (roomNumber < guestCountList.size()) {
            guestCountList.get(roomNumber).adults = adults;
        }
    }

    public void setChildren(int roomNumber, int children) {
        if (roomNumber < guestCountList.size()) {
            guestCountList.get(roomNumber).children = children;
        }
    }

    /**
     * Discards the current rooms and adds roomCount new GuestConfig entries; a count of 0 or less
     * leaves the list empty.
     */
    public void setRoomCount(int roomCount) {
        guestCountList.clear();

        for (int i = 0; i < roomCount; i++) {
            guestCountList.add(new GuestConfig());
        }
    }

    public void setSelectedAdultCount(String selectedAdultCount) {
        this.selectedAdultCount = selectedAdultCount;
    }

    public void setSelectedRoomTag(String selectedRoomTag) {
        this.selectedRoomTag = selectedRoomTag;
    }

    public String toRoomAdultString() {
        return toCustomString(getAdultsCount(), getRoomCount());
    }

    public String toRoomConfigString() {
        return toString(getTotalGuestsCount(), getRoomCount());
    }

    /**
     * Same layout as the static four-argument toString, but the counts come from this config's
     * rooms.
     */
    public String toString(Context context) {
        int roomCount = getRoomCount();
        int adultCount = getAdultsCount();
        int childCount = getChildrenCount();

        StringBuilder builder = new StringBuilder();
        builder.append(ResourceUtils.getPluralString(R.plurals.room_count_cap, roomCount, roomCount))
                .append(", ")
                .append(AppUtils.getAdultCountTextWithContext(context, adultCount))
                .append(childCount > 0 ? ", " + ResourceUtils.getPluralString(R.plurals.child_count_cap,
                        childCount, childCount) : "");
        return builder.toString();
    }

    /**
     * Only the room list is written, so the selection fields are lost across a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(guestCountList);
    }

    private RoomsConfig(ArrayList<Integer> rooms) {
        guestCountList = new ArrayList<>();

        for (int guestCount : rooms) {
            guestCountList.add(new GuestConfig(guestCount, 0));
        }

        ensureDefault();
    }

    /**
     * The unused boolean keeps this constructor apart from the ArrayList<Integer> one, since both
     * parameter types erase to ArrayList. The list is kept as given, not copied.
     */
    private RoomsConfig(ArrayList<GuestConfig> list, boolean dummy) {
        this.guestCountList = list;
        ensureDefault();
    }

    public static RoomsConfig get(ArrayList<GuestConfig> list) {
        return new RoomsConfig(list, false);
    }

    /**
     * Raises roomCount to at least 1 and guestCount to at least roomCount before
     * AppUtils2.splitIntoList spreads the guests over the rooms; 0 rooms and 0 guests become 1 and
     * 1.
     */
    public static RoomsConfig get(int roomCount, int guestCount) {
        if (roomCount < 1)
            roomCount = 1;

        if (guestCount < roomCount) {
            guestCount = roomCount;
        }

        return new RoomsConfig(AppUtils2.splitIntoList(roomCount, guestCount));
    }

    public static String toString(int guestCount, int roomCount) {
        StringBuilder builder = new StringBuilder();
        builder.append(ResourceUtils.getPluralString(R.plurals.room_count_cap, roomCount, roomCount))
                .append(", ")
                .append(ResourceUtils.getPluralString(R.plurals.guest_count_cap, guestCount, guestCount));
        return builder.toString();
    }

    public void add(int adults, int children) {
        guestCountList.add(new GuestConfig(adults, children));
    }

    public String toRoomConfigString(String category) {
        return toString(getTotalGuestsCount(), getRoomCount(), category);
    }

    public static String toString(int guestCount, int roomCount, String category) {
        StringBuilder builder = new StringBuilder();
        builder.append(ResourceUtils.getPluralString(R.plurals.room_count_with_category_cap, roomCount, roomCount, category))
                .append(", ")
                .append(ResourceUtils.getPluralString(R.plurals.guest_count_cap, guestCount, guestCount));
        return builder.toString();
    }

    /**
     * Reverses getInApiFormat. A null string or fewer than three comma parts give the default
     * config, and parts that do not parse use 0 as their default. For "1,2,1", twoGuest is 2 - 1 =
     * 1, which gives rooms of 1, 2 and 3 adults, ordered by size and without children.
     */
    public static RoomsConfig get(String guestCountString) {

        if (guestCountString == null) {
            return get();
        }

        String[] roomDetails = guestCountString.split(API_SEPARATOR);

        if (roomDetails.length < 3) {
            return get();
        }

        int oneGuest = StringUtils4.toIntOrDefault(roomDetails[0], 0);
        int threeGuest = StringUtils4.toIntOrDefault(roomDetails[2], 0);
        // If the third value exceeds the second, twoGuest is negative and its loop adds nothing.
        int twoGuest = StringUtils4.toIntOrDefault(roomDetails[1], 0) - threeGuest;

        ArrayList<GuestConfig> list = new ArrayList<>();

        for (int i = 0; i < oneGuest; i++) {
            list.add(new GuestConfig(1, 0));
        }

        for (int i = 0; i < twoGuest; i++) {
            list.add(new GuestConfig(2, 0));
        }

        for (int i = 0; i < threeGuest; i++) {
            list.add(new GuestConfig(3, 0));
        }

        return get(list);
    }

    /**
     * Resets children to 0, unlike setAdults.
     */
    public void set(int roomNumber, int adults) {
        if (roomNumber < guestCountList.size()) {
            guestCountList.get(roomNumber).adults = adults;
            guestCountList.get(roomNumber).children = 0;
        }
    }

    public void set(int roomNumber, int adults, int children) {
        if(roomNumber < guestCountList.size()) {
            guestCountList.get(roomNumber).adults = adults;
            guestCountList.get(roomNumber).children = children;
        }
    }

    /**
     * Rooms with no adults use noOfPerson as their adults and drop children, and each room keeps
     * its booking id. If the first room still ends with zero adults, ensureDefault replaces the
     * whole list.
     */
    public static RoomsConfig get(List<BookingRoom> rooms) {
        if (AppUtils2.isNullOrEmptyCollection(rooms)) {
            return get();
        }

        ArrayList<GuestConfig> guestCountList = new ArrayList<>();
        for (BookingRoom room : rooms) {

            GuestConfig guestConfig = new GuestConfig(1, 0);
            if (room.adults <= 0) {
                guestConfig.adults = room.noOfPerson;
                guestConfig.children = 0;
            } else {
                guestConfig.adults = room.adults;
                guestConfig.children = room.children;
            }
            guestConfig.id = room.id;
            guestCountList.add(guestConfig);
        }

        return RoomsConfig.get(guestCountList);
    }

    /**
     * Reads rooms in the order writeToParcel wrote them and skips ensureDefault, so the list comes
     * back exactly as sent.
     */
    public RoomsConfig(Parcel in) {
        guestCountList = in.createTypedArrayList(GuestConfig.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates with a null Context.
     */
    public static String toString(int adultCount, int childCount, int roomCount) {
        return toString(null, adultCount, childCount, roomCount);
    }

    /**
     * Children are appended only when there are more than 0.
     */
    public static String toString(Context context, int adultCount, int childCount, int roomCount) {


        StringBuilder builder = new StringBuilder();
        builder.append(ResourceUtils.getPluralString(R.plurals.room_count_cap, roomCount, roomCount))
                .append(", ")
                .append(AppUtils.getAdultCountTextWithContext(context, adultCount))
                .append(childCount > 0 ? ", " + ResourceUtils.getPluralString(R.plurals.child_count_cap,
                        childCount, childCount) : "");
        return builder.toString();
    }
}
