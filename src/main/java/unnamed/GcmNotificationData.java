/*
 * Holds the fields of a push notification, filled by Gson from the JSON keys named in
 * @SerializedName. The getters return the fields as they are, so each is null when its key is
 * missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GcmNotificationData {

    @SerializedName(value = "gcm_image_url")
    public String imageUrl;

    @SerializedName(value = "gcm_alert")
    public String alert;

    @SerializedName(value = "gcm_subtext")
    public String subtext;

    @SerializedName(value = "gcm_title")
    public String title;

    /**
     * Unlike the other keys, this one has no gcm_ prefix.
     */
    @SerializedName(value = "cta_txt")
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
