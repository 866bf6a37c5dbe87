package unnamed;

import com.lormevan.consumer.api.model.UserRating;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.search.model.SearchMultimediaModel;

import java.util.List;

/**
 * What one hotel card of the listing shows. HotelCardMapper fills it from a listing item and
 * ListingHotelItemView reads it, some values under the card's own names (distance info, info tag,
 * mystery deal, tag image, media list, subtitle, secondary info).
 */
public class HotelItemModel {
    private List<SearchMultimediaModel> multimedia;
    private String hotelName;
    private boolean debugAvailable;
    private String debugText;
    private IconTextViewModel distance;
    private String roomType;
    private IconTextViewModel wizardBadge;
    private String category;
    private IconTextViewModel powerStayBadge;
    private MysteryDealData dealBanner;
    private boolean showShortlist;
    private UserRating rating;
    private boolean wizardAvailable;
    private WizardInfo wizardInfo;
    private boolean roomsAboveLimit;
    private PricingInfo pricing;
    private String imageBadgeUrl;
    private IconTextViewModel highlightBadge;
    private List<IconTextViewModel> badges;
    private IconTextViewModel oneLiner;
    private IconTextViewModel urgency;
    private String earlyCheckIn;
    private String hotelAddress;
    private boolean fullAddress;
    private boolean mrcEnabled;
    private IconTextViewModel priceInfo;
    private String footerText;

    public void setMultimedia(List<SearchMultimediaModel> multimedia) {
        this.multimedia = multimedia;
    }

    public List<SearchMultimediaModel> getMediaList() {
        return multimedia;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setDebugAvailable(boolean debugAvailable) {
        this.debugAvailable = debugAvailable;
    }

    public boolean isDebugAvailable() {
        return debugAvailable;
    }

    public void setDebugText(String debugText) {
        this.debugText = debugText;
    }

    public void setDistance(IconTextViewModel distance) {
        this.distance = distance;
    }

    public IconTextViewModel getDistanceInfo() {
        return distance;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getSubtitle() {
        return roomType;
    }

    public void setWizardBadge(IconTextViewModel wizardBadge) {
        this.wizardBadge = wizardBadge;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setPowerStayBadge(IconTextViewModel powerStayBadge) {
        this.powerStayBadge = powerStayBadge;
    }

    public IconTextViewModel getSecondaryInfo() {
        return powerStayBadge;
    }

    public void setDealBanner(MysteryDealData dealBanner) {
        this.dealBanner = dealBanner;
    }

    public MysteryDealData getMysteryDeal() {
        return dealBanner;
    }

    public void setShowShortlist(boolean showShortlist) {
        this.showShortlist = showShortlist;
    }

    public boolean isShortlistEnabled() {
        return showShortlist;
    }

    public void setRating(UserRating rating) {
        this.rating = rating;
    }

    public UserRating getRating() {
        return rating;
    }

    public void setWizardAvailable(boolean wizardAvailable) {
        this.wizardAvailable = wizardAvailable;
    }

    public boolean isWizardHotel() {
        return wizardAvailable;
    }

    public void setWizardInfo(WizardInfo wizardInfo) {
        this.wizardInfo = wizardInfo;
    }

    public WizardInfo getWizardInfo() {
        return wizardInfo;
    }

    public void setRoomsAboveLimit(boolean roomsAboveLimit) {
        this.roomsAboveLimit = roomsAboveLimit;
    }

    public void setPricing(PricingInfo pricing) {
        this.pricing = pricing;
    }

    public PricingInfo getPricing() {
        return pricing;
    }

    public IconTextViewModel getWizardBadge() {
        return wizardBadge;
    }

    public void setImageBadgeUrl(String imageBadgeUrl) {
        this.imageBadgeUrl = imageBadgeUrl;
    }

    public String getImageBadgeUrl() {
        return imageBadgeUrl;
    }

    public String getTagImageUrl() {
        return imageBadgeUrl;
    }

    public void setHighlightBadge(IconTextViewModel highlightBadge) {
        this.highlightBadge = highlightBadge;
    }

    public IconTextViewModel getHighlightBadge() {
        return highlightBadge;
    }

    public void setBadges(List<IconTextViewModel> badges) {
        this.badges = badges;
    }

    public List<IconTextViewModel> getBadges() {
        return badges;
    }

    public void setOneLiner(IconTextViewModel oneLiner) {
        this.oneLiner = oneLiner;
    }

    public IconTextViewModel getOneLiner() {
        return oneLiner;
    }

    public void setUrgency(IconTextViewModel urgency) {
        this.urgency = urgency;
    }

    // The urgency ids (checkin, oyo_vaccinaid, self_onboarded) pick the info tag's colour.
    public IconTextViewModel getInfoTag() {
        return urgency;
    }

    public void setEarlyCheckIn(String earlyCheckIn) {
        this.earlyCheckIn = earlyCheckIn;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public boolean showFullAddress() {
        return fullAddress;
    }

    public boolean isMrcEnabled() {
        return mrcEnabled;
    }


    public IconTextViewModel getPriceInfo() {
        return priceInfo;
    }

    public String getFooterText() {
        return footerText;
    }
}
