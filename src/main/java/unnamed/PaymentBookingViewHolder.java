/*
 * Binds one booking summary card on a payment page: hotel header, a row of stay tags, stay details
 * and the payable total. bindItem is the entry point; only the item with id 10001 shows the footer
 * and is cast to PaymentBookingDataVM, which then flows through bindHotel, bindStayDetails and
 * bindTotal. The header's toggle icon expands or collapses a details section, swapping the tag row
 * for the address line and reporting each change through the helper built from the analytics host.
 * Several texts are composed in a different order when the AnimationHelper reports right-to-left
 * layout.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class PaymentBookingViewHolder extends PaymentPageViewHolder {

    /**
     * Tracking helper for expand, collapse and details taps; created per holder from the analytics
     * host.
     */
    public final PaymentBookingHelper helper;
    public final OptionSelectionListener callback;
    /**
     * Queried only for isRtl to choose the order of composed texts.
     */
    public final AnimationHelper textHelper;

    public PaymentBookingInfoViewBinding binding;

    public PaymentBookingViewHolder(View itemView, OptionSelectionListener callback, AnalyticsHost analyticsHost) {
        super(itemView);
        this.callback = callback;
        // Binds the existing item view, so the layout must contain every view that
        // PaymentBookingInfoViewBinding expects.
        PaymentBookingInfoViewBinding viewBinding = PaymentBookingInfoViewBinding.bind(itemView);
        this.binding = viewBinding;
        helper = new PaymentBookingHelper(analyticsHost);
        textHelper = new AnimationHelper();
    }

    /**
     * Reads isExpanded to pick the direction. Collapsing rotates the icon from 180 back to 0
     * degrees, shows the tag row and hides the address; expanding does the reverse, after first
     * preparing the footer card and asking it to take focus from touch.
     */
    public static final void onToggleClicked(PaymentBookingInfoViewBinding viewBinding,
            PaymentBookingViewHolder holder, View v) {
        if (viewBinding.expandView.isExpanded()) {
            viewBinding.footerCard.clearFocus();
            ObjectAnimator.ofFloat(viewBinding.primaryIcon, View.ROTATION, 180.0F, 0.0F).start();
            viewBinding.expandView.collapse();
            ViewExtensionsKt.setVisible(viewBinding.tagsLayout, true);
            ViewExtensionsKt.setVisible(viewBinding.textTenth, false);
            holder.helper.trackCollapse();
        } else {
            viewBinding.footerCard.setFocusableInTouchMode(true);
            viewBinding.footerCard.setFocusable(false);
            viewBinding.footerCard.requestFocusFromTouch();
            ObjectAnimator.ofFloat(viewBinding.primaryIcon, View.ROTATION, 0.0F, 180.0F).start();
            viewBinding.expandView.expand();
            ViewExtensionsKt.setVisible(viewBinding.tagsLayout, false);
            ViewExtensionsKt.setVisible(viewBinding.textTenth, true);
            holder.helper.trackExpand();
        }
    }

    /**
     * Shapes a divider 1 dp wide and 16 dp tall with 5 dp horizontal padding and a grey fill, then
     * requests layout so the new size takes effect.
     */
    public static final void stylePipeView(View pipeView) {
        pipeView.getLayoutParams().height = AppUtils2.dpToPx(16.0F);
        pipeView.getLayoutParams().width = AppUtils2.dpToPx(1.0F);
        pipeView.setPadding(
                AppUtils2.dpToPx(5.0F),
                0, AppUtils2.dpToPx(5.0F),
                0);
        pipeView.requestLayout();
        pipeView.setBackgroundColor(ResourceUtils.getColor(R.color.background_grey));
    }

    /**
     * The callback may be null, but the details tap is tracked either way.
     */
    public static final void onDetailsClicked(PaymentBookingViewHolder holder, View v) {
        OptionSelectionListener listener = holder.callback;
        if (listener != null) {
            listener.onBookingDetailsClicked();
        }
        holder.helper.trackDetailsTap();
    }

    /**
     * Loads the hotel image with a placeholder, fills the name and address, rebuilds the tag row
     * and sets the toggle listener; the lambda captures this binding so the toggle works on the
     * same views.
     */
    public final void bindHotel(PaymentBookingDataVM info) {
        PaymentBookingInfoViewBinding binding = this.binding;
        ImageRequestBuilder.with(itemView.getContext()).url(info.hotelImage)
                .placeholderRes(R.drawable.img_hotel_placeholder).preload(true).cropToFit(true)
                .imageView(binding.imageView).into();
        binding.captionText.setText(info.hotelName);
        binding.textTenth.setText(info.hotelAddress);
        this.bindGuestRoomSummary(info);
        binding.primaryIcon.setOnClickListener((v) -> {
            onToggleClicked(binding, this, v);
        });
    }

    /**
     * Focus is cleared from the footer card after all binding so a rebind does not leave it
     * focused from an earlier expand.
     */
    public final void bindBooking(PaymentBookingDataVM item) {
        bindHotel(item);
        bindStayDetails(item);
        bindTotal(item);
        binding.footerCard.clearFocus();
    }

    /**
     * Creates fresh views on every bind and adds them to tagsLayout after removeAllViews, so
     * rebinding replaces the row instead of stacking duplicates. The first view shows slot text
     * joined with check-in, a null check-in counting as empty.
     */
    public final void bindGuestRoomSummary(PaymentBookingDataVM item) {
        PaymentBookingDataVM info = item;
        OyoTextView nightsView = new OyoTextView(
                this.itemView.getContext());
        String slotText = info.slotText;
        String checkin = info.checkin;
        nightsView.setText(BooleanUtils.concat(slotText, checkin == null ? "" : checkin));
        nightsView.setGravity(17);
        nightsView.setTextSize(12.0F);
        nightsView.setPadding(0, 0, AppUtils2.dpToPx(5.0F), 0);
        nightsView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
        OyoTextView checkoutView = new OyoTextView(this.itemView.getContext());
        // This chip shows info.nights with a grey rounded background and semibold text.
        checkoutView.setText(info.nights);
        checkoutView.setTypeface(FontManager.semiBoldTypeface);
        checkoutView.enableDecoration();
        checkoutView.setGravity(17);
        checkoutView.setTextSize((float) AppUtils2.dpToPx(4f));
        checkoutView.setSheetColor(ResourceUtils.getColor(R.color.background_grey));
        checkoutView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));

        checkoutView.setPadding(AppUtils2.dpToPx(5.0F), 0, AppUtils2.dpToPx(5.0F), 0);
        checkoutView.setSheetCornerRadius(AppUtils2.dpToPx(4f));
        OyoTextView guestView = new OyoTextView(this.itemView.getContext());
        guestView.setText(info.checkout);
        guestView.setGravity(17);
        guestView.setGravity(17);
        guestView.setTextSize(12.0F);
        guestView.setPadding(AppUtils2.dpToPx(5.0F), 0, AppUtils2.dpToPx(5.0F), 0);
        guestView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
        View pipeView = new View(this.itemView.getContext());
        // Posted rather than called now: the view has no layout params until tagsLayout.addView
        // below gives it some, so getLayoutParams would be null at this point.
        pipeView.post(() ->
                stylePipeView(pipeView)
        );
        // Right-to-left puts the guests text before the rooms text; otherwise rooms come first,
        // for example a rooms text then ", " then a guests text.
        String details = this.textHelper.isRtl()
                ? ResourceUtils.getQuantityString(R.plurals.guests, BooleanUtils.unboxInt(info.guestCount),
                BooleanUtils.unboxInt(info.guestCount)) + ", " + ResourceUtils.getQuantityString(R.plurals.rooms, BooleanUtils.unboxInt(info.roomCount),
                BooleanUtils.unboxInt(info.roomCount))
                : ResourceUtils.getQuantityString(R.plurals.rooms, BooleanUtils.unboxInt(info.roomCount),
                BooleanUtils.unboxInt(info.roomCount)) + ", " + ResourceUtils.getQuantityString(R.plurals.guests, BooleanUtils.unboxInt(info.guestCount),
                BooleanUtils.unboxInt(info.guestCount));

        OyoTextView roomsAndGuestsView = new OyoTextView(this.itemView.getContext());
        roomsAndGuestsView.setText(details);
        roomsAndGuestsView.setPadding(AppUtils2.dpToPx(5.0F), 0, AppUtils2.dpToPx(5.0F), 0);
        roomsAndGuestsView.setGravity(17);
        roomsAndGuestsView.setTextSize(12.0F);
        roomsAndGuestsView.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
        FlexboxLayout tagsLayout = this.binding.tagsLayout;
        if (tagsLayout != null) {
            // Flex direction 0 is FlexboxLayout's row direction, so the tags run side by side and
            // wrap as the layout allows.
            tagsLayout.setFlexDirection(0);
            tagsLayout.removeAllViews();
            tagsLayout.addView(nightsView);
            // The nights chip and the check-out text are added only when slot text is present;
            // without it the row holds only the first text, the divider and the rooms and guests
            // text.
            if (StringUtils4.hasText(info.slotText)) {
                tagsLayout.addView(checkoutView);
                tagsLayout.addView(guestView);
            }

            tagsLayout.addView(pipeView);
            tagsLayout.addView(roomsAndGuestsView);
        }

    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        // Any other id only hides the footer and binds nothing, leaving whatever the views held
        // before.
        if (itemConfig.getId() != 10001) {
            this.binding.footerLayout.setVisibility(View.GONE);
        } else {
            this.binding.footerLayout.setVisibility(View.VISIBLE);
            this.bindBooking((PaymentBookingDataVM) itemConfig);
        }

    }

    /**
     * The title is bold and the subtitle sits in parentheses, so a title Total with subtitle incl.
     * taxes reads bold Total (incl. taxes), the parenthesis coming first in right-to-left.
     */
    public final void bindTotal(PaymentBookingDataVM info) {
        PaymentBookingInfoViewBinding binding = this.binding;
        if (textHelper.isRtl()) {
            binding.summaryText.setText(AppUtils.fromHtmlCompat("(" + info.totalAmountSubtitle + ") <b>" + info.totalAmountTitle + "</b>"));
        } else {
            binding.summaryText.setText(AppUtils.fromHtmlCompat("<b>"
                    + info.totalAmountTitle + "</b> (" + info.totalAmountSubtitle + ")"));
        }

        binding.priceText.setText(info.payableAmount);
        binding.secondaryIcon.setOnClickListener((v) ->
                onDetailsClicked(this, v)
        );
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payloads) {
        this.bindItem(itemConfig);
    }

    /**
     * Fills check-in, check-out, guest name and room headers. The room line reads count x bold
     * category, with the category first unless right-to-left.
     */
    public final void bindStayDetails(PaymentBookingDataVM info) {
        PaymentBookingInfoViewBinding binding = this.binding;
        binding.textSecond.setText(info.checkInHeader);
        binding.textFirst.setText(info.checkin);
        binding.textFourth.setText(info.checkoutHeader);
        binding.textThird.setText(info.checkout);
        binding.textNinth.setText(info.bookingForHeader);
        binding.textEighth.setText(info.guestName);
        binding.footerSubtext.setText(info.roomTypeHeader);
        if (textHelper.isRtl()) {
            binding.footerText.setText(AppUtils.fromHtmlCompat(info.roomCount + " x <b>" + info.roomCategory + "</b>"));
        } else {
            binding.footerText.setText(AppUtils.fromHtmlCompat("<b>" + info.roomCategory + "</b> x " + info.roomCount));
        }

        TextView nightsText = binding.textSeventh;
        String slotsTimeText = info.slotsTimeText;
        int nightCount = info.nightCount;
        // The nights label is the plural for nightCount and is joined after the slot time text.
        String nightsLabel = ResourceUtils.getQuantityString(R.plurals.night_count_small, nightCount, nightCount);
        nightsText.setText(BooleanUtils.concat(slotsTimeText, nightsLabel));
        binding.textSixth.setText(ResourceUtils.getQuantityString(R.plurals.rooms, BooleanUtils.unboxInt(info.roomCount),
                BooleanUtils.unboxInt(info.roomCount)));
        binding.textFifth.setText(ResourceUtils.getQuantityString(R.plurals.guests, BooleanUtils.unboxInt(info.guestCount),
                BooleanUtils.unboxInt(info.guestCount)));

    }
}
