package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CancellationCharges;
import com.lormevan.consumer.api.model.Refund;
import com.lormevan.consumer.api.model.RefundInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The refund and the cancellation charges of a booking as the charges card shows them: a total in
 * the booking's currency and the points that explain it.
 */
public final class BookingChargesHelper {

    private BookingChargesHelper() {
    }

    /** One amount and the points that explain it. */
    public static final class ChargeItem {
        public String amount;
        public List<String> points = new ArrayList<>();
    }

    /** The charges of one kind, and the colour of their status tag. */
    public static final class ChargesInfo {
        public int statusColor;
        public List<ChargeItem> chargeItems = new ArrayList<>();
    }

    /**
     * The booking's refunds as one item: their total, and a point for each refund (its description,
     * or else its message); the refund notice is a last point when includeNotice is set. The tag is
     * green once the refund is processed and yellow before. Null when the booking has no refunds.
     */
    public static ChargesInfo getRefundCharges(Booking booking, Context context, boolean includeNotice) {
        RefundInfo refundInfo = booking.refundInfo;
        if (refundInfo == null || AppUtils2.isNullOrEmptyCollection(refundInfo.refunds)) {
            return null;
        }
        ChargeItem item = new ChargeItem();
        int total = 0;
        for (Refund refund : refundInfo.refunds) {
            total += refund.amount;
            String point = TextUtils.isEmpty(refund.description) ? refund.message : refund.description;
            if (!TextUtils.isEmpty(point)) {
                item.points.add(point);
            }
        }
        if (includeNotice && !TextUtils.isEmpty(refundInfo.notice)) {
            item.points.add(refundInfo.notice);
        }
        item.amount = StringUtils.formatAmount(booking.currencySymbol, total);
        ChargesInfo info = new ChargesInfo();
        info.statusColor = ContextCompat.getColor(context, refundInfo.isProcessed() ? R.color.button_green : R.color.yellow);
        info.chargeItems.add(item);
        return info;
    }

    /**
     * The booking's cancellation charges as one item: their total, and a point for each charge
     * naming its source and amount. Null when the booking has no cancellation charges.
     */
    public static ChargesInfo getCancellationCharges(Booking booking, Context context) {
        if (AppUtils2.isNullOrEmptyCollection(booking.cancellationChargesList)) {
            return null;
        }
        ChargeItem item = new ChargeItem();
        int total = 0;
        for (CancellationCharges charges : booking.cancellationChargesList) {
            total += charges.amount;
            if (!TextUtils.isEmpty(charges.source)) {
                item.points.add(charges.source + ": " + StringUtils.formatAmount(booking.currencySymbol, charges.amount));
            }
        }
        item.amount = StringUtils.formatAmount(booking.currencySymbol, total);
        ChargesInfo info = new ChargesInfo();
        info.statusColor = ContextCompat.getColor(context, R.color.yellow);
        info.chargeItems.add(item);
        return info;
    }
}
