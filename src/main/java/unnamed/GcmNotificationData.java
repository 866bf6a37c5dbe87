package unnamed;

/**
 * Push payload fields, mapped from the JSON keys named in each annotation.
 */
public class GcmNotificationData {

    @km6(value = "gcm_image_url")
    public String imageUrl;

    @km6(value = "gcm_alert")
    public String alert;

    @km6(value = "gcm_subtext")
    public String subtext;

    @km6(value = "gcm_title")
    public String title;

    @km6(value = "cta_txt")
    public String ctaText;

    public String getCtaText() {
        return ctaText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAlert() {
        return alert;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getTitle() {
        return title;
    }

}
