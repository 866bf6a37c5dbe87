/*
 * Renders one upcoming-booking card. The constructor inflates the layout, styles the info
 * container and pay-now button, and sets up spaced recycler lists for guest policies and room
 * numbers. Each bind call fills the header and booking text, chooses between the partial-payment
 * widget and the pay-now and label path, rebuilds the footer CTA rows, and refreshes both lists.
 * bindPayload updates only the partial-payment widget. Clicks on the image, pay-now button, footer
 * rows and details button go to the listener set through setActionListener, which must be set
 * before the user can click.
 */
package com.lormevan.consumer.home.v2.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.booking.model.BookingHotelPolicy;
import com.lormevan.consumer.booking.model.GuestPolicy;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingInfoLabel;
import com.lormevan.consumer.search_v2.network.model.SearchCta;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingInlineView;
import unnamed.ColorUtils;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.GuestPolicyAdapter;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.PaymentActionListener;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.UpcomingActionBinding;
import unnamed.UpcomingBookingBinding;
import unnamed.ViewUtils;

/**
 * Upcoming booking view using data binding to inflate and bind layouts,
 * view holders etc.
 */
public class UpcomingBookingView extends OyoLinearLayout implements BookingInlineView {

    /**
     * Created once in the constructor with this layout as its attached parent, so all later
     * methods reach the card's child views through it.
     */
    public UpcomingBookingBinding binding;
    public GuestPolicyAdapter guestPoliciesAdapter;
    /**
     * Instance of the inner RoomNumberAdapter below. It holds only the non-blank room numbers from
     * the last setupRoomsList call.
     */
    public RoomNumberAdapter roomNumbersAdapter;

    /**
     * Null until setActionListener runs. The click handlers below call it without a null check, so
     * the container sets it right after attaching this view.
     */
    public UpcomingBookingActionListener actionListener;

    /**
     * The two shorter constructors pass null attributes and style 0, so all setup happens in the
     * three-argument constructor.
     */
    public UpcomingBookingView(Context context) {
        this(context, null);
    }

    public UpcomingBookingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UpcomingBookingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        binding = UpcomingBookingBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        setOrientation(LinearLayout.VERTICAL);
        // attachTo calls addView without params, so these match-width, wrap-height params are the
        // ones the parent receives.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The white rounded background with a border_color outline uses dp values converted to
        // pixels. This keeps the border and corners the same physical size on any screen density.
        final Drawable drawable = DrawableUtils.createRoundedDrawable(ColorUtils.getColor(context,
                R.color.white), AppUtils2.dpToPx(1), ColorUtils.getColor(context, R.color.border_color), AppUtils2.dpToPx(4));

        findViewById(R.id.upv_booking_info_container).setBackground(drawable);
        binding.payNowButton.setBackground(DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.home_coupon_code_bg_color), AppUtils2.dpToPx(6)));

        guestPoliciesAdapter = new GuestPolicyAdapter();
        binding.guestPoliciesRecycler.setAdapter(guestPoliciesAdapter);

        // A transparent divider drawable gives gaps between items without drawing a line. The
        // guest-policy list uses size 12 and the room-number list below uses 8.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 0);
        decoration.setDrawable(DrawableUtils.createDividerDrawable(context,
                12, R.color.transparent));
        binding.guestPoliciesRecycler.addItemDecoration(decoration);

        roomNumbersAdapter = new RoomNumberAdapter();
        binding.roomNumbersRecycler.setAdapter(roomNumbersAdapter);

        decoration = new DividerItemDecoration(context, 0);
        decoration.setDrawable(DrawableUtils.createDividerDrawable(context,
                8, R.color.transparent));
        binding.roomNumbersRecycler.addItemDecoration(decoration);
    }

    /**
     * Bind a BookingInlineData object and any extra data either forced
     * in by the booking container or directly accessed here.
     */
    @Override
    public void bind(BookingInlineData bookingInlineData, String title, String subtitle) {
        // The context is captured once and passed to setUpPayNowAndImage for the image request.
        final Context context = this.getContext();

        // Set header data
        binding.headerTitle.resetTypeface();
        binding.headerTitle.setText(title);
        binding.headerSubtitle.resetTypeface();
        binding.headerSubtitle.setText(subtitle);

        // Set basic booking inline data
        binding.titleView.setText(bookingInlineData.getTitle());
        // Both rows are set back to VISIBLE on every bind, so a reused card never keeps them
        // hidden from an earlier state.
        binding.checkInOutView.setVisibility(View.VISIBLE);
        binding.checkInOutView.setText(bookingInlineData.getCheckInOutDetails());
        binding.guestRoomDetails.setVisibility(View.VISIBLE);
        binding.guestRoomDetails.setText(bookingInlineData.getGuestRoomDetail());

        // Decide between partial payments or take pay now path and init views accordingly
        if (bookingInlineData.getPartialPaymentWidgetConfig() != null) {
            binding.partialPaymentWidget.setVisibility(View.VISIBLE);
            binding.partialPaymentWidget.setContentPadding(0,
                    AppUtils2.dpToPx(16), 0, AppUtils2.dpToPx(8));
            binding.partialPaymentWidget.bind(bookingInlineData.getPartialPaymentWidgetConfig());
            setUpPayNowAndImage(null, bookingInlineData.getImgUrl(),
                    null, bookingInlineData.getHotelId(), context);
        } else {
            binding.partialPaymentWidget.setVisibility(View.GONE);
            setUpPayNowAndImage(bookingInlineData.getPayNowCta(), bookingInlineData.getImgUrl(),
                    bookingInlineData.getInfoLabel(), bookingInlineData.getHotelId(), context);
        }

        // Set up the various footer CTAs
        if (bookingInlineData.getFooterCtaList() != null) {
            // shiftingInfo is passed through, but setUpFooterCtas builds rows only from the CTA
            // list.
            setUpFooterCtas(bookingInlineData.getShiftingInfo(), bookingInlineData.getFooterCtaList());
        } else {
            // setUpFooterCtas is skipped on this path. Clearing here stops rows from an earlier
            // bind of a reused card from staying visible.
            binding.footerCtaContainer.removeAllViews();
            binding.footerCtaContainer.setVisibility(View.GONE);
        }

        setUpGuestPolicies(bookingInlineData.getHotelPolicy());
        setupRoomsList(bookingInlineData.getRoomList());

        // The lambda reads actionListener when the click happens, not when bind runs, so a
        // listener set later still receives the click.
        binding.detailsButton.setOnClickListener(view ->
                onDetailsClicked(view));
    }

    @Override
    public void bindPayload(BookingInlineData bookingInlineData, Object extraData) {
        // This is the lightweight update path. For a booking without a partial-payment config,
        // such as a plain pay-now booking, the payload is ignored.
        if (bookingInlineData.getPartialPaymentWidgetConfig() == null) {
            return;
        }

        binding.partialPaymentWidget.bind(bookingInlineData.getPartialPaymentWidgetConfig(),
                extraData);
    }

    /**
     * Set the action listener for this view
     */
    @Override
    public void setActionListener(UpcomingBookingActionListener actionListener) {
        this.actionListener = actionListener;
        // The same listener is also handed to the partial-payment widget, so the widget's
        // callbacks and this card's clicks all reach one object.
        binding.partialPaymentWidget.setPaySelectViewListener(actionListener);
    }

    /**
     * Attach this view to the given parent container.
     */
    @Override
    public void attachTo(ViewGroup parent) {
        parent.addView(this);
    }

    @Override
    public int getType() {
        // The container compares this value with the requested view type to decide whether to
        // reuse this card. UpcomingSavedBookingView returns 2.
        return 1;
    }

    /**
     * A null policy object or a null or empty list hides both the title and the list. Otherwise
     * both are shown first, and setUpGuestPolicyList may hide them again if no entry maps to an
     * icon.
     */
    private void setUpGuestPolicies(BookingHotelPolicy hotelPolicy) {
        if (hotelPolicy == null || AppUtils2.isNullOrEmptyCollection(hotelPolicy.guestPolicy)) {
            binding.guestPoliciesRecycler.setVisibility(View.GONE);
            binding.guestPoliciesTitle.setVisibility(View.GONE);
            return;
        }

        binding.guestPoliciesRecycler.setVisibility(View.VISIBLE);
        binding.guestPoliciesTitle.setVisibility(View.VISIBLE);

        setUpGuestPolicyList(hotelPolicy.guestPolicy);
    }

    private void setupRoomsList(List<BookingRoom> bookingRooms) {

        // On this path the adapter keeps its old numbers. Only the recycler is hidden, so those
        // numbers are not displayed.
        if (AppUtils2.isNullOrEmptyCollection(bookingRooms)) {
            binding.roomNumbersRecycler.setVisibility(View.GONE);
            return;
        }

        // Blank entries are dropped. For rooms numbered "101", " " and null, the list becomes
        // ["101"]. If every number is blank, the recycler is still made visible, but with zero
        // items.
        final List<String> roomNumbers = new ArrayList<>();
        for (BookingRoom room: bookingRooms) {

            if (StringUtils.isNullOrBlank(room.roomNumber)) {
                continue;
            }

            roomNumbers.add(room.roomNumber);
        }

        roomNumbersAdapter.setRoomNumbers(roomNumbers);
        binding.roomNumbersRecycler.setVisibility(VISIBLE);
    }

    /**
     * Set up the footer CTAs for the booking widget
     */
    public final void setUpFooterCtas(HotelShiftingInfo shiftingInfo, List<SearchCta> ctaList) {
        UpcomingActionBinding actionBinding;
        // Old rows are removed first so a rebind does not duplicate them. Each non-null CTA
        // inflates one row attached straight to footerCtaContainer. Its icon and title are set
        // only when present, otherwise the row keeps the layout's defaults.
        if (ctaList != null) {

            binding.footerCtaContainer.removeAllViews();

            for (SearchCta cta: ctaList) {

                if (cta == null) {
                    continue;
                }

                actionBinding = UpcomingActionBinding.inflate(LayoutInflater.from(
                        getContext()),
                        binding.footerCtaContainer, true);

                if (cta.getIconCode() != null) {
                    actionBinding.icon.setIcon(IconUtils.getIcon(cta.getIconCode()));
                }

                if (!StringUtils.isNullOrBlank(cta.getTitle())) {
                    actionBinding.title.setText(cta.getTitle());
                }

                // The lambda captures this loop's cta, so each row reports its own CTA to the
                // listener.
                actionBinding.container.setOnClickListener(view ->
                        onFooterCtaClicked(cta, view));

            }

            binding.footerCtaContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void setUpPayNowAndImage(ClickToActionModel payNowCta, String hotelImage,
                                     UpcomingBookingInfoLabel labelInfo, Integer hotelId, Context context) {
        // Pay-now is shown only when the CTA has both a non-blank action URL and a non-blank
        // title. The URL is only checked here, never passed on.
        boolean showPayNow = false;
        boolean hasImage = !StringUtils.isNullOrBlank(hotelImage);
        if (payNowCta != null && !StringUtils.isNullOrBlank(payNowCta.getActionUrl()) &&
                !StringUtils.isNullOrBlank(payNowCta.getTitle())) {
            showPayNow = true;
        }
        // Both views are reset before deciding. The image uses INVISIBLE, so its space stays
        // reserved, while the button uses GONE.
        binding.imageView.setVisibility(View.INVISIBLE);
        binding.payNowButton.setVisibility(View.GONE);

        if (hasImage) {
            // The request uses the "small" sized variant of the URL, 4dp rounded corners and a
            // placeholder shown until loading finishes.
            ImageRequestBuilder.with(context).url(UrlImageView.toSizedUrl(hotelImage, "small"))
                    .imageView(binding.imageView).cornerRadius(AppUtils2.dpToPx(4))
                    .placeholderRes(R.drawable.ic_background_home)
                    .into();
            binding.imageView.setVisibility(View.VISIBLE);

            // The hotel id is captured so the listener knows which hotel's image was tapped.
            binding.imageView.setOnClickListener(view ->
                    onImageClicked(hotelId, view));
        }

        if (showPayNow) {
            binding.payNowButton.setVisibility(View.VISIBLE);
            binding.payNowButton.setText(payNowCta.getTitle());

            binding.payNowButton.setOnClickListener(view ->
                    onPayNowClicked(view));

        } else {
            binding.payNowButton.setVisibility(View.GONE);
        }

        // The label needs non-blank text and an icon code. The parsed color tints both the text
        // and the icon built by buildIconText, and the leading space separates the icon from the
        // text.
        if (labelInfo != null && !StringUtils.isNullOrBlank(labelInfo.getText())
                && labelInfo.getIconCode() != null) {
            binding.labelView.setVisibility(View.VISIBLE);
            int textColor = AppUtils2.parseColorOrNegative(labelInfo.getColor());
            binding.labelView.setTextColor(textColor);
            binding.labelView.setText(DrawableUtils.buildIconText(
                    " " + labelInfo.getText(),
                    ResourceUtils.getDrawable(IconUtils
                            .getIcon(labelInfo.getIconCode()).iconId),
                    textColor, AppUtils2.dpToPx(20), AppUtils2.dpToPx(4)));
        } else {
            binding.labelView.setVisibility(View.GONE);
        }
    }

    /**
     * The three handlers below only translate view clicks into listener calls that carry no View.
     */
    private void onPayNowClicked(View view) {
        actionListener.onPayNowClick();
    }

    private void onImageClicked(Integer hotelId, View view) {
        actionListener.onImageClick(hotelId);
    }

    private void onFooterCtaClicked(SearchCta cta, View view) {
        actionListener.onFooterCtaClick(cta);
    }

    /**
     * Returns true if guest policies are empty and views for
     * guest policies are hidden.
     */
    public final boolean hideGuestPoliciesIfEmpty(List<GuestPolicy> guestPolicies) {
        // The title and list are always hidden or shown together, and the boolean tells the caller
        // whether to stop.
        if (AppUtils2.isNullOrEmptyCollection(guestPolicies)) {
            binding.guestPoliciesRecycler.setVisibility(View.GONE);
            binding.guestPoliciesTitle.setVisibility(View.GONE);
            return true;
        } else {
            binding.guestPoliciesRecycler.setVisibility(View.VISIBLE);
            binding.guestPoliciesTitle.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * The list must be non-null because size() is called on it; the only internal caller checks
     * this first. Only policies whose icon code and active flag map to a non-zero drawable id are
     * kept, and that id is written onto the caller's GuestPolicy objects.
     */
    public final void setUpGuestPolicyList(List<GuestPolicy> guestPolicies) {
        List<GuestPolicy> actualList = new ArrayList<>();

        for (int i = 0; i < guestPolicies.size(); i++) {
            GuestPolicy policy = guestPolicies.get(i);
            int drawableId = AppUtils2
                    .getGuestTypeIcon(policy.iconCode, policy
                            .isActive());
            if (drawableId == 0) {
                continue;
            }
            policy.drawableId = drawableId;
            actualList.add(policy);
        }

        // If no policy maps to an icon, the section is hidden and the adapter keeps its previous
        // contents.
        if (hideGuestPoliciesIfEmpty(actualList)) return;

        guestPoliciesAdapter.setPolicies(actualList);
    }

    private void onDetailsClicked(View view) {
        actionListener.onDetailsClick();
    }

    /**
     * It extends PaymentActionListener so that one instance can serve both this card and its
     * partial-payment widget.
     */
    public interface UpcomingBookingActionListener extends PaymentActionListener {
        void onFooterCtaClick(SearchCta cta);
        void onPayNowClick();
        void onImageClick(Integer hotelId);
        void onDetailsClick();
    }

    public class RoomNumberViewHolder extends RecyclerView.ViewHolder {

        public IconTextView numberView;

        public RoomNumberViewHolder(View itemView) {
            super(itemView);

            // The item layout's root must be an IconTextView, otherwise this cast throws
            // ClassCastException.
            numberView = (IconTextView) itemView;
        }

        public void setRoomNumber(String roomNumber) {
            // The number fills the placeholder in the room_number_string resource.
            numberView.setText(ResourceUtils.getString(R.string.room_number_string, roomNumber));
        }
    }

    public class RoomNumberAdapter extends RecyclerView.Adapter<RoomNumberViewHolder> {

        /**
         * setRoomNumbers copies elements into this list, so later changes to the caller's list do
         * not affect what is shown until the next call.
         */
        public final List<String> roomNumbers = new ArrayList<>();

        public void setRoomNumbers(List<String> roomNumbers) {
            this.roomNumbers.clear();
            if (roomNumbers != null) {
                this.roomNumbers.addAll(roomNumbers);
            }
            // The whole list may change, so a full refresh is signalled instead of per-item
            // updates.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(
                RoomNumberViewHolder holder, int position) {
            holder.setRoomNumber(roomNumbers.get(position));
        }

        @Override
        public RoomNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root means the item XML's own layout_ attributes are not
            // applied.
            View itemView = View.inflate(parent.getContext(),
                    R.layout.room_number_item, null);
            return new RoomNumberViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return roomNumbers.size();
        }
    }
}
