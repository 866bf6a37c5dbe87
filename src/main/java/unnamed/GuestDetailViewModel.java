package unnamed;

/**
 * The guest detail widget's analytics: the guest picker opening, the room count changing and the
 * submit, each sent with the hotel page's widget dimensions once the page has handed its data in.
 */
public final class GuestDetailViewModel {
    public final HotelDetailsAnalytics analytics = new HotelDetailsAnalytics();

    public void setDataProvider(HotelWizardContract provider) {
        analytics.onEnvironmentInfoChanged(provider);
    }

    public void onPickerOpened() {
        analytics.sendChangeGuest();
    }

    public void updateRoomCount(int roomCount) {
        analytics.sendGuestChanged(String.valueOf(roomCount));
    }

    public void submit() {
        analytics.sendApplyChanges();
    }
}
