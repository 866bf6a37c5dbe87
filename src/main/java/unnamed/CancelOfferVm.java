package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * The cancel dialog's state as its presenter fills it. viewType is the view shown: -1 loading,
 * 0 the discount offer, 1 the cancel reasons, 2 the accepted offer. The presenter's names for
 * the shown values lead to the fields the views read.
 */
public class CancelOfferVm extends CancelOfferData {
    public boolean isLoading;
    public boolean shouldDismiss;
    public int viewType;
    public boolean isReasonSelected;
    public Record selectedReason;
    public long refundAmount;
    public CTA cancelCta;
    public String cancelDiscountId;
    public double cancelDiscountAmount;
    public Integer acceptanceIconCode;

    public int getState() {
        return viewType;
    }

    public void setState(int state) {
        viewType = state;
    }

    public CTA getDiscountOfferCta() {
        return action;
    }

    public void setDiscountOfferCta(CTA cta) {
        action = cta;
    }

    public String getCancelButtonText() {
        return title;
    }

    public void setCancelButtonText(String text) {
        title = text;
    }

    public String getDiscountTitle() {
        return title;
    }

    public void setDiscountTitle(String text) {
        title = text;
    }

    public String getOfferTitle() {
        return primaryText;
    }

    public void setOfferTitle(String text) {
        primaryText = text;
    }

    public String getOfferSubtitle() {
        return secondaryText;
    }

    public void setOfferSubtitle(String text) {
        secondaryText = text;
    }

    public String getOfferImageUrl() {
        return iconUrl;
    }

    public void setOfferImageUrl(String url) {
        iconUrl = url;
    }

    public String getDiscountOfferTitle() {
        return payNowLabel;
    }

    public void setDiscountOfferTitle(String text) {
        payNowLabel = text;
    }

    public String getCancelOfferTitle() {
        return payLaterLabel;
    }

    public void setCancelOfferTitle(String text) {
        payLaterLabel = text;
    }

    public String getRefundMessage() {
        return subtitle;
    }

    public void setRefundMessage(String message) {
        subtitle = message;
    }

    public int getRefundColor() {
        return subtitleColor;
    }

    public void setRefundColor(int color) {
        subtitleColor = color;
    }

    public String getAcceptanceTitle() {
        return titleText;
    }

    public void setAcceptanceTitle(String text) {
        titleText = text;
    }

    public String getAcceptanceSubtitle() {
        return subtitleText;
    }

    public void setAcceptanceSubtitle(String text) {
        subtitleText = text;
    }

    public String getAcceptanceImageUrl() {
        return imageUrl;
    }

    public void setAcceptanceImageUrl(String url) {
        imageUrl = url;
    }

    public Integer getAcceptanceIconCode() {
        return acceptanceIconCode;
    }

    public void setAcceptanceIconCode(Integer code) {
        acceptanceIconCode = code;
        icon = code == null ? null : IconUtils.getIcon(code);
    }
}
