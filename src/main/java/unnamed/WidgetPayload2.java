/*
 * Mutable data holder for booking info, display texts and an amount-increase visibility flag.
 */
package unnamed;

public class WidgetPayload2 {

    public BookingInfoVm bookingInfo;
    public String title;
    public String amountText;
    public String amountIncreaseText;
    public String message;
    public boolean showAmountIncrease;

}
