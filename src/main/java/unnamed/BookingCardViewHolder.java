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

    public final BookingAdapter.BookingCardListener listener2;
    public final Lazy<BookingCardBinding> bindingLazy;
    public final Context context;
    public final OyoTextView shiftingButton;
    public String shiftingUrl;
    public final SpannableStringBuilder bookAgainText;

    private static final class BindingFactory extends Lambda<BookingCardBinding> implements Function0<BookingCardBinding> {

        private final View view;

        @Override
        public final BookingCardBinding invoke() {
            BookingCardBinding binding = BookingCardBinding.bind(view);
            Intrinsics.checkNotNull(binding);
            return binding;
        }

        BindingFactory(View view) {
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
        View findViewById = getBinding().shiftingButtonContainer.findViewById(R.id.booking_shifting_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "binding.bookingShiftingB\u2026.booking_shifting_button)");
        this.shiftingButton = (OyoTextView) findViewById;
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

        binding.shiftingButtonContainer.setOnClickListener(this);
        binding.bookAgainButton.setOnClickListener(this);
        binding.oyoAssistButton.setOnClickListener(this);
        binding.paymentButton.setOnClickListener(this);
        binding.checkRefundButton.setOnClickListener(this);

        itemView.setOnClickListener(this);

        AppUtils2.loadStateAnimator(itemView, R.animator.hotel_card_state_list_animator);
    }

    public final BookingCardBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    public final void bindOperationalState(BookingCardBinding u,
                                           BookingRoomItem bookingRoomItem) {

        ViewExtensionsKt.setVisible(u.notOperationalText, bookingRoomItem.isHotelInactive);

        if (!bookingRoomItem.isHotelInactive) {
            u.bookAgainButton.setText(this.bookAgainText);
            return;
        }

        u.bookAgainButton.setText(ResourceUtils.getString(R.string.view_neighbouring_oyos));
        u.notOperationalText.setText(ResourceUtils.getString(R.string.not_operational_anymore));


    }

    public final void bindCheckInInfo(BookingCardBinding u, BookingRoomItem bookingRoomItem) {
        u.checkInButton.setText(DrawableUtils.buildIconText(bookingRoomItem.roomNumberText,
                ResourceUtils.getString(R.string.icon_check_in),
                ResourceUtils.getColor(R.color.black_with_opacity_87),
                AppUtils2.dpToPx(22.0F),
                0));

        ViewExtensionsKt.setVisible(u.checkInButton, bookingRoomItem.showRoomNumber);

        ViewExtensionsKt.setVisible(u.bookAgainButton, bookingRoomItem.showBookAgain);
        ViewExtensionsKt.setVisible(u.oyoAssistButton, bookingRoomItem.showNeedHelp);
        ViewExtensionsKt.setVisible(u.actionsContainer, (bookingRoomItem.showNeedHelp ||
                bookingRoomItem.showRoomNumber || bookingRoomItem.showBookAgain)
                && u.shiftingButtonContainer.getVisibility() != View.VISIBLE);
    }

    public final void bindPaymentState(BookingCardBinding u,
                                       BookingRoomItem bookingRoomItem) {

        if (bookingRoomItem.showPayment) {
            u.statusTitle.setText(bookingRoomItem.discountLabel);
            u.statusSubtitle.setText(bookingRoomItem.discountText);
            String amountText = bookingRoomItem.amountText;
            boolean isAmountBlank = true;
            if (amountText != null && !StringUtils.isBlank(amountText)) {
                isAmountBlank = false;
            }
            if (!isAmountBlank) {
                u.amountLabel.setText(bookingRoomItem.amountLabel);
                u.amountValue.setText(bookingRoomItem.amountText);
                u.amountContainer.setVisibility(View.VISIBLE);
            } else {
                u.amountContainer.setVisibility(View.GONE);
            }
            u.paymentButton.setText(bookingRoomItem.payButtonText);
            u.statusContainer.setVisibility(View.VISIBLE);
            return;
        }
        if (!bookingRoomItem.showRefund) {
            u.statusContainer.setVisibility(View.GONE);
            return;
        }
        u.statusTitle.setText(bookingRoomItem.refundLabel);
        u.statusSubtitle.setText(bookingRoomItem.refundAmountText);
        if (bookingRoomItem.showRefundButton) {
            u.checkRefundButton.setText(bookingRoomItem.refundButtonText);
        }
        u.statusContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View getItemView() {
        return getBinding().bookingCardContent;
    }

    public final void bindShiftingInfo(BookingCardBinding u,
                                       HotelShiftingInfo hotelShiftingInfo) {

        if (hotelShiftingInfo == null ||
                StringUtils4.isEmpty(hotelShiftingInfo.getShiftingUrl())) {

            u.actionsContainer.setVisibility(View.VISIBLE);
            u.shiftingButtonContainer.setVisibility(View.GONE);

        } else {
            this.shiftingButton.setText(hotelShiftingInfo.getShiftingButtonInfo().getText());
            u.shiftingButtonContainer.setVisibility(View.VISIBLE);
            u.actionsContainer.setVisibility(View.GONE);
        }
    }

    public final void bindHotelDetails(BookingCardBinding u, BookingRoomItem bookingRoomItem) {
        ImageRequestBuilder.with(this.context).url(UrlImageView.toSizedUrl(bookingRoomItem.hotelImage, "small")).placeholder(R.drawable.image_placeholder).setFadeEnabled(true).cornerRadius(4).imageView(u.hotelImage).into();

        u.hotelName.setText(bookingRoomItem.hotelName);
        // The stay line (stay_info_text) shows the dates and guests; the city line (city_text) the booking's city.
        u.stayDuration.setText(bookingRoomItem.guestSummary);
        u.guestInfo.setText(bookingRoomItem.city);
        u.bookingStatus.setText(bookingRoomItem.statusTag);

        bindOperationalState(u, bookingRoomItem);
        bindPaymentState(u, bookingRoomItem);
        bindShiftingInfo(u, bookingRoomItem.shiftingInfo);
        bindCheckInInfo(u, bookingRoomItem);
    }

    @Override
    public void bind(BookingRoomItem item) {
        if (item != null) {
            HotelShiftingInfo hotelShiftingInfo = item.shiftingInfo;
            this.shiftingUrl = hotelShiftingInfo == null ? null : hotelShiftingInfo.getShiftingUrl();
            bindHotelDetails(getBinding(), item);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        super.onClick(v);
        switch (v.getId()) {
            case R.id.booking_shifting_button_container:
                String shiftingUrl = this.shiftingUrl;
                if (shiftingUrl != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    String basicAuth = ApiHeaders.getAccessToken();
                    Intrinsics.checkNotNullExpressionValue(basicAuth, "getBasicAuth()");
                    hashMap.put("access_token", basicAuth);
                    hashMap.put("User-Agent", "mobile");
                    AppUtils2.openWebView(v.getContext(), shiftingUrl, true, hashMap, false);
                    return;
                }
                return;
            case R.id.check_refund_button:
                BookingAdapter.BookingCardListener refundListener = this.listener2;
                if (refundListener == null) {
                    return;
                }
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
