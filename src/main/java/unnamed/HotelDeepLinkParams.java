package unnamed;

/** Deep link parameters that open a hotel's page. */
public final class HotelDeepLinkParams extends DeepLinkParams {
    private final String hotelId;

    public HotelDeepLinkParams(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelId() {
        return hotelId;
    }

    @Override
    public int getType() {
        return 10002;
    }
}
