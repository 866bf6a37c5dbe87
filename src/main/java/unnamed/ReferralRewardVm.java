package unnamed;

/**
 * One reward card of the home referral rewards widget: a big card (full width, with its image) or
 * a small one (half the screen), its title, subtitle, two optional tags and footer.
 */
public final class ReferralRewardVm {
    public enum ItemSize {
        BIG,
        SMALL
    }

    public final ItemSize itemSize;
    public final String imageUrl;
    public final String title;
    public final String subtitle;
    public final CouponTag primaryTag;
    public final CouponTag secondaryTag;
    public final String footerText;

    public ReferralRewardVm(ItemSize itemSize, String imageUrl, String title, String subtitle,
                            CouponTag primaryTag, CouponTag secondaryTag, String footerText) {
        this.itemSize = itemSize;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
        this.footerText = footerText;
    }

    public ItemSize getItemSize() {
        return itemSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CouponTag getPrimaryTag() {
        return primaryTag;
    }

    public CouponTag getSecondaryTag() {
        return secondaryTag;
    }

    public String getFooterText() {
        return footerText;
    }
}
