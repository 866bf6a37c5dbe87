package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;

/**
 * State of the booking cancellation dialog. state -1 is loading, 0 the discount offer, 1 the
 * cancel reasons and 2 the accepted offer.
 */
public class CancelOfferVm {
    public int state = -1;
    public boolean isLoading;
    public boolean shouldDismiss;
    public boolean isReasonSelected;
    public Record selectedReason;
    public ArrayList<Record> items = new ArrayList<>();
    public String cancelButtonText;
    public String refundMessage;
    public int refundColor;
    public long refundAmount;
    public CTA cancelCta;
    public CTA discountOfferCta;
    public String cancelDiscountId;
    public double cancelDiscountAmount;
    public String offerImageUrl;
    public String offerTitle;
    public String offerSubtitle;
    public String discountTitle;
    public String discountOfferTitle;
    public String cancelOfferTitle;
    public String acceptanceTitle;
    public String acceptanceSubtitle;
    public Integer acceptanceIconCode;
    public String acceptanceImageUrl;
}
