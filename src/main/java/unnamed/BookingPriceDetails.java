/*
 * Turns a booking's pricing data into an ordered list of price sections and then draws them as
 * rows in a bottom sheet dialog. Each build method reads one part of the booking. For every value
 * it prefers the server's preformatted display string and falls back to formatting the raw amount
 * with the booking's currency symbol. buildPriceSections fixes the order of the sections and drops
 * any that come back null or empty. showPriceDetailsDialog then walks that list, styles rows by
 * each section's type tag, and adds headers, subtitles, margins and dividers. PriceSection and
 * PriceItem are plain holders passed from the building stage to the drawing stage.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Bills;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CancelChargeAmounts;
import com.lormevan.consumer.api.model.CancellationCharges;
import com.lormevan.consumer.api.model.PaymentsHash;
import com.lormevan.consumer.api.model.Refund;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.booking.model.DiscountHash;
import com.lormevan.consumer.ui.view.BaseTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;

import java.util.ArrayList;
import java.util.List;

public class BookingPriceDetails {

    /**
     * These type tags are stored in PriceSection.type and compared in showPriceDetailsDialog to
     * choose row styling. Sections built without a tag, such as tariff, tax, services, payments
     * and bills, get the default styling.
     */
    public static String TYPE_FINAL_AMOUNT = "type_final_amount";
    public static String TYPE_CANCELLATION_CHARGES = "type_cancellation_charges";
    public static String TYPE_REFUNDS = "type_refunds";
    public static String TYPE_PREPAY_DISCOUNT = "type_prepay_discount";

    /**
     * Never returns null: it always returns a titled section whose items may be empty, and
     * buildPriceSections checks those items before adding it. Rows come first from booking.bills
     * in list order, then from matching addition charges.
     */
    public static PriceSection buildBillsSection(Booking booking, Context context) {

        PriceSection section = new PriceSection();
        section.title = context.getString(R.string.bills_incurred);
        section.items = new ArrayList<>();

        if (!AppUtils2.isNullOrEmptyCollection(booking.bills)) {

            for (Bills value : booking.bills) {

                PriceItem item = new PriceItem();
                item.label = value.name;

                item.value = value.displayAmount;
                if (StringUtils4.isEmpty(item.value)) {

                    // A bill's own currency symbol takes priority; the booking's symbol is used
                    // only when the bill's symbol is empty.
                    String currencySymbol = TextUtils.isEmpty(value.currencySymbol) ?
                            booking.currencySymbol : value.currencySymbol;
                    item.value = StringUtils4.formatPriceWithCurrency(currencySymbol, value.amount);
                }
                // The subtitle list is created for any non-empty bill type, but only late_checkout
                // adds a line. Other types leave an empty list, which the dialog treats the same
                // as having no subtitles.
                if (!TextUtils.isEmpty(value.billType)) {
                    item.subtitles = new ArrayList<>();

                    // If formatting the bill date throws, the row keeps its label and value and
                    // simply has no checkout line.
                    try {
                        String date = DateUtils.formatTime12(value.billsDate).toLowerCase();
                        switch (value.billType) {
                            case "late_checkout":
                                item.subtitles.add(context.getString(R.string.check_out_after, date));
                                break;
                        }

                    } catch (Exception e) {
                    }
                }
                section.items.add(item);
            }
        }

        // Only addition charges keyed subscription_fees produce a row and all other keys are
        // skipped. The value is always formatted locally from the charge, because no display
        // string is read here.
        if (!AppUtils2.isNullOrEmptyCollection(booking.additionChargeInfo)) {
            for (AdditionChargeInfo info : booking.additionChargeInfo) {
                if ("subscription_fees".equals(info.key)) {
                    PriceItem item = new PriceItem();
                    item.label = ResourceUtils.getString(R.string.wizard_membership_fees);
                    item.value = StringUtils4.formatPriceWithCurrency(booking.currencySymbol, info.charge);
                    section.items.add(item);

                }
            }
        }
        return section;
    }

    /**
     * Returns null when there are no cancellation charges. Otherwise it returns a single untitled
     * row whose value is the total and whose subtitles split that total into wallet and payment
     * parts.
     */
    public static PriceSection buildCancellationSection(Booking booking, Context context) {

        if (AppUtils2.isNullOrEmptyCollection(booking.cancellationChargesList)) {
            return null;
        }

        PriceSection section = new PriceSection();
        section.items = new ArrayList<>();
        section.type = TYPE_CANCELLATION_CHARGES;

        PriceItem item = new PriceItem();
        item.label = context.getString(R.string.cancellation_charges);
        item.subtitles = new ArrayList<>();

        int total = 0;
        int oyoWalletCharges = 0;
        int paymentCharges = 0;

        // Each preformatted string in amounts, when present and non-empty, replaces its locally
        // formatted figure on its own; the other figures can still fall back.
        CancelChargeAmounts amounts = booking.cancelChargeAmounts;
        for (CancellationCharges charges : booking.cancellationChargesList) {

            // A charge counts as wallet only when its source contains the wallet marker, ignoring
            // case, and its amount is positive. A wallet charge of zero or less falls through and
            // is added to paymentCharges instead.
            if (!TextUtils.isEmpty(charges.source) &&
                    charges.source.toLowerCase().contains("oyo wallet")) {

                int walletAmount = charges.amount;
                if (walletAmount > 0) {

                    String walletDebitAmount = amounts != null ? amounts.getOyoWallet() : null;
                    //fallback
                    if (StringUtils4.isEmpty(walletDebitAmount)) {
                        walletDebitAmount = StringUtils4.formatIntegerPrice(booking.currencySymbol,
                                walletAmount);
                    }

                    // Each positive wallet charge adds its own subtitle. When amounts supplies a
                    // wallet string, that same string is used on every such line.
                    item.subtitles.add(context.getString(R.string.deducted_from_oyo_money,
                            walletDebitAmount, DeviceInfo.getWalletCountryConfig().walletName));
                    // Added, so every wallet entry counts in the fallback total. For example,
                    // wallet 50 then 30 plus payment 100 gives a total of 180.
                    oyoWalletCharges += walletAmount;
                    continue;
                }
            }
            paymentCharges += charges.amount;
        }

        // The payment subtitle is added only for a positive payment sum, so a charge taken wholly
        // from the wallet shows only wallet lines.
        if (paymentCharges > 0) {

            String displayPaymentCharges = amounts != null ? amounts.getPayment() : null;
            //fallback
            if (StringUtils4.isEmpty(displayPaymentCharges)) {
                displayPaymentCharges = StringUtils4.formatPriceWithCurrency(booking.currencySymbol, paymentCharges);
            }

            item.subtitles.add(context.getString(R.string.deducted_from_payment,
                    displayPaymentCharges));
        }

        // For example, wallet 40 plus payment 60 gives 100, which is formatted as an integer price
        // unless amounts supplies a total string.
        total = paymentCharges + oyoWalletCharges;
        String displayTotal = amounts != null ? amounts.getTotal() : null;
        //fallback
        if (StringUtils4.isEmpty(displayTotal)) {
            displayTotal = StringUtils4.formatIntegerPrice(booking.currencySymbol, total);
        }
        item.value = displayTotal;
        section.items.add(item);
        return section;
    }

    /**
     * Returns null when the booking's discount is zero or less, so the final amount row appears
     * only for discounted bookings. The fallback value is the balance from
     * BookingUtils.getBalanceAmount, and the dialog shows this section's values in green.
     */
    public static PriceSection buildFinalAmountSection(Booking booking, Context context) {

        if (booking.discount <= 0) {
            return null;
        }

        PriceSection section = new PriceSection();
        section.type = TYPE_FINAL_AMOUNT;
        section.items = new ArrayList<>();

        PriceItem item = new PriceItem();
        item.label = context.getString(R.string.final_amount);

        item.value = booking.displayFinalAmount;
        if (StringUtils4.isEmpty(item.value)) {
            item.value = StringUtils4.formatPrice(booking.currencySymbol,
                    BookingUtils.getBalanceAmount(booking));
        }
        section.items.add(item);
        return section;
    }

    /**
     * The section order is fixed: tariff, final amount, tax, services, payments, bills,
     * cancellation, refunds, then prepay discount. The tariff section is always present, and the
     * tax section is added only for exclusive bookings. The prepay discount needs both the flag
     * and a pending payment.
     */
    public static List<PriceSection> buildPriceSections(Booking booking,
                                                        Context context, boolean isPrepayDiscountEnabled) {

        List<PriceSection> priceSections = new ArrayList<>();
        //total tariff
        priceSections.add(buildTotalTariffSection(booking, context));

        //Final Amount
        PriceSection finalAmountSection = buildFinalAmountSection(booking, context);
        if (finalAmountSection != null) {
            priceSections.add(finalAmountSection);
        }

        //Tax Section: only for exclusive booking
        if (booking.isExclusiveBooking()) {
            priceSections.add(buildTaxSection(booking.displayTaxAmount,
                    booking.getTaxAmount(), booking.currencySymbol));
        }

        //add service section
        if (!AppUtils2.isNullOrEmptyCollection(booking.getServiceList())) {
            priceSections.add(buildServiceSection(booking.getServiceList(),
                    booking.currencySymbol));
        }

        //add payment details
        PriceSection paymentsSection = buildPaymentsSection(booking, context);
        if (paymentsSection != null) {
            priceSections.add(paymentsSection);
        }

        //add bills incurred sections
        PriceSection billsSection = buildBillsSection(booking, context);
        // buildBillsSection never returns null, so whether its items are empty is what decides if
        // the section is included.
        if (!AppUtils2.isNullOrEmptyCollection(billsSection.items)) {
            priceSections.add(billsSection);
        }

        //CANCELLATION_CHARGES
        PriceSection cancellationChargesSection = buildCancellationSection(booking, context);
        if (cancellationChargesSection != null) {
            priceSections.add(cancellationChargesSection);
        }

        //refunds
        PriceSection refundsSection = buildRefundsSection(booking, context, true);
        if (refundsSection != null) {
            priceSections.add(refundsSection);
        }

        //Prepay Discount Section: if condition true
        PriceSection prepayDiscountSection = (!isPrepayDiscountEnabled) ? null :
                buildPrepayDiscountSection(booking, context);
        if (prepayDiscountSection != null) {
            priceSections.add(prepayDiscountSection);
        }

        return priceSections;
    }

    /**
     * Total Tarif Section
     */
    public static PriceSection buildTotalTariffSection(Booking booking, Context context) {

        // The first row is the total tariff. It is followed by one row per discount and then an
        // optional wizard row. Discount and wizard fallbacks prefix the formatted amount with "-
        // ", so an amount of 200 shows as "- " followed by the formatted 200.
        PriceSection section = new PriceSection();
        section.items = new ArrayList<>();

        PriceItem item = new PriceItem();
        item.label = context.getString(R.string.total_tariff);
        item.value = booking.displayTariffAmount;
        //fallback
        if (StringUtils4.isEmpty(item.value)) {
            item.value = StringUtils4.formatPrice(booking.currencySymbol, booking.amount);
        }
        section.items.add(item);

        //add discounts
        List<DiscountHash> discounts = booking.getDiscountHashList();
        if (!AppUtils2.isNullOrEmptyCollection(discounts)) {
            for (DiscountHash hash : discounts) {
                item = new PriceItem();
                item.label = hash.getTitle();
                item.value = hash.getDisplayAmount();
                if (StringUtils4.isEmpty(item.value)) {
                    item.value = "- " + StringUtils4.formatPrice(booking.currencySymbol, hash.getAmount());
                }
                // Discount subtitles are copied into a new list owned by the row.
                if (!AppUtils2.isNullOrEmptyCollection(hash.getSubtitle())) {
                    item.subtitles = new ArrayList<>();
                    item.subtitles.addAll(hash.getSubtitle());
                }

                // A discount of type wizard gets the same icon as the separate wizard row built
                // below.
                if ("wizard".equals(hash.getType())) {
                    item.iconRes = IconUtils.getIcon(2105).iconId;
                }

                section.items.add(item);
            }
        }

        //wizard discount
        WizardInfo wizardInfo = booking.wizardInfo;
        // The wizard row is added only for a positive amount, and its label embeds the formatted
        // percentage.
        if (wizardInfo != null && wizardInfo.amount > 0.0) {

            item = new PriceItem();

            String percentageOff = StringUtils4.formatPercentage(booking.wizardInfo.percentage);
            item.label = ResourceUtils.getFormattedString(R.string.wizard_off, percentageOff);

            item.value = booking.wizardInfo.displayAmount;
            if (StringUtils4.isEmpty(item.value)) {

                item.value = "- " + StringUtils4.formatPrice(booking.currencySymbol, booking.wizardInfo.amount);
            }

            item.iconRes = IconUtils.getIcon(2105).iconId;
            section.items.add(item);
        }
        return section;
    }


    /**
     * Only for exclusive booking
     */
    public static PriceSection buildTaxSection(String displayText, double amount, String currencySymbol) {

        // Builds a single untitled row. displayText wins when it is non-empty; otherwise amount is
        // formatted with the given symbol.
        PriceSection section = new PriceSection();
        section.items = new ArrayList<>();

        //tax
        PriceItem item = new PriceItem();
        item.label = ResourceUtils.getString(R.string.tax);
        item.value = displayText;
        if (StringUtils4.isEmpty(item.value)) {
            item.value = StringUtils4.formatPrice(currencySymbol, amount);
        }
        section.items.add(item);
        return section;
    }

    //Sub services list
    public static PriceSection buildServiceSection(List<PaymentsHash> extraPayments,
                                                   String currencySymbol) {

        // Builds one row per extra payment, in list order. The caller passes only non-empty lists.
        // Unlike payments, the fallback values here carry no "- " prefix.
        PriceSection section = new PriceSection();
        section.items = new ArrayList<>();

        for (PaymentsHash paymentsHash : extraPayments) {

            PriceItem extraPersonItem = new PriceItem();
            extraPersonItem.label = paymentsHash.name;
            extraPersonItem.value = paymentsHash.displayAmount;

            if (StringUtils4.isEmpty(extraPersonItem.value)) {
                extraPersonItem.value = StringUtils4.formatPrice(currencySymbol, paymentsHash.amount);
            }
            section.items.add(extraPersonItem);
        }
        return section;
    }

    public static PriceSection buildPrepayDiscountSection(Booking booking, Context context) {

        // Returns null unless the booking has a pending payment.
        if (!BookingUtils.hasPendingPayment(booking)) {
            return null;
        }
        booking.percentageDiscount();
        // The discount is the payable amount minus the prepaid payable amount. For example, 1000
        // and 900 give 100, which is shown as "- " plus the formatted 100 when there is no display
        // string.
        double discount = booking.payableAmount - booking.payableAmountPrepaid;

        PriceSection section = new PriceSection();
        section.type = TYPE_PREPAY_DISCOUNT;
        section.items = new ArrayList<>();

        PriceItem item = new PriceItem();
        item.label = context.getString(R.string.prepay_discount);

        item.value = booking.displayPrepaidDiscount;
        if (StringUtils4.isEmpty(item.value)) {

            String currency = booking.currencySymbol;
            item.value = "- " + StringUtils4.formatPrice(currency, discount);
        }
        section.items.add(item);
        return section;
    }

    /**
     * Returns null when there are no payments. Each payment becomes a row with an optional date
     * subtitle and a value whose fallback carries a leading "- ".
     */
    public static PriceSection buildPaymentsSection(Booking booking, Context context) {

        if (AppUtils2.isNullOrEmptyCollection(booking.paymentHashList)) {
            return null;
        }

        PriceSection section = new PriceSection();
        section.title = context.getString(R.string.payments);

        section.items = new ArrayList<>();

        List<PaymentsHash> list = booking.paymentHashList;
        if (list != null) {
            for (PaymentsHash value : list) {

                PriceItem item = new PriceItem();
                item.label = value.name;

                try {
                    if (!TextUtils.isEmpty(value.paymentDate)) {

                        // The 'T' separator is replaced with a space so the string matches the
                        // pattern yyyy-MM-dd HH:mm:ss.SSSZ. Any exception is logged and the row is
                        // left without a date subtitle.
                        String date = value.paymentDate.replace("T", " ");
                        String dateVal = DateUtils.convertDateFormat(date,
                                "yyyy-MM-dd HH:mm:ss.SSSZ", "dd MMM, yyyy");

                        if (!TextUtils.isEmpty(dateVal)) {
                            item.subtitles = new ArrayList<>();
                            item.subtitles.add(dateVal);
                        }
                    }
                } catch (Exception e) {
                    Logger2.instance.logException(e);
                }

                item.value = value.displayAmount;
                if (StringUtils4.isEmpty(item.value)) {
                    String currencySymbol = booking.currencySymbol;
                    item.value = "- " + StringUtils4.formatPrice(currencySymbol, value.amount);
                }
                section.items.add(item);
            }
        }

        return section;
    }

    /**
     * Returns null when there is no refund info or the refund list is empty. Otherwise it returns
     * a single row labelled with the refund status.
     */
    public static PriceSection buildRefundsSection(Booking booking, Context context, boolean isNewApi) {

        if (booking.refundInfo == null ||
                AppUtils2.isNullOrEmptyCollection(booking.refundInfo.refunds)) {
            return null;
        }

        PriceSection section = new PriceSection();
        section.type = TYPE_REFUNDS;
        section.items = new ArrayList<>();

        PriceItem item = new PriceItem();

        item.label = booking.refundInfo.getStatus();
        item.subtitles = new ArrayList<>();

        // section.color holds the resolved colour int, not the resource id: green when the refund
        // is processed and orange otherwise.
        int color = booking.refundInfo.isProcessed() ? R.color.selector_green : R.color.orange_color;
        section.color = ContextCompat.getColor(context, color);

        int total = 0;
        int totalOyoWallet = 0;

        for (Refund refund : booking.refundInfo.refunds) {

            // Like the wallet cancellation charge, the wallet refund is summed, so every
            // "oyo money" refund counts toward the total.
            if (refund.source.toLowerCase().contains("oyo money")) {

                totalOyoWallet += refund.amount;
            } else {
                total += refund.amount;
            }

            // Each refund adds exactly one subtitle, and isNewApi chooses which refund text is
            // used for it.
            if (isNewApi) {

                item.subtitles.add(refund.description);
            } else {

                item.subtitles.add(refund.message);
            }
        }

        // The total is always formatted locally and no server display string is consulted. For
        // example, a wallet refund of 20 plus other refunds of 80 shows 100.
        String displayTotal = StringUtils4.formatIntegerPrice(booking.currencySymbol, totalOyoWallet + total);

        item.value = displayTotal;

        section.items.add(item);
        return section;
    }

    /**
     * Inflates the price details sheet and fills its items container with the sections from
     * buildPriceSections. It then sets up the payable footer and shows the dialog. The footer
     * views are looked up before the loop but filled only after all sections have been added.
     */
    public static void showPriceDetailsDialog(BaseActivity context, Booking booking,
                                              boolean isPrepayEnabled) {

        final RoundedBottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        int viewId = R.layout.booking_payment_details_layout;
        ViewGroup bottomSheet = (ViewGroup) inflater.inflate(viewId, null, false);

        OyoToolbar toolbar = (OyoToolbar) bottomSheet.findViewById(R.id.oyo_toolbar);

        LinearLayout containerlayout = (LinearLayout) bottomSheet.findViewById(R.id.items_container);
        TextView finalPriceTextView = (BaseTextView) bottomSheet.findViewById(R.id.final_amount);
        TextView finalPriceTagView = (BaseTextView) bottomSheet.findViewById(R.id.final_amount_tag);
        ViewGroup finalAmountContainer = (ViewGroup) bottomSheet.findViewById(R.id.final_amount_container);

        toolbar.updateNavigationIcon(true);
        // Tapping the toolbar's navigation icon only dismisses the dialog.
        toolbar.setNavigationClickListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mBottomSheetDialog.dismiss();
            }
        });
        toolbar.setTitle(context.getString(R.string.pricing_details));

        // One 16dp value is used both as the horizontal padding of every row and as the vertical
        // gap between blocks.
        int padding = AppUtils2.dpToPx(16f);
        int margin = AppUtils2.dpToPx(16f);

//region payment plugin items

        List<PriceSection> priceSections = buildPriceSections(booking, context, isPrepayEnabled);

        for (int i = 0; i < priceSections.size(); i++) {

            PriceSection section = priceSections.get(i);
            String type = section.type;

            // Only titled sections, which here are bills and payments, get a header. An untitled
            // section instead gives its first row a top margin.
            if (!TextUtils.isEmpty(section.title)) {

                TextView sectionHeaderView = createSubTitleView(context,
                        R.style.PaymentDialogHeaderItem);
                sectionHeaderView.setText(section.title);
                sectionHeaderView.setPadding(padding, 0, padding, 0);

                LinearLayout.LayoutParams layoutParams = createMarginParams(margin, margin);
                containerlayout.addView(sectionHeaderView, layoutParams);
            }

            int itemPosition = 0;
            for (PriceItem priceItem : section.items) {

                //region init plugin title and values
                View itemRow = inflater.inflate(R.layout.plugin_price_deatils_dialog_items_title, null);
                itemRow.setPadding(padding, 0, padding, 0);

                TextView titleView = (TextView) itemRow.findViewById(com.moengage.R.id.title);
                // Cancellation rows get bold titles. Refund rows get bold titles tinted with
                // section.color. Every other type keeps the style from the layout.
                if (TYPE_CANCELLATION_CHARGES.equals(type)) {
                    titleView.setTypeface(null, Typeface.BOLD);
                } else if (TYPE_REFUNDS.equals(type)) {
                    titleView.setTypeface(null, Typeface.BOLD);
                    titleView.setTextColor(section.color);
                }
                titleView.setText(priceItem.label);

                TextView priceTextView = (TextView) itemRow.findViewById(R.id.title_amount);
                priceTextView.setText(String.valueOf(priceItem.value));

                // The icon is shown only when iconRes is positive. Zero, the default for rows
                // without an icon, leaves the icon view as the layout defines it.
                if (priceItem.iconRes > 0) {
                    AppCompatImageView iconView = (AppCompatImageView) itemRow.findViewById(com.moengage.R.id.icon);
                    iconView.setImageResource(priceItem.iconRes);
                    iconView.setVisibility(View.VISIBLE);
                }

                if (TYPE_FINAL_AMOUNT.equals(type)) {
                    priceTextView.setTextColor(AppUtils2.getCompatColor(context, R.color.selector_green));
                }

                int topMargin = 0;
                // canShowBottom is true when the item has no subtitles; in that case the row
                // itself takes the bottom margin. Otherwise only the last subtitle takes it. For
                // example, a row with two subtitles gets margins 0, 0 and then 16dp below the
                // second subtitle.
                boolean canShowBottom = AppUtils2.isNullOrEmptyCollection(priceItem.subtitles);
                if (TextUtils.isEmpty(section.title) && itemPosition == 0) {
                    topMargin = margin;
                }

                LinearLayout.LayoutParams marginParams = createMarginParams(topMargin,
                        !canShowBottom ? 0 : margin);
                containerlayout.addView(itemRow, marginParams);

                itemPosition++;
                //endregion

                //region subtitles
                if (!AppUtils2.isNullOrEmptyCollection(priceItem.subtitles)) {
                    int count = 0;
                    for (String subtitle : priceItem.subtitles) {
                        TextView subtitleTextView = createSubTitleView(context,
                                R.style.PaymentDialogItemSubTitle);
                        subtitleTextView.setPadding(padding, 0, padding, 0);
                        subtitleTextView.setText(subtitle);

                        LinearLayout.LayoutParams subtitleParams = createMarginParams(0,
                                (count == (priceItem.subtitles.size() - 1)) ? margin : 0);

                        containerlayout.addView(subtitleTextView, subtitleParams);
                        count++;
                    }
                }
                //endregion
            }

            //add horizontal divider line after each section
            View divider = new View(context);
            divider.setBackgroundResource(R.drawable.divider_black_6);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1,
                    AppUtils2.dpToPx(1f));
            divider.setLayoutParams(dividerParams);

            containerlayout.addView(divider);

        }

//endregion

        int bookingState = 3;
        // The payable footer is hidden when statusKey equals 3 and shown otherwise. It falls back
        // to the formatted prepay amount, and its label reads as an amount being paid when the
        // booking id is 0 or as a balance otherwise.
        if (bookingState != booking.statusKey) {

            finalAmountContainer.setVisibility(View.VISIBLE);
            String finalAmount = booking.displayPayableAmount;
            if (StringUtils4.isEmpty(finalAmount)) {
                finalAmount = StringUtils4.formatPayablePrice(booking.currencySymbol, booking.getPrePayAmount());
            }
            finalPriceTextView.setText(finalAmount);

            int resId = booking.id == 0 ?
                    R.string.amount_being_paid : R.string.balance_amount;
            finalPriceTagView.setText(context.getString(resId));
        } else {
            finalAmountContainer.setVisibility(View.GONE);
        }

        mBottomSheetDialog.setContentView(bottomSheet);
        mBottomSheetDialog.show();
    }

    public static LinearLayout.LayoutParams createMarginParams(int marginTop, int marginBottom) {

        // The width matches the parent (-1) and the height wraps its content (-2). Only the top
        // and bottom margins are set.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, marginTop, 0, marginBottom);
        return layoutParams;
    }

    public static TextView createSubTitleView(Context context, int styleId) {

        // Applies the text appearance given by styleId. The caller sets the padding and the text.
        OyoTextView subTitleTextView = new OyoTextView(context);
        subTitleTextView.setTextAppearance(context, styleId);
        return subTitleTextView;
    }

    // a single price row
    public static class PriceItem {

        /**
         * Text shown on the left of the row.
         */
        public String label;
        /**
         * Display string shown on the right of the row.
         */
        public String value;
        /**
         * When this is null or empty, the row itself takes the bottom margin.
         */
        public List<String> subtitles;
        /**
         * Drawable resource id for the icon; 0 means no icon is set.
         */
        public int iconRes;
    }

    // a group of price rows
    public static class PriceSection {

        /**
         * A non-empty title adds a header and removes the top margin from the first row.
         */
        public String title;
        public List<PriceItem> items;
        /**
         * One of the TYPE_ tags, or null for default styling.
         */
        public String type;
        /**
         * Resolved colour int, used only to tint refund titles.
         */
        public int color;

    }
}
