package com.symerel.consumer.comment.route;

import cn.symerel.android.core.route.RouteRequest;

/**
 * Asks the comment module to show the rating dialog for a stay that has no review yet.
 */
public class EvaluateDialogRequest extends RouteRequest<Boolean> {

    public EvaluateDialogRequest(RequestData data) {
        super("cnoyoconsumer://comment/evaluateDialog");
        setData(data);
    }

    /**
     * The stay to rate: fromDetailPage is true when the hotel's detail page asks, false for the
     * home page; dateRange is "check-in - check-out".
     */
    public static class RequestData {
        private final boolean fromDetailPage;
        private final int bookingId;
        private final int hotelId;
        private final String hotelName;
        private final String dateRange;

        public RequestData(boolean fromDetailPage, int bookingId, int hotelId, String hotelName, String dateRange) {
            this.fromDetailPage = fromDetailPage;
            this.bookingId = bookingId;
            this.hotelId = hotelId;
            this.hotelName = hotelName;
            this.dateRange = dateRange;
        }

        public boolean isFromDetailPage() {
            return fromDetailPage;
        }

        public int getBookingId() {
            return bookingId;
        }

        public int getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getDateRange() {
            return dateRange;
        }
    }
}
