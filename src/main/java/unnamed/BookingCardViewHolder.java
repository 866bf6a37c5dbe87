/*
 * Binds one BookingRoomItem into a booking list card and routes the card's button taps. bind
 * stores the item's shifting URL, then bindHotelDetails fills the image and texts and calls four
 * sub-binders in a fixed order: operational state, payment or refund status, shifting info, then
 * check-in actions. The order matters because bindCheckInInfo reads the shifting container's
 * visibility that bindShiftingInfo has just set. The view binding is created lazily from the item
 * view on the first getBinding call, which the constructor makes. onClick lets the parent handle
 * every tap first, then by view id either opens the stored shifting URL in a web view or passes
 * the adapter position to the card listener.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.HashMap;

public final class BookingCardViewHolder extends ClickableBookingViewHolder {

    /**
     * May be null; every click case checks it first, so a card built without a card listener
     * ignores the refund, payment, book again and assist taps.
     */
    public final BookingAdapter.BookingCardListener listener2;
    /**
     * Resolved on the first getValue, inside the constructor; every later getBinding returns that
     * same binding of the item view.
     */
    public final Lazy<BookingCardBinding> bindingLazy;
    public final Context context;
    public final OyoTextView shiftingButton;
    /**
     * Rewritten on each non-null bind from the item's shifting info, null when there is none;
     * onClick reads it, so a shifting tap opens the URL of the item bound last.
     */
    public String shiftingUrl;
    /**
     * Kept so bindOperationalState can put the default label back when a reused card that showed
     * the inactive-hotel label is bound to an active hotel.
     */
    public final SpannableStringBuilder bookAgainText;

    /**
     * Function0 passed to LazyKt.lazy; invoke binds the held view and throws if the binding comes
     * back null.
     */
    private static final class BindingFactory extends Lambda<BookingCardBinding> implements Function0<BookingCardBinding> {

        private final View view;

        @Override
        public final BookingCardBinding invoke() {
            BookingCardBinding binding = BookingCardBinding.bind(view);
            Intrinsics.checkNotNull(binding);
            return binding;
        }

        BindingFactory(View view) {
            // Arity 0, matching Function0's empty argument list.
            super(0);
            this.view = view;
        }
    }

    public BookingCardViewHolder(View itemView, BaseRecyclerAdapter.BookingItemListener listener, BookingAdapter.BookingCardListener cardListener) {
        super(itemView, listener);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.listener2 = cardListener;
        this.context = itemView.getContext();
        this.bindingLazy = LazyKt.lazy(new BindingFactory(itemView));
        // Throws through the null check if the container has no booking_shifting_button child, so
        // the layout must place that button inside shiftingButtonContainer.
        View shiftingButtonView = getBinding().shiftingButtonContainer.findViewById(R.id.booking_shifting_button);
        Intrinsics.checkNotNullExpressionValue(shiftingButtonView, "binding.bookingShiftingB\u2026.booking_shifting_button)");
        this.shiftingButton = (OyoTextView) shiftingButtonView;
        // The leading space separates the icon glyph from the label; the icon is drawn 18dp in the
        // primary color, the same as the assist button below.
        SpannableStringBuilder bookAgain = DrawableUtils.buildIconText(" " +
                ResourceUtils.getString(R.string.book_again), ResourceUtils.getString(R.string.icon_book_again),
                ResourceUtils.getColor(R.color.colorPrimary), AppUtils2.dpToPx(18.0F), 0);
        this.bookAgainText = bookAgain;

        BookingCardBinding binding = getBinding();
        binding.amountValue.resetTypeface();

        binding.bookAgainButton.setText(bookAgain);
        binding.oyoAssistButton.setText(DrawableUtils.buildIconText(" " +
                ResourceUtils.getString(R.string.oyo_assist_label),
                ResourceUtils.getString(R.string.icon_questions),
                ResourceUtils.getColor(R.color.colorPrimary),
                AppUtils2.dpToPx(18.0F), 0));

        // Every button points at this holder; onClick tells them apart by view id.
        binding.shiftingButtonContainer.setOnClickListener(this);
        binding.bookAgainButton.setOnClickListener(this);
        binding.oyoAssistButton.setOnClickListener(this);
        binding.paymentButton.setOnClickListener(this);
        binding.checkRefundButton.setOnClickListener(this);

        // Taps on the card root also reach onClick, where super.onClick runs before the id switch.
        itemView.setOnClickListener(this);

        AppUtils2.loadStateAnimator(itemView, R.animator.hotel_card_state_list_animator);
    }

    public final BookingCardBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    public final void bindOperationalState(BookingCardBinding binding,
                                           BookingRoomItem bookingRoomItem) {

        ViewExtensionsKt.setVisible(binding.notOperationalText, bookingRoomItem.isHotelInactive);

        // Cards are reused, so the active branch must restore the book-again label that an earlier
        // inactive hotel may have replaced.
        if (!bookingRoomItem.isHotelInactive) {
            binding.bookAgainButton.setText(this.bookAgainText);
            return;
        }

        // For an inactive hotel the book-again button is relabelled to view neighbouring hotels,
        // and the not-operational text made visible above gets its message.
        binding.bookAgainButton.setText(ResourceUtils.getString(R.string.view_neighbouring_oyos));
        binding.notOperationalText.setText(ResourceUtils.getString(R.string.not_operational_anymore));


    }

    public final void bindCheckInInfo(BookingCardBinding binding, BookingRoomItem bookingRoomItem) {
        // The room number text is shown with a check-in icon at 22dp, larger than the 18dp action
        // icons.
        binding.checkInButton.setText(DrawableUtils.buildIconText(bookingRoomItem.roomNumberText,
                ResourceUtils.getString(R.string.icon_check_in),
                ResourceUtils.getColor(R.color.black_with_opacity_87),
                AppUtils2.dpToPx(22.0F),
                0));

        ViewExtensionsKt.setVisible(binding.checkInButton, bookingRoomItem.showRoomNumber);

        ViewExtensionsKt.setVisible(binding.bookAgainButton, bookingRoomItem.showBookAgain);
        ViewExtensionsKt.setVisible(binding.oyoAssistButton, bookingRoomItem.showNeedHelp);
        // Shown only when at least one of the three actions is on and the shifting container is
        // not visible; for example showBookAgain true with a visible shifting button leaves it
        // hidden. This overrides the VISIBLE that bindShiftingInfo sets when there is no shifting
        // info.
        ViewExtensionsKt.setVisible(binding.actionsContainer, (bookingRoomItem.showNeedHelp ||
                bookingRoomItem.showRoomNumber || bookingRoomItem.showBookAgain)
                && binding.shiftingButtonContainer.getVisibility() != View.VISIBLE);
    }

    public final void bindPaymentState(BookingCardBinding binding,
                                       BookingRoomItem bookingRoomItem) {

        // Payment wins over refund: when showPayment is set, the refund fields are never read for
        // this card.
        if (bookingRoomItem.showPayment) {
            binding.statusTitle.setText(bookingRoomItem.discountLabel);
            binding.statusSubtitle.setText(bookingRoomItem.discountText);
            String amountText = bookingRoomItem.amountText;
            // The amount counts as blank when it is null or StringUtils.isBlank says so; for
            // example "  " hides amountContainer, while "500" shows it with its label.
            boolean isAmountBlank = true;
            if (amountText != null && !StringUtils.isBlank(amountText)) {
                isAmountBlank = false;
            }
            if (!isAmountBlank) {
                binding.amountLabel.setText(bookingRoomItem.amountLabel);
                binding.amountValue.setText(bookingRoomItem.amountText);
                binding.amountContainer.setVisibility(View.VISIBLE);
            } else {
                binding.amountContainer.setVisibility(View.GONE);
            }
            binding.paymentButton.setText(bookingRoomItem.payButtonText);
            binding.statusContainer.setVisibility(View.VISIBLE);
            return;
        }
        // With neither payment nor refund the whole status block is hidden.
        if (!bookingRoomItem.showRefund) {
            binding.statusContainer.setVisibility(View.GONE);
            return;
        }
        binding.statusTitle.setText(bookingRoomItem.refundLabel);
        binding.statusSubtitle.setText(bookingRoomItem.refundAmountText);
        // Only the text is set here; the refund button's visibility is not changed by this method.
        if (bookingRoomItem.showRefundButton) {
            binding.checkRefundButton.setText(bookingRoomItem.refundButtonText);
        }
        binding.statusContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View getItemView() {
        // Returns the bookingCardContent child, not the root item view.
        return getBinding().bookingCardContent;
    }

    public final void bindShiftingInfo(BookingCardBinding binding,
                                       HotelShiftingInfo hotelShiftingInfo) {

        // The shifting button shows only when the info is non-null and its URL is non-empty;
        // otherwise the actions container is made visible and the shifting container hidden.
        if (hotelShiftingInfo == null ||
                StringUtils4.isEmpty(hotelShiftingInfo.getShiftingUrl())) {

            binding.actionsContainer.setVisibility(View.VISIBLE);
            binding.shiftingButtonContainer.setVisibility(View.GONE);

        } else {
            this.shiftingButton.setText(hotelShiftingInfo.getShiftingButtonInfo().getText());
            binding.shiftingButtonContainer.setVisibility(View.VISIBLE);
            binding.actionsContainer.setVisibility(View.GONE);
        }
    }

    public final void bindHotelDetails(BookingCardBinding binding, BookingRoomItem bookingRoomItem) {
        // Loads the "small" size variant of the hotel image with a placeholder, fade-in and corner
        // radius 4.
        ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(bookingRoomItem.hotelImage, "small")).placeholder(R.drawable.image_placeholder).setFadeEnabled(true).cornerRadius(4).imageView(binding.hotelImage).into();

        binding.hotelName.setText(bookingRoomItem.hotelName);
        // The stay line (stay_info_text) shows the dates and guests; the city line (city_text) the booking's city.
        binding.stayDuration.setText(bookingRoomItem.guestSummary);
        binding.guestInfo.setText(bookingRoomItem.city);
        binding.bookingStatus.setText(bookingRoomItem.statusTag);

        // Shifting must be bound before check-in info, since bindCheckInInfo reads the shifting
        // container's visibility.
        bindOperationalState(binding, bookingRoomItem);
        bindPaymentState(binding, bookingRoomItem);
        bindShiftingInfo(binding, bookingRoomItem.shiftingInfo);
        bindCheckInInfo(binding, bookingRoomItem);
    }

    @Override
    public void bind(BookingRoomItem item) {
        // A null item leaves every view as it was last bound, including shiftingUrl.
        if (item != null) {
            HotelShiftingInfo hotelShiftingInfo = item.shiftingInfo;
            // Taken from the same info object that bindShiftingInfo checks, so the stored URL
            // matches the button that is shown.
            this.shiftingUrl = hotelShiftingInfo == null ? null : hotelShiftingInfo.getShiftingUrl();
            bindHotelDetails(getBinding(), item);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The parent's handling runs first for every tap, including taps on the card root.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.booking_shifting_button_container:
                String shiftingUrl = this.shiftingUrl;
                // Without a URL the tap does nothing.
                if (shiftingUrl != null) {
                    // The web view is opened with two headers: the access token from ApiHeaders
                    // under "access_token" and "User-Agent" set to "mobile".
                    HashMap<String, String> headers = new HashMap<>();
                    String basicAuth = ApiHeaders.getAccessToken();
                    Intrinsics.checkNotNullExpressionValue(basicAuth, "getBasicAuth()");
                    headers.put("access_token", basicAuth);
                    headers.put("User-Agent", "mobile");
                    AppUtils2.openWebView(v.getContext(), shiftingUrl, true, headers, false);
                    return;
                }
                return;
            case R.id.check_refund_button:
                BookingAdapter.BookingCardListener refundListener = this.listener2;
                if (refundListener == null) {
                    return;
                }
                // The current adapter position lets the listener look up which booking was tapped.
                refundListener.onCheckRefundClicked(getAdapterPosition());
                return;
            case R.id.payment_button:
                BookingAdapter.BookingCardListener paymentListener = this.listener2;
                if (paymentListener == null) {
                    return;
                }
                paymentListener.onPaymentClicked(getAdapterPosition());
                return;
            case R.id.tv_book_again:
                BookingAdapter.BookingCardListener bookAgainListener = this.listener2;
                if (bookAgainListener == null) {
                    return;
                }
                bookAgainListener.onBookAgainClicked(getAdapterPosition());
                return;
            case R.id.tv_oyo_assist:
                BookingAdapter.BookingCardListener assistListener = this.listener2;
                if (assistListener == null) {
                    return;
                }
                assistListener.onOyoAssistClicked(getAdapterPosition());
                return;
            default:
                return;
        }
    }
}
