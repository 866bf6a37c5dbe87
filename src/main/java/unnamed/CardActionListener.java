package unnamed;

/**
 * Reports what happens on a brand landing page: the page and category shown, category switches,
 * the widgets opened and the cards, headers and tags tapped. Every event carries the current
 * category as its label.
 */
public class CardActionListener {
    public static final String CATEGORY = "Brand Landing Page";

    public String categoryId;

    public CardActionListener(String categoryId) {
        this.categoryId = categoryId;
    }

    public void updateCategory(String categoryId) {
        this.categoryId = categoryId;
    }

    public void onPageShown() {
        track("Page Viewed");
    }

    public void onHomesCategory() {
        track("Homes Category Viewed");
    }

    public void onCategorySwitched() {
        track("Category Switched");
    }

    public void showHotelList() {
        track("Hotel List Clicked");
    }

    public void showTextGridList() {
        track("Text Grid Clicked");
    }

    public void showImageTagList() {
        track("Image Tag List Clicked");
    }

    public void onHeaderClick() {
        track("Header Clicked");
    }

    public void onTagClick(String url) {
        track("Tag Clicked");
    }

    public void onCardAction() {
        track("Card Clicked");
    }

    private void track(String action) {
        GaEventTracker.sendEventWithDimensions(CATEGORY, action, categoryId, null);
    }
}
