/*
 * Renders a booking summary card from a BookingInfoVm and routes taps to a
 * BookingModificationPresenter. The card covers the name, the dates or a time slot, the hotel, the
 * guests, rooms and price cards, the address, amenities, actions, an upgrade and shifting.
 * initViews looks up every child once at construction. setup then binds the model, takes the
 * presenter from the hosting context and rebuilds the dynamic action row. Fixed views are
 * dispatched by id in onClick. Dynamic actions and the cancel and modify buttons carry their
 * action id as a String tag and share actionClickListener, which forwards the id through
 * onActionSelected.
 */
package com.lormevan.consumer.booking.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.HotelShiftingInfo;
import com.lormevan.consumer.hotel_v2.view.HotelServiceView;
import com.lormevan.consumer.ui.custom.HotelCategoryAmenityListView;
import com.lormevan.consumer.ui.view.BaseTextView;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoInfoCard;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.ViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AbConfigManager;
import unnamed.FormFieldState;
import unnamed.BookingInfoVm;
import unnamed.BookingModificationPresenter;
import unnamed.ImageRequestBuilder;
import unnamed.DrawableUtils;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.SheetDrawable;
import unnamed.ViewPaddingUtils;
import unnamed.PresenterProvider;
import unnamed.ApiHeaders;
import unnamed.AppUtils;

/**
 * The view is its own click listener for the fixed views, so every id handled in onClick must be
 * registered in initViews.
 */
public class BookingInfoView extends CardView implements View.OnClickListener {
    /**
     * Set by setup and read by onClick, so taps that read it need setup to have run first.
     */
    public BookingInfoVm bookingVm;
    public BookingModificationPresenter presenter;

    public OyoTextView nameText;
    public OyoTextView editNameText;

    public BaseTextView checkInDate;
    public BaseTextView checkOutDate;
    public BaseTextView numberOfNights;

    public BaseTextView hotelName;
    public BaseTextView oyoName;
    public UrlImageView hotelImage;

    public OyoInfoCard guestsCard;
    public OyoInfoCard roomsCard;
    public OyoInfoCard priceCard;

    public ViewGroup addressContainer;
    public BaseTextView addressText;

    public OyoLinearLayout datesContainer;
    public OyoTextView slotText;

    public HotelCategoryAmenityListView amenitiesView;
    public OyoFrameLayout amenitiesContainer;

    public OyoLinearLayout actionsContainer;
    public OyoTextView cancelAction;
    public OyoTextView modifyAction;

    public BookingReferButtonView referButton;

    public OyoLinearLayout wizardContainer;
    public OyoTextView wizardSavingMsg;
    public UrlImageView wizardIcon;

    public androidx.cardview.widget.CardView upgradeCard;

    public OyoTextView upgradeMessage;
    public AppCompatImageView upgradeIcon;
    public OyoTextView categorySizeDesc;
    public CardView mealCard;
    public HotelServiceView mealView;
    public View shiftingContainer;
    public OyoTextView shiftingButton;

    /**
     * One listener shared by every tagged action view. It reads the tag, which comes from
     * FormFieldState.text.
     */
    public OnClickListener actionClickListener;

    /**
     * Only the (Context, AttributeSet) constructor exists, so the card is built from XML or with
     * attributes passed in explicitly.
     */
    public BookingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Inflates into this card with attachToRoot true, so the lookups below search its own
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.booking_info_view, this, true);
        nameText = findViewById(R.id.tv_name);
        editNameText = findViewById(R.id.edit_name);
        checkInDate = findViewById(R.id.check_in_date);
        checkOutDate = findViewById(R.id.check_out_date);
        numberOfNights = findViewById(R.id.number_of_nights);
        hotelName = findViewById(R.id.hotel_name);
        oyoName = findViewById(R.id.oyo_name);
        hotelImage = findViewById(R.id.hotel_image);
        guestsCard = findViewById(R.id.guests_card);
        roomsCard = findViewById(R.id.rooms_card);
        priceCard = findViewById(R.id.price_card);
        addressContainer = findViewById(R.id.address_container);
        addressText = findViewById(R.id.address);
        datesContainer = findViewById(R.id.dates_container);
        amenitiesView = findViewById(R.id.missing_amenities_view);
        amenitiesContainer = findViewById(R.id.missing_amenities_container);
        // The amenities sheet background is set once here rather than on each bind.
        amenitiesView.setSheetBackgroundColor(R.color.white_label_clr_opaque);
        actionsContainer = findViewById(R.id.actions_container);
        cancelAction = findViewById(R.id.cancel_booking_action);
        modifyAction = findViewById(R.id.modify_booking_action);
        referButton = findViewById(R.id.save_more_referral_btn);
        wizardContainer = findViewById(R.id.wizard_info_container);
        wizardSavingMsg = findViewById(R.id.wizard_saving_msg);
        wizardIcon = findViewById(R.id.wizard_icon);
        upgradeCard = findViewById(R.id.category_upgrade_view);
        upgradeMessage = findViewById(R.id.upgrade_message);
        upgradeIcon = findViewById(R.id.upgrade_icon);
        categorySizeDesc = findViewById(R.id.category_size_desc);
        mealCard = findViewById(R.id.booking_details_meal_card);
        mealView = findViewById(R.id.booking_details_meal_view);
        slotText = findViewById(R.id.slot_text);
        shiftingContainer = findViewById(R.id.booking_shifting_button_container);
        // The label is looked up inside the container, but the click listener sits on the
        // container, so a tap anywhere on it opens shifting.
        shiftingButton = shiftingContainer.findViewById(R.id.booking_shifting_button);
        shiftingContainer.setOnClickListener(this);
        referButton.setOnClickListener(this);
        // Created before setup can run, so the cancel, modify and dynamic action views always
        // receive a non-null listener.
        actionClickListener = this::onActionTagClicked;
        hotelName.setOnClickListener(this);
        oyoName.setOnClickListener(this);
        hotelImage.setOnClickListener(this);
        guestsCard.setOnClickListener(this);
        priceCard.setOnClickListener(this);
        roomsCard.setOnClickListener(this);
        editNameText.setOnClickListener(this);
        upgradeCard.setOnClickListener(this);
    }

    private void setUpActions(ArrayList<FormFieldState> actions) {
        // Clears the old items first so that calling setup again does not stack duplicate actions;
        // a null or empty list then hides the row.
        actionsContainer.removeAllViews();
        if (AppUtils.isNullOrEmptyCollection(actions)) {
            actionsContainer.setVisibility(View.GONE);
        } else {
            // More than two actions switch to the circular item layout.
            boolean isCircular = actions.size() > 2;
            actionsContainer.setVisibility(View.VISIBLE);
            // In circular mode the side padding shrinks as actions grow, using integer division in
            // pixels. Three actions give 16dp divided by 1, four give 16dp divided by 2, and six
            // give 16dp divided by 4. With one or two actions the padding is a fixed 20dp.
            int padding = isCircular ? AppUtils.dpToPx(16.0f) / (actions.size() - 2) : AppUtils.dpToPx(20.0f);
            ViewPaddingUtils.setPadding(actionsContainer, padding, 0, padding, 0);
            // Each item has weight 1. One or two actions get a sum of 2, so a single action fills
            // half the width. In circular mode the sum is the action count, capped at 4: three
            // actions give 3, and six give 4.
            actionsContainer.setWeightSum(isCircular ? (actions.size() > 4 ? 4 : actions.size()) : 2f);
            for (int i = 0; i < actions.size(); i++) {
                View item = createActionItem(actions.get(i), isCircular);
                // The cast holds because createActionItem always sets
                // LinearLayoutCompat.LayoutParams.
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) item.getLayoutParams();
                // The start margin exists from API 17; older versions zero the left margin
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(0);
                } else {
                    params.leftMargin = 0;
                }
                item.setLayoutParams(params);
                actionsContainer.addView(item);
            }
        }
    }

    private void setUpCancelAction(FormFieldState cancelAction) {
        if (cancelAction == null) {
            this.cancelAction.setVisibility(GONE);
        } else {
            // The hint becomes the label and text becomes the tag, and the tag is the id later
            // passed to onActionSelected. The modify action below follows the same scheme.
            this.cancelAction.setText(cancelAction.hint);
            this.cancelAction.setTag(cancelAction.text);
            this.cancelAction.setVisibility(VISIBLE);
            this.cancelAction.setOnClickListener(actionClickListener);
        }
    }

    private void setUpModifyAction(FormFieldState modifyAction) {
        if (modifyAction == null) {
            this.modifyAction.setVisibility(GONE);
        } else {
            this.modifyAction.setText(modifyAction.hint);
            this.modifyAction.setTag(modifyAction.text);
            this.modifyAction.setVisibility(VISIBLE);
            this.modifyAction.setOnClickListener(actionClickListener);
        }
    }


    private void onActionTagClicked(View view) {
        // The tag must be a String; every tagged view gets its tag from FormFieldState.text.
        onActionSelected((String) view.getTag());
    }

    /**
     * Builds one action view without attaching it; the caller adds it to the row. The circular
     * layout takes its ripple drawable from the inner icon, while the plain layout's root must
     * itself implement ViewDecoration.ViewDecorated or the cast fails. The shadow has a 4dp radius
     * and is shifted down by half of that, 2dp.
     */
    public final View createActionItem(FormFieldState action, boolean isCircular) {
        ViewGroup item;
        SheetDrawable sheetDrawable;
        LinearLayoutCompat.LayoutParams params =
                new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        if (isCircular) {
            // The row is passed as the parent only so the layout can resolve its parameters;
            // attachToRoot is false.
            item = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.action_item_view_cicular, actionsContainer, false);
            SimpleIconView icon = item.findViewById(R.id.icon);
            sheetDrawable = icon.getViewDecoration().getRippleDrawable();
        } else {
            item = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.action_item_view, actionsContainer, false);
            ViewDecoration.ViewDecorated decorated = (ViewDecoration.ViewDecorated) item;
            sheetDrawable = decorated.getViewDecoration().getRippleDrawable();
        }
        sheetDrawable.setShadowColor(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black_with_opacity_6)));
        float shadowRadius = AppUtils.dpToPx(4.0f);
        sheetDrawable.setShadowRadius(shadowRadius);
        sheetDrawable.setTranslation(0.0f, shadowRadius / 2.0f);
        OyoTextView textView = item.findViewById(R.id.text);
        textView.setText(action.hint);
        SimpleIconView icon = item.findViewById(R.id.icon);
        // The action's errorMessage field is what gets passed as the icon.
        icon.setIcon(action.errorMessage);
        item.setLayoutParams(params);
        item.setTag(action.text);
        // focused sets the activated state, so the layout can style the current action
        // differently.
        item.setActivated(action.focused);
        item.setOnClickListener(actionClickListener);
        return item;
    }

    /**
     * Forwards the action id to the presenter's onCouponChanged. Before setup the presenter is
     * null and the tap is ignored.
     */
    public void onActionSelected(String id) {
        if (presenter != null) {
            presenter.onCouponChanged(id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Guests and rooms open the same room configuration dialog, passing the model's
            // modificationType.
            case R.id.guests_card:
            case R.id.rooms_card:
                if (presenter != null) {
                    presenter.showRoomConfigDialog(bookingVm.modificationType);
                }
                break;
            case R.id.price_card:
                if (presenter != null) {
                    presenter.onPaymentInfoClicked(bookingVm.modificationType, false);
                }
                break;
            // The image and both name labels all ask the presenter for details.
            case R.id.hotel_image:
            case R.id.hotel_name:
            case R.id.oyo_name:
                if (presenter != null) {
                    presenter.onDetailsRequested();
                }
                break;

            case R.id.edit_name:
                if (presenter != null) {
                    presenter.onEditNameClicked();
                }
                break;
            case R.id.booking_shifting_button_container:
                // With no shifting info the tap returns early. Otherwise the shifting URL opens in
                // a web view with an access_token header and a User-Agent header set to mobile.
                HotelShiftingInfo shiftingInfo = bookingVm.shiftingInfo;
                if (shiftingInfo == null) {
                    return;
                }
                String link = shiftingInfo.getShiftingUrl();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("access_token", ApiHeaders.getAccessToken());
                headers.put("User-Agent", "mobile");
                AppUtils.openWebviewLink(view.getContext(), link, true, headers, false);
                break;
        }
    }

    public void setUnchecked(String text) {
        // Delegates directly to the meal view.
        mealView.setUnchecked(text);
    }

    /**
     * The context must implement PresenterProvider and return a BookingModificationPresenter, otherwise the
     * casts throw.
     */
    public void setup(BookingInfoVm bookingVm) {
        // The model is stored first because onClick reads it later. The presenter is fetched again
        // on every call.
        this.bookingVm = bookingVm;
        PresenterProvider presenterProvider = (PresenterProvider) getContext();
        presenter = (BookingModificationPresenter) presenterProvider.getPresenter();
        nameText.setText(bookingVm.name);
        checkInDate.setText(bookingVm.checkInDate);
        checkOutDate.setText(bookingVm.checkOutDate);
        numberOfNights.setText(bookingVm.nights);
        // A slot booking hides the check-in and check-out row and shows the slot text in its
        // place.
        if (bookingVm.showSlot) {
            datesContainer.setVisibility(GONE);
            slotText.setVisibility(VISIBLE);
            slotText.setText(bookingVm.slotText);
        } else {
            datesContainer.setVisibility(VISIBLE);
            slotText.setVisibility(GONE);
        }
        hotelName.setText(bookingVm.hotelName);
        oyoName.setText(bookingVm.oyoName);
        // Asks for the small sized variant of the hotel image with 4dp rounded corners.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(bookingVm.hotelImageUrl, "small"))
                .imageView(hotelImage)
                .cornerRadius(AppUtils.dpToPx(4.0f))
                .into();
        guestsCard.setInfo(bookingVm.guestsInfo);
        // A count of 2 with the label Rooms shows 2 Rooms; with an empty label only the count is
        // shown.
        roomsCard.setInfo(!StringUtils.isEmpty(bookingVm.roomLabel) ? bookingVm.roomCount + " " + bookingVm.roomLabel : bookingVm.roomCount);
        priceCard.setInfo(bookingVm.priceInfo);
        if (bookingVm.hideAddress) {
            addressContainer.setVisibility(GONE);
        } else {
            addressContainer.setVisibility(VISIBLE);
            addressText.setText(bookingVm.address);
        }
        if (bookingVm.hideAmenities) {
            amenitiesContainer.setVisibility(View.GONE);
        } else {
            amenitiesContainer.setVisibility(View.VISIBLE);
            amenitiesView.bindAmenities(bookingVm.amenities);
        }
        // Rebuilds the dynamic action row, then shows or hides the fixed cancel and modify
        // buttons.
        setUpActions(bookingVm.actions);
        setUpCancelAction(bookingVm.cancelAction);
        setUpModifyAction(bookingVm.modifyAction);
        // The pay-now button shows only when the A/B flag is on and payNowText is non-empty. The
        // user must also not be both in corporate mode and a corporate user: a corporate user
        // outside corporate mode still sees it.
        boolean isPayNewDisplay = AbConfigManager.getInstance().isPayNowNudgeViewChangesEnabled()
                && (!UserSession.getInstance().isCorporateMode()
                || !UserSession.getInstance().isCorporateUser())
                && !StringUtils.isEmpty(bookingVm.payNowText);
        if (isPayNewDisplay) {
            referButton.setVisibility(VISIBLE);
            if (!StringUtils.isEmpty(bookingVm.payNowText)) {
                referButton.setPayNowBtnText(bookingVm.payNowText);
            }
        } else {
            referButton.setVisibility(GONE);
        }
        editNameText.setVisibility(bookingVm.showEditName ? VISIBLE : GONE);

        // The upgrade card shows only when the model carries an upgrade.
        if (bookingVm.upgrade != null) {
            upgradeMessage.setText(bookingVm.upgrade.upgradeMsg);
            upgradeIcon.setImageResource(bookingVm.upgrade.upgradeIcon);
            categorySizeDesc.setText(bookingVm.upgrade.benefitMsg);
            upgradeCard.setVisibility(VISIBLE);
        } else {
            upgradeCard.setVisibility(GONE);
        }
        setupShiftingView(bookingVm.shiftingInfo);
    }

    private void setupShiftingView(HotelShiftingInfo shiftingInfo) {
        // Hidden when there is no info or the URL is empty, so container taps only reach onClick
        // when a URL exists.
        if (shiftingInfo == null || StringUtils.isEmpty(shiftingInfo.getShiftingUrl())) {
            shiftingContainer.setVisibility(GONE);
        } else {
            shiftingContainer.setVisibility(VISIBLE);
            shiftingButton.setText(shiftingInfo.getShiftingButtonInfo().getText());
        }
    }
}
