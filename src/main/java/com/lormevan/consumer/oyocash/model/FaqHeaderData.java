/*
 * The head of the wallet cash FAQ page: the wallet's name, the promotion's title, subtitle and image,
 * and the FAQ's own title.
 */
package com.lormevan.consumer.oyocash.model;

public class FaqHeaderData {

    private String walletName;
    private String title;
    private String subTitle;
    private String imageUrl;
    private String faqString;

    public FaqHeaderData() {
    }

    public String getWalletName() {
        return walletName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFaqString() {
        return faqString;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFaqString(String faqString) {
        this.faqString = faqString;
    }
}
