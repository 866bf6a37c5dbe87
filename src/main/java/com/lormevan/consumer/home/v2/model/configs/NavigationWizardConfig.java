/*
 * The wizard membership card of the navigation drawer: its title and subtitle, image, the call to
 * action (whether shown, its text and deep link), the card's own action, and where its data loads from.
 */
package com.lormevan.consumer.home.v2.model.configs;

import com.google.gson.annotations.SerializedName;

public class NavigationWizardConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("show_cta_btn")
    private boolean showCtaBtn;
    @SerializedName("cta_text")
    private String ctaText;
    @SerializedName("cta_deep_link")
    private String ctaDeepLink;
    @SerializedName("action_url")
    private String actionUrl;
    @SerializedName("data_source")
    private String dataSource;
    @SerializedName("data_url")
    private String dataUrl;

    public NavigationWizardConfig() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCtaDeepLink() {
        return ctaDeepLink;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean showCtaBtn() {
        return showCtaBtn;
    }
}
