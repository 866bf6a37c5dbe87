/*
 * Shows the refund and cancellation charges of a booking as two amounts, a refund status badge and
 * a list of bullet points. bindBooking asks BookingChargesHelper for both charge summaries and
 * uses only the first charge item of each. It rebuilds the bullet container from scratch, so
 * repeated binds do not stack points. The card hides itself when neither summary has items.
 */
package com.lormevan.consumer.ui.custom;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BookingChargesHelper;
import unnamed.DisplayUtils;
import unnamed.StringUtils;

public class ChargesAndRefundLayout extends OyoLinearLayout {

    public Booking booking;

    public TextView refundStatusView;

    public ChargesAndRefundLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ChargesAndRefundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        setDecorationParams(true, -1, 8);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.plugin_booking_charges_container, this, true);
        refundStatusView = (TextView) findViewById(R.id.refund_status);
    }

    public ChargesAndRefundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Bullets are ordered as refund points, then cancellation points, then the refund notice, and
     * the notice is added only when refund items exist. A missing summary shows a zero amount in
     * the booking's currency; for example, if both are missing the card shows two zero amounts and
     * is hidden.
     */
    public void bindBooking(Booking booking) {
        this.booking = booking;
        // Records whether refund items were found, which decides both the final visibility and
        // whether the notice bullet is appended.
        boolean isSetVisible = false;
        setVisibility(VISIBLE);

        ViewGroup container = (ViewGroup) findViewById(R.id.charges_points_container);
        // Clearing first keeps points from a previous bind out of the list.
        container.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        TextView refundAmountView = (TextView) findViewById(R.id.refund_amount);
        TextView cancelAmount = (TextView) findViewById(R.id.cancellation_charges);
        BookingChargesHelper.ChargesInfo refundCharges = BookingChargesHelper.getRefundCharges(this.booking, getContext(), false);
        if (refundCharges == null || AppUtils2.isNullOrEmptyCollection(refundCharges.chargeItems)) {
            refundStatusView.setVisibility(GONE);
            refundAmountView.setText(StringUtils.formatAmount(this.booking.currencySymbol, 0));
        } else {
            isSetVisible = true;
            // The status text comes from the booking's refund info, while the badge colour comes
            // from the helper's summary.
            refundStatusView.setText(this.booking.refundInfo.getStatus());
            refundStatusView.setBackgroundColor(refundCharges.statusColor);
            refundStatusView.setVisibility(VISIBLE);
            refundAmountView.setText(refundCharges.chargeItems.get(0).amount);

            for (String point : refundCharges.chargeItems.get(0).points) {
                container.addView(createBulletView(layoutInflater, container, point));
            }
        }

        BookingChargesHelper.ChargesInfo cancellationCharges = BookingChargesHelper.getCancellationCharges(this.booking, getContext());
        if (cancellationCharges == null || AppUtils2.isNullOrEmptyCollection(cancellationCharges.chargeItems)) {
            // The whole card is hidden only when there is neither a refund nor a cancellation
            // charge; the view is set visible again at the start of each bind.
            if (!isSetVisible) {
                setVisibility(GONE);
            }
            cancelAmount.setText(StringUtils.formatAmount(this.booking.currencySymbol, 0));
        } else {
            cancelAmount.setText(cancellationCharges.chargeItems.get(0).amount);

            for (String point : cancellationCharges.chargeItems.get(0).points) {
                container.addView(createBulletView(layoutInflater, container, point));
            }
        }
        if (isSetVisible) {
            container.addView(createBulletView(layoutInflater, container, this.booking.refundInfo.notice));
        }
    }

    /**
     * Inflates with attachToRoot set to false so the caller adds the view itself; the parent is
     * passed only for layout parameters.
     */
    public final View createBulletView(LayoutInflater inflater, ViewGroup parent, String point) {
        TextView pointView = (TextView) inflater.inflate(R.layout.plugin_bullet_point, parent, false);
        pointView.setText(point);
        return pointView;
    }

}
