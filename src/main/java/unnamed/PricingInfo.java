package unnamed;

/**
 * Price texts of one hotel card, ready to show: display and slashed price, discount, tax, and the
 * summed and wizard texts.
 */
public final class PricingInfo {
    public boolean verticalLayout;
    public String displayPrice;
    public String priceSuffix;
    public String slashedPrice;
    public String prefixText;
    public String discountText;
    public String taxText;
    public boolean summedPriceVisible;
    public String summedPrice;
    public String summedSlasherPrice;
    public String wizardDiscountText;

    public boolean isVerticalLayout() {
        return verticalLayout;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public String getSlashedPrice() {
        return slashedPrice;
    }

    public void setSlashedPrice(String slashedPrice) {
        this.slashedPrice = slashedPrice;
    }

    public String getPrefixText() {
        return prefixText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getTaxText() {
        return taxText;
    }

    public void setTaxText(String taxText) {
        this.taxText = taxText;
    }

    public void setSummedPriceVisible(boolean summedPriceVisible) {
        this.summedPriceVisible = summedPriceVisible;
    }

    public void setSummedPrice(String summedPrice) {
        this.summedPrice = summedPrice;
    }

    public void setSummedSlasherPrice(String summedSlasherPrice) {
        this.summedSlasherPrice = summedSlasherPrice;
    }

    public void setWizardDiscountText(String wizardDiscountText) {
        this.wizardDiscountText = wizardDiscountText;
    }
}
