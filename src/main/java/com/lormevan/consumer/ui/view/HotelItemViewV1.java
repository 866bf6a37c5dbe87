/*
 * Builds a hotel listing card and fills it with data. The constructor inflates the layout and
 * caches its child views. bind() then fills them from a Hotel, the search parameters and an item
 * config, using helpers for badges, pricing, taxes, urgency, early check-in, the power break offer
 * and the mystery deal. The bound hotel, position and config stay in fields that the click
 * handler, the media callbacks and the countdown timer read later, so bind must run before any of
 * those fire. Clicks and media events go to the HotelActionListener and the HotelClickListener
 * when they are set, and the mystery-deal timer is cancelled on rebind and detach and recreated on
 * attach.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelBadge;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.search.HotelListingImageAdapter;
import com.lormevan.consumer.search.core.request_model.DealMetaData;
import com.lormevan.consumer.search.core.request_model.DealsInfo;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.model.SlotFactorConfig;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.search.results.listing.v2.views.SanitisedStayListingTag;
import com.lormevan.consumer.search.views.MrcExpandableView;
import com.lormevan.consumer.search.views.MrcListingItemView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AnalyticsEvents2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import kotlin.Unit;
import unnamed.CollectionUtils3;
import unnamed.DateUtils;
import unnamed.DrawableUtils;
import unnamed.FilterOption2;
import unnamed.FontManager;
import unnamed.HotelActionListener;
import unnamed.HotelClickListener;
import unnamed.HotelGaTracking;
import unnamed.HotelShortlistManager;
import unnamed.IconUtils;
import unnamed.IconTextViewModel;
import unnamed.DividerItemDecoration;
import unnamed.ImageRequestBuilder;
import unnamed.LoginHost;
import unnamed.VideoPlayerManager;
import unnamed.PositionAware;
import unnamed.ResourceUtils;
import unnamed.SearchUtils;
import unnamed.StringUtils4;
import unnamed.TimedProgressListener;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.WidgetConfigMapper;
import unnamed.WizardHelper;

/**
 * Hotel card shown in hotel listings.
 */
public class HotelItemViewV1 extends OyoConstraintLayout implements View.OnClickListener, TimedProgressListener {

    public OyoTextView hotelName;
    public TextView hotelAddress;
    public TextView rate;
    public OyoTextView prRate;
    public OyoTextView erRate;
    public TextView roomTypeText;
    public ImageView roomTypeLogo;
    public ImageView triangleView;
    public TextView distance;
    public TextView distanceInfo;
    public TextView actualPrice;
    public OyoTextView prActualPrice;
    public OyoTextView erActualPrice;
    public TextView discount;
    public OyoTextView prDiscount;
    public OyoTextView erDiscount;
    public OyoLinearLayout pricingContainer;
    public OyoLinearLayout summedPriceContainer;
    public HomeHotelRatingView ratingView;
    public OyoTextView oneLinerText;
    public OyoTextView oneLinerInfoIcon;
    /**
     * Adapter position of the bound hotel, set by bind and passed back to the listener on card,
     * category and shortlist clicks.
     */
    public int position;

    public TextView taxes;
    public TextView earlyCheckIn;

    public ShortListIconView shortlistIcon;
    public OyoLinearLayout oneLineLayout;
    public OyoLinearLayout urgencyContainer;
    public OyoTextView urgencyTitle;
    public SimpleIconView urgencyIcon;
    public HotelActionListener listener;

    public SanitisedStayListingTag sanitisedStayTag;
    public OyoTextView hotelBadge;
    public OyoTextView includeBreakfast;
    public OyoLinearLayout hotelBadgeContainer;
    public View wizardTagLayout;
    public View soldOutContainer;
    public View soldOutCover;

    public OyoLinearLayout selfAssistCheckInContainer;
    public OyoTextView selfAssistCheckIn;
    public UrlImageView wizardImage;
    public OyoTextView tagText;
    public MrcExpandableView mrcView;

    public OyoLinearLayout wizardDiscount;
    public LinearLayout wizardDiscountTextContainer;
    public OyoTextView wizardDiscountText;
    public SimpleIconView plusIcon;
    public OyoTextView selectedCategory;
    public HotelListingImageAdapter imageAdapter;
    public HotelItemView.ItemConfig config;

    public OyoTextView villaInfo;
    public View villaDottedLine;
    public ArrayList<SearchMultimediaModel> hotelMedia;
    public SearchUtils mediaProcessor;
    public OyoLinearLayout powerBreakLayout;
    public OyoTextView powerBreakText;
    /**
     * Three badge slots exist (hotelBadge, includeBreakfast, selfAssistCheckIn), so the cap
     * matches the number of views setUpBadges can fill.
     */
    public final int maxBadgeCount = 3;
    public SimpleIconView selfAssistIcon;

    public OyoConstraintLayout mysteryDealLayout;
    public OyoTextView timerText;
    public OyoTextView mysteryDealText;
    /**
     * Holds the single live mystery-deal timer; setMysteryDealView and onDetachedFromWindow cancel
     * it and set it to null, and onAttachedToWindow uses null to decide whether to start a new
     * one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Hotel from the latest bind; media callbacks, click handlers and the timer's onFinish read
     * it, so they assume bind has already run.
     */
    public Hotel hotel;
    /**
     * Read once when the card is created, so a later change to the A/B config only reaches cards
     * built afterwards.
     */
    public boolean isHotelMediaEnabled = AbConfigManager.getInstance().isListingMultimediaVisible();
    public HotelClickListener mediaListener;
    /**
     * Forwards a category chosen in the multi-room view as a hotel click with the current hotel
     * and position; a plain card click passes -1 as the category instead.
     */
    public final MrcListingItemView.OnItemClickListener categorySelectionListener = new MrcListingItemView.OnItemClickListener() {
        @Override
        public void onItemClick(int selectedId) {
            listener.onHotelClicked(hotel, position, selectedId);
        }
    };

    public HotelItemViewV1(Context context) {
        super(context);
        setUpViews();
    }

    /**
     * Lazily creates a default ItemConfig, because bind may assign null to config and the setup
     * methods read its hide flags without null checks.
     */
    private HotelItemView.ItemConfig getItemConfig() {
        if (config == null) {
            config = new HotelItemView.ItemConfig();
        }
        return config;
    }

    /**
     * Asks SearchUtils for the hotel's media, honouring the multimedia flag. A null result is
     * replaced with an empty list, so the adapter always receives a list and drops any media left
     * from a previously bound hotel.
     */
    private void setHotelMedia(Hotel hotel) {
        hotelMedia = mediaProcessor.getMultimedia(hotel, isHotelMediaEnabled);
        if (hotelMedia == null) {
            hotelMedia = new ArrayList<>();
        }
        imageAdapter.replaceMediaList(hotelMedia);
    }

    private void setMysteryDealView(DealsInfo dealsInfo) {
        // Cancelling first keeps a recycled card from running the previous hotel's timer next to
        // the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The deal banner shows only when both the deal info and its metadata exist; otherwise the
        // else branch hides it.
        if (dealsInfo != null && dealsInfo.getMetadata() != null) {
            final DealMetaData metaData = dealsInfo.getMetadata();
            mysteryDealLayout.setVisibility(View.VISIBLE);
            mysteryDealText.setText(metaData.getTitle());
            GradientData bgGradientData = metaData.getBgGradientData();
            if (bgGradientData != null) {
                // All four corners get the same 2dp radius, and the gradient runs left to right
                // from the start color to the end color.
                int cornerRadius = AppUtils2.dpToPx(2.0F);
                int[] colorArray = new int[]{bgGradientData.getStartColor(), bgGradientData.getEndColor()};
                final Drawable background = DrawableUtils.createGradientDrawable(colorArray,
                        GradientDrawable.Orientation.LEFT_RIGHT, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                AppUtils2.setViewBackground(mysteryDealLayout, background);
            }

            // A missing end time becomes 0, so the timer's duration (end time minus now) is then
            // negative.
            long finishTime = metaData.getEndTime() != null ? metaData.getEndTime() : 0;
            countDownTimer = new CountDownTimer(finishTime - System.currentTimeMillis(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Called about once a second with the time left, which DateUtils formats into
                    // the countdown text.
                    timerText.setText(DateUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Clearing dealsInfo on the hotel means a later onAttachedToWindow passes null
                    // to setMysteryDealView, which hides the banner instead of restarting the
                    // countdown.
                    if (countDownTimer != null) countDownTimer.cancel();
                    mysteryDealLayout.setVisibility(View.GONE);
                    hotel.dealsInfo = null;
                }
            }.start();
        } else {
            mysteryDealLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The offer needs four things: an available slot, a nonzero selected category, a pricing map,
     * and an entry for that category in the map.
     */
    private void setPowerBreakLayout(Hotel hotel) {
        // show the power break offer only when a slot is available for the selected category
        if (hotel.isSlotAvailable && hotel.selectedCategoryId!=0
                && hotel.categoryWisePricing != null && hotel.categoryWisePricing.containsKey(hotel.selectedCategoryId)) {
            MrcCategoryWisePricing mrcCategoryWisePricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
            if (mrcCategoryWisePricing == null) {
                powerBreakLayout.setVisibility(View.GONE);
                return;
            }
            SlotFactorConfig input = mrcCategoryWisePricing.getMinimumSlotFactorConfig();
            if (input == null) {
                powerBreakLayout.setVisibility(View.GONE);
                return;
            }
            float originalPrice = mrcCategoryWisePricing.getFinalPrice();
            // The discount is the price removed by the slot factor. For a final price of 1000 and
            // a factor of 0.8, offFactor is 1000 - 800 = 200 and percent is round(200 / 1000 *
            // 100) = 20. A final price of 0 gives NaN, and Math.round(NaN) returns 0.
            float offFactor = originalPrice - (input.getFactor() * originalPrice);
            int percent = Math.round((offFactor / originalPrice) * 100);
            powerBreakText.setText(ResourceUtils.getFormattedString(R.string.power_stay_available, percent));
            FontManager.applyBoldTypeface(powerBreakText);
            powerBreakLayout.setVisibility(View.VISIBLE);
        } else {
            powerBreakLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the selected category's position and shows its one-liner only when the config
     * allows it, the index passes isValidIndex and the text is not empty. The row then becomes
     * clickable, and onClick routes it to onHotelDetailsOpened.
     */
    private void setUpCategoryOneLiner(Hotel hotel) {
        int selectedCategory = findSelectedCategoryIndex(hotel);
        if (!getItemConfig().hideOneLiner
                && AppUtils2.isValidIndex(hotel.roomCategories, selectedCategory)) {
            RoomCategoryModel model = hotel.roomCategories.get(selectedCategory);
            if (!TextUtils.isEmpty(model.oneLinerText)) {
                oneLinerText.setText(model.oneLinerText);
                oneLinerInfoIcon.setText("?");
                oneLineLayout.setVisibility(View.VISIBLE);
                oneLineLayout.setOnClickListener(this);
            } else {
                oneLineLayout.setVisibility(View.GONE);
            }
        } else {
            oneLineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This method only ever shows the type label and dotted line; bind hides both before calling
     * it, so a recycled card does not keep the previous hotel's type.
     */
    private void setUpHotelTypeView(final String hotelType) {
        if (!StringUtils4.isNullOrEmpty(hotelType) && !"hotel".equalsIgnoreCase(hotelType)
                && !"OYO Home".toLowerCase().equalsIgnoreCase(hotelType.toLowerCase())) {
            villaInfo.setText(hotelType);
            villaInfo.setVisibility(View.VISIBLE);
            villaDottedLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills up to three badge slots in a fixed order. The first qualified badge goes in
     * hotelBadge, then breakfast, then self check-in. Leftover qualified badges are then written
     * into whichever of the last two slots is still free. Badges flagged displayOnImage are
     * excluded here and drawn by setUpSanitizedStaysBadges instead.
     */
    public final void setUpBadges(List<HotelBadge> badges, WizardInfo wizardInfo, boolean includeBreakFast, boolean selfCheckIn) {
        List<HotelBadge> qualifiedBadge = null;
        if (!AppUtils2.isNullOrEmptyCollection(badges)) {
            qualifiedBadge = CollectionUtils3.filter(badges, badge -> !badge.displayOnImage);
        }

        // When badges are hidden by config, every slot below ends up GONE, because each branch
        // also checks hideBadges.
        final boolean showBadge = !getItemConfig().hideBadges && !AppUtils2.isNullOrEmptyCollection(qualifiedBadge);

        int currentVisibleBadgeCount = 0;
        boolean isBreakfastSlotUsed = false;

        if (showBadge) {
            // Only the first qualified badge goes here; the fill loop below starts at index 1 so
            // this badge is not repeated.
            hotelBadge.setText(qualifiedBadge.get(0).name);
            hotelBadge.setVisibility(View.VISIBLE);
            currentVisibleBadgeCount++;
        } else {
            hotelBadge.setVisibility(View.GONE);
        }

        if (!getItemConfig().hideBadges && includeBreakFast) {
            includeBreakfast.setVisibility(View.VISIBLE);
            includeBreakfast.setText(R.string.includes_breakfast);
            currentVisibleBadgeCount++;
            isBreakfastSlotUsed = true;
        } else {
            includeBreakfast.setVisibility(View.GONE);
        }

        if (!getItemConfig().hideBadges && selfCheckIn) {
            selfAssistCheckInContainer.setVisibility(View.VISIBLE);
            selfAssistCheckIn.setText(R.string.self_assisted_checkin);
            String selfAssistIconStr = ResourceUtils.getString(R.string.icon_info);
            selfAssistIcon.setIcon(selfAssistIconStr);
            selfAssistIcon.setIconColor(R.color.black);
            selfAssistIcon.setVisibility(View.VISIBLE);
            // Clickable only while it shows the self check-in badge; onClick then opens the self
            // check-in learning view. The fill loop turns this off when it reuses the slot for an
            // ordinary badge.
            selfAssistCheckInContainer.setClickable(true);
            currentVisibleBadgeCount++;
        } else {
            selfAssistCheckInContainer.setVisibility(View.GONE);
        }

        int remainingBadgeCount = maxBadgeCount - currentVisibleBadgeCount;

        // fill the free badge slots with the remaining qualified badges
        if (remainingBadgeCount > 0
                && !getItemConfig().hideBadges
                && !AppUtils2.isNullOrEmptyCollection(qualifiedBadge)) {
            // Caps the loop at the badges left after index 0. With no breakfast and no self
            // check-in, remaining is 2; with 2 qualified badges, 2 >= 2 gives 2 - 1 = 1, so only
            // index 1 is shown, in the breakfast slot. With one badge, the cap is 0 and the loop
            // does not run.
            remainingBadgeCount = remainingBadgeCount >= qualifiedBadge.size() ? qualifiedBadge.size() - 1 : remainingBadgeCount;
            for (int i = 1; i <= remainingBadgeCount; i++) {
                // The first leftover badge takes the breakfast slot if it is free. Any later
                // badge, or one arriving when breakfast is already shown, is written into the self
                // check-in slot with its info icon hidden.
                if (!isBreakfastSlotUsed) {
                    includeBreakfast.setText(qualifiedBadge.get(i).name);
                    includeBreakfast.setVisibility(View.VISIBLE);
                    isBreakfastSlotUsed = true;
                } else {
                    selfAssistCheckIn.setText(qualifiedBadge.get(i).name);
                    selfAssistIcon.setVisibility(View.GONE);
                    selfAssistCheckInContainer.setVisibility(View.VISIBLE);
                    selfAssistCheckInContainer.setClickable(false);
                }
            }
        }

        if (!getItemConfig().hideBadges && wizardInfo != null) {
            // The tag view is looked up again on every call rather than cached in setUpViews.
            tagText = findViewById(R.id.tag_text);
            wizardImage.setVisibility(View.VISIBLE);
            tagText.setVisibility(View.VISIBLE);
            if (!StringUtils4.isNullOrEmpty(wizardInfo.name)) {
                wizardTagLayout.setVisibility(View.VISIBLE);
                // Only these two wizard types get the tag text in the wizard money color.
                // "partner" hides the text. Any other type leaves the text visible with whatever
                // it showed before.
                if ("Wizard Base".equalsIgnoreCase(wizardInfo.type) ||
                        "home".equalsIgnoreCase(wizardInfo.type)) {
                    tagText.setVisibility(View.VISIBLE);
                    int color = ResourceUtils.getColor(R.color.wizard_money_text_color);
                    tagText.setTextColor(color);
                    tagText.setText(wizardInfo.name);
                } else if ("partner".equalsIgnoreCase(wizardInfo.type)) {
                    tagText.setVisibility(View.GONE);
                }
            } else {
                wizardTagLayout.setVisibility(View.GONE);
            }
        } else {
            wizardTagLayout.setVisibility(View.GONE);
        }
        // Only the three fixed slots add to the count. The fill loop runs only when a first badge
        // was already counted, so the container is visible whenever the loop placed a badge.
        hotelBadgeContainer.setVisibility(currentVisibleBadgeCount == 0 ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public void bindPricing(Hotel hotel, SearchParamsInfo searchParamsInfo, double slashedRate) {
        boolean hasSsoSelected = hotel.categoryWisePricing != null
                && hotel.categoryWisePricing.containsKey(hotel.selectedCategoryId)
                && hotel.categoryWisePricing.get(hotel.selectedCategoryId) != null;

        if (hasSsoSelected) {
            MrcCategoryWisePricing summedPricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
            // A positive summed price switches to the layout with two rows, one for the summed
            // amounts and one for the per-unit amounts, and hides the single-rate container;
            // otherwise the single rate row is used.
            if (summedPricing.getSummedPrice() > 0) {
                erRate.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getSummedPrice()));
                prRate.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getFinalPrice()));
                // The strike-through price and the discount show only when the slasher price is
                // strictly higher than the final price, so equal prices show no discount.
                if (summedPricing.getSlasherPrice() > summedPricing.getFinalPrice()) {
                    String percentageText = ResourceUtils.getFormattedStringWithContext(getContext(),
                            R.string.off_percentage, StringUtils4.formatPercentage(summedPricing.getDiscountPercentage()));
                    erDiscount.setText(percentageText);
                    prDiscount.setText(percentageText);
                    erDiscount.setVisibility(View.VISIBLE);
                    prDiscount.setVisibility(View.VISIBLE);
                    prActualPrice.setVisibility(View.VISIBLE);
                    erActualPrice.setVisibility(View.VISIBLE);
                    prActualPrice.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getSlasherPrice()));
                    erActualPrice.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getSummedSlasherPrice()));
                } else {
                    prActualPrice.setVisibility(View.GONE);
                    erActualPrice.setVisibility(View.GONE);
                    erDiscount.setVisibility(View.GONE);
                    prDiscount.setVisibility(View.GONE);
                }
                // Stacks the wizard discount text vertically in the summed layout and horizontally
                // in the single-rate layout.
                wizardDiscountTextContainer.setOrientation(LinearLayout.VERTICAL);
                pricingContainer.setVisibility(View.GONE);
                summedPriceContainer.setVisibility(View.VISIBLE);
            } else {
                rate.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getFinalPrice()));
                if (summedPricing.getSlasherPrice() > summedPricing.getFinalPrice()) {
                    discount.setText(ResourceUtils.getFormattedStringWithContext(getContext(),
                            R.string.off_percentage, StringUtils4.formatPercentage(summedPricing.getDiscountPercentage())));
                    discount.setVisibility(View.VISIBLE);
                    actualPrice.setVisibility(View.VISIBLE);
                    actualPrice.setText(StringUtils4.formatPrice(hotel.currencySymbol, summedPricing.getSlasherPrice()));
                } else {
                    actualPrice.setVisibility(View.GONE);
                    discount.setVisibility(View.GONE);
                }
                wizardDiscountTextContainer.setOrientation(LinearLayout.HORIZONTAL);
                pricingContainer.setVisibility(View.VISIBLE);
                summedPriceContainer.setVisibility(View.GONE);
            }
            // In this path the plus icon follows the wizard discount alone, while the fallback
            // path below needs both a slasher and a wizard discount before it shows the plus icon.
            boolean hasWizard = summedPricing.getWizardPriceInfo() != null
                    && summedPricing.getWizardPriceInfo().getDiscountPercentage() > 0.0;
            if (hasWizard) {
                wizardDiscount.setVisibility(View.VISIBLE);
                // Casting to int drops the fraction, so 12.7 is shown as 12.
                int percentValue = (int) summedPricing.getWizardPriceInfo().getDiscountPercentage();
                wizardDiscountText.setText(ResourceUtils
                        .getFormattedStringWithContext(getContext(), R.string.wizard_off_percentage, StringUtils4.formatPercentage(percentValue)));
            } else {
                wizardDiscount.setVisibility(View.GONE);
            }
            if (hasWizard) { // needed to show the plus button
                plusIcon.setVisibility(View.VISIBLE);
            } else {
                plusIcon.setVisibility(View.GONE);
            }
            // The tax line is set here only for the category-priced path; the fallback path calls
            // setupTaxView separately, after it computes its strings.
            setupTaxView(hotel);
        } else {
            wizardDiscountTextContainer.setOrientation(LinearLayout.HORIZONTAL);
            pricingContainer.setVisibility(View.VISIBLE);
            summedPriceContainer.setVisibility(View.GONE);
            boolean hasSlasher, hasWizard;

            // searchParamsInfo must be non-null here, since its roomsConfig is read straight away.
            final PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParamsInfo.roomsConfig, slashedRate);
            String ratePrice = priceInfo.getReducedDisplayPrice();
            if (ratePrice == null) {
                ratePrice = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice());
            }

            String slasherPrice="", slasherPercentage="", wizardDiscountPercentage="";
            hasSlasher = priceInfo.hasSlasher();
            if (hasSlasher) {
                slasherPercentage = priceInfo.getNormalDiscountDisplayPercentage();
                if (slasherPercentage == null) {
                    slasherPercentage = ResourceUtils.getFormattedStringWithContext(getContext(),R.string.off_percentage,StringUtils4.formatPercentage
                            (priceInfo.getPercentageReduced()));
                }
                slasherPrice = priceInfo.getSlasherDisplayPrice();
                if (slasherPrice == null) {
                    slasherPrice = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
                }
            }
            // A wizard discount shows only for an active wizard member, and only when the price
            // has a positive wizard percentage or a non-empty display string for it.
            hasWizard = WizardHelper.getInstance().isActiveMember()
                    && (priceInfo.getWizardDiscountPercentage() > 0.0 ||
                    !StringUtils4.isNullOrEmpty(priceInfo.getWizardDiscountDisplayPercentage()));
            if (hasWizard) {
                wizardDiscountPercentage = priceInfo.getWizardDiscountDisplayPercentage();
                if (wizardDiscountPercentage == null) {
                    wizardDiscountPercentage = ResourceUtils.getFormattedStringWithContext(getContext(), R.string.wizard_off_percentage,
                            StringUtils4.formatPercentage(priceInfo.getWizardDiscountPercentage()));
                }
            }
            setupTaxView(hotel);

            rate.setText(ratePrice);
            if (hasSlasher) {
                discount.setText(slasherPercentage);
                discount.setVisibility(View.VISIBLE);
                actualPrice.setVisibility(View.VISIBLE);
                actualPrice.setText(slasherPrice);
            } else {
                actualPrice.setVisibility(View.GONE);
                discount.setVisibility(View.GONE);
            }
            if (hasWizard) {
                wizardDiscount.setVisibility(View.VISIBLE);
                wizardDiscountText.setText(wizardDiscountPercentage);
            } else {
                wizardDiscount.setVisibility(View.GONE);
            }

            if (hasSlasher && hasWizard) { // needed to show the plus button
                plusIcon.setVisibility(View.VISIBLE);
            } else {
                plusIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the tax line first, so a recycled card never keeps the previous hotel's tax. The line
     * is shown again only when the selected category's pricing is tax exclusive and its total tax
     * is above zero.
     */
    private void setupTaxView(Hotel hotel) {

        taxes.setVisibility(View.GONE);
        if (hotel.selectedCategoryId!=0 && hotel.categoryWisePricing != null &&
                hotel.categoryWisePricing.containsKey(hotel.selectedCategoryId)) {
            MrcCategoryWisePricing categoryWisePricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);

            if (categoryWisePricing == null) {
                return;
            }

            if ("exclusive".equalsIgnoreCase(categoryWisePricing.getTaxClusivity())) {
                TaxInfo taxInfo = categoryWisePricing.getTaxInfo();
                // The null check on getTotalTax comes before the comparison with 0, because
                // unboxing a null here would throw.
                if (taxInfo != null && taxInfo.getTotalTax()!=null && taxInfo.getTotalTax()>0) {
                    taxes.setVisibility(View.VISIBLE);
                    String rate = StringUtils4.formatPrice(hotel.currencySymbol, taxInfo.getTotalTax());
                    String taxesAmount = ResourceUtils.getFormattedStringWithContext(getContext(), R.string.taxes_with_amount, rate);
                    taxes.setText(taxesAmount);
                }
            }
        }
    }

    /**
     * Run after login succeeds; the login host takes its Unit result.
     */
    private Unit shortlistAfterLogin() {
        onShortlistClicked();
        return Unit.INSTANCE;
    }

    /**
     * Runs once from the constructor. It sets the card's own layout params, id, ripple foreground
     * and state animator, inflates the layout into this view, caches every child view, wires click
     * listeners, and sets up the horizontal image list with its adapter, spacing and scroll
     * handling.
     */
    public final void setUpViews() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Gives the card the id that onClick's instant_view_container case tests for.
        setId(R.id.instant_view_container);
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_ripple));
        int animatorRes = R.animator.hotel_card_state_list_animator;
        AppUtils2.loadStateAnimator(this, animatorRes);
        // Inflating with attachToRoot true adds the layout's views under this view, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_listing_item_view_instant, this, true);
        mediaProcessor = new SearchUtils();
        mrcView = findViewById(R.id.mrc_view);
        hotelName = findViewById(R.id.tv_hotel_name);
        hotelAddress = findViewById(R.id.tv_hotel_address);
        rate = findViewById(R.id.tv_rate);
        prRate = findViewById(R.id.tv_pr_rate);
        erRate = findViewById(R.id.tv_er_rate);
        roomTypeText = findViewById(R.id.tv_room_type_text);
        roomTypeLogo = findViewById(R.id.room_type_logo);
        triangleView = findViewById(R.id.triangle_view);
        distance = findViewById(R.id.tv_distance);
        distanceInfo = findViewById(R.id.itv_distance);
        earlyCheckIn = findViewById(R.id.early_check_in);
        actualPrice = findViewById(R.id.hotel_actual_price);
        prActualPrice = findViewById(R.id.pr_hotel_actual_price);
        erActualPrice = findViewById(R.id.er_hotel_actual_price);
        discount = findViewById(R.id.hotel_discount);
        prDiscount = findViewById(R.id.pr_hotel_discount);
        erDiscount = findViewById(R.id.er_hotel_discount);
        pricingContainer = findViewById(R.id.pricing_container);
        summedPriceContainer = findViewById(R.id.summed_price_container);
        taxes = findViewById(R.id.tv_taxes);
        shortlistIcon = findViewById(R.id.shortlist_button);
        ratingView = findViewById(R.id.list_rating_info_container);
        sanitisedStayTag = findViewById(R.id.sanitised_stay_listing);
        ratingView.setOnClickListener(this);
        urgencyIcon = findViewById(R.id.urgency_element_icon);
        urgencyTitle = findViewById(R.id.urgency_element_title);
        urgencyContainer = findViewById(R.id.urgency_element_container);
        oneLinerText = findViewById(R.id.tv_hotel_one_liner_text);
        oneLineLayout = findViewById(R.id.ll_one_line);
        oneLinerInfoIcon = findViewById(R.id.one_liner_info_icon);
        hotelBadge = findViewById(R.id.hotel_badge);
        includeBreakfast = findViewById(R.id.include_breakfast);
        selfAssistCheckIn = findViewById(R.id.self_assist_check_in);
        selfAssistCheckInContainer = findViewById(R.id.self_assist_check_in_container);
        selfAssistCheckInContainer.setOnClickListener(this);
        hotelBadgeContainer = findViewById(R.id.hotel_badge_container_listing);
        wizardTagLayout = findViewById(R.id.wizard_tag_layout);
        soldOutContainer = findViewById(R.id.sold_out_container);
        soldOutCover = findViewById(R.id.sold_out_cover);
        wizardDiscount = findViewById(R.id.wizard_discount);
        wizardDiscountTextContainer = findViewById(R.id.wizard_discount_text);
        wizardDiscountText = findViewById(R.id.wizard_discount_tv);
        plusIcon = findViewById(R.id.icon_plus);
        RecyclerView imageRv = findViewById(R.id.hotel_image_rv);
        imageRv.setOnClickListener(this);
        imageAdapter = new HotelListingImageAdapter(getContext());
        // The card acts as the adapter's media listener; the TimedProgressListener overrides below
        // pass those events on to mediaListener.
        imageAdapter.setMediaListener(this);
        imageRv.setAdapter(imageAdapter);
        selectedCategory = findViewById(R.id.selected_category);
        villaInfo = findViewById(R.id.tv_villa_info);
        villaDottedLine = findViewById(R.id.villa_info_dotted_line);
        findViewById(R.id.distance_layout_hl).setOnClickListener(this);
        powerBreakLayout = findViewById(R.id.power_break_layout);
        powerBreakText = findViewById(R.id.power_break_text);
        selfAssistIcon = findViewById(R.id.self_assist_icon);
        mysteryDealLayout = findViewById(R.id.mystery_deal_layout);
        timerText = findViewById(R.id.timer_text);
        mysteryDealText = findViewById(R.id.mystery_deal_text);
        DividerItemDecoration divideritemdecoration = new DividerItemDecoration(getContext(), 0);
        // A transparent 2-pixel divider separates the images with empty space and no visible line.
        Drawable transparentDrawable = DrawableUtils.createDividerDrawable(getContext(), 2, R.color.transparent);
        divideritemdecoration.setDivider(transparentDrawable);
        imageRv.addItemDecoration(divideritemdecoration);
        imageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // once scrolling settles, notify the media item now in view
                    recyclerView.post(() -> {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        View currentView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                        if (currentView instanceof PositionAware) {
                            ((PositionAware) currentView).onTimerTick();
                        }
                    });
                }
            }
        });
        wizardImage = findViewById(R.id.wizard_image);
        UrlImageView imageView = findViewById(R.id.discount_image);
        // Both requests pass no URL, only fallback drawables; the wizard icon is also given a
        // fixed width from dimens, and -1 is passed for the height.
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.ic_wizard_discount).imageView(imageView).into();
        ImageRequestBuilder.with(getContext()).fallbackRes(R.drawable.ic_wizard_black).
                imageView(wizardImage).override(ResourceUtils.getDimensionPixelSize(R.dimen.wizard_icon_width), -1).into();
    }

    public void setConfig(HotelItemView.ItemConfig config) {
        this.config = config;
    }

    public void setListener(final HotelActionListener listener) {
        this.listener = listener;
    }

    public void setListingMediaItemInteractionListener(final HotelClickListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Hides the urgency row when config hides it, or when the hotel has no urgency info or its
     * text or icon is empty. An icon that is not a font icon is replaced with the default urgency
     * icon string.
     */
    public void setUpUrgencyElementView(Hotel hotel) {
        if (getItemConfig().hideUrgency || hotel.urgencyInfo == null ||
                TextUtils.isEmpty(hotel.urgencyInfo.text) || TextUtils.isEmpty(hotel.urgencyInfo.icon)) {
            urgencyContainer.setVisibility(View.GONE);
            return;
        }
        String[] icon = new String[1];
        if (AppUtils.isFontIconNoContext(hotel.urgencyInfo.icon)) {
            icon[0] = hotel.urgencyInfo.icon;
        } else {
            icon[0] = getContext().getString(R.string.default_urgency_info_icon);
        }
        urgencyIcon.setIcon(icon[0]);
        urgencyTitle.setText(hotel.urgencyInfo.text);
        urgencyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reports the row's current visibility, so it reflects only the latest call to
     * setUpEarlyCheckInCharge.
     */
    public boolean isEarlyCheckInVisible() {
        return earlyCheckIn.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the early check-in charge only when config allows it, the search asked for early
     * check-in, and the hotel has an available early check-in charge. bind stores the returned
     * flag on the hotel.
     */
    public boolean setUpEarlyCheckInCharge(Context context, Hotel hotel, SearchParamsInfo searchParamsInfo) {
        AdditionChargeInfo additionChargeInfo = AppUtils.findEarlyCheckin(hotel.additionChargeInfo);
        final boolean showEarlyCheckIn = !getItemConfig().hideEarlyCheckIn &&
                searchParamsInfo.isEarlyCheckIn &&
                additionChargeInfo != null &&
                additionChargeInfo.available;
        if (showEarlyCheckIn) {
            earlyCheckIn.setVisibility(View.VISIBLE);
            // A charge of exactly 0 shows the localized "free" string; any other value is
            // formatted as a whole-number price with the hotel's currency symbol.
            final String btwnAmount =
                    additionChargeInfo.charge == 0 ? context.getString(R.string.free) :
                            StringUtils4.formatWholePrice(hotel.currencySymbol, additionChargeInfo.charge);
            earlyCheckIn.setText(context.getString(R.string.early_check_in_charge, btwnAmount));
        } else {
            earlyCheckIn.setVisibility(View.GONE);
        }

        return showEarlyCheckIn;
    }

    /**
     * Returns the list index of the category whose id matches selectedCategoryId. It returns -1
     * when there are no categories or no match, and the first match wins if two categories share
     * an id.
     */
    public final int findSelectedCategoryIndex(Hotel hotel) {
        if (hotel.roomCategories == null) {
            return -1;
        }
        for (int i = 0; i < hotel.roomCategories.size(); i++) {
            RoomCategoryModel model = hotel.roomCategories.get(i);
            if (model.id == hotel.selectedCategoryId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showMedia(SearchMultimediaModel item) {
        if (mediaListener != null) {
            // Stamps the bound hotel's id on the media item before handing it on; this reads
            // hotel, so bind must have run.
            item.setHotelId(hotel.id);
            mediaListener.showMedia(item);
        }
    }

    @Override
    public void updateSize(int width, int height) {
        if (mediaListener != null) {
            mediaListener.updateSize(width, height);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (mediaListener != null) {
            mediaListener.setLoading(isLoading);
        }
    }

    @Override
    public void setPlayerVolume(boolean setOn) {
        if (mediaListener != null) {
            mediaListener.setPlayerVolume(setOn);
        }
    }

    @Override
    public boolean getPlayerVolumeOn() {
        // Without a media listener, the volume is reported as off.
        if (mediaListener != null) {
            return mediaListener.getPlayerVolumeOn();
        }
        return false;
    }

    @Override
    public void onProgress(long progress, int completionPercentage) {
        if (mediaListener != null) {
            // Playback progress is sent to the media listener's onHotelClicked overload, along
            // with the bound hotel and the completion percentage.
            mediaListener.onHotelClicked(progress, hotel, completionPercentage);
        }
    }

    @Override
    public void attachPlayer(SearchMultimediaModel current, final FrameLayout container, VideoPlayerManager.Listener playerView) {
        if (mediaListener != null) {
            mediaListener.attachPlayer(current, container, playerView);
        }
    }

    /**
     * Routes clicks by view id to the matching listener callback, and each case does nothing when
     * no listener is set. The one exception is self check-in, which opens the learning view here
     * and only then goes through the listener.
     */
    @Override
    public void onClick(View clicked) {
        final int id = clicked.getId();
        switch (id) {
            case R.id.ll_one_line:
                if (listener != null) {
                    listener.onHotelDetailsOpened(hotel);
                }
                break;
            case R.id.shortlist_button:
                onShortlistButtonClicked();
                break;
            case R.id.list_rating_info_container:
                if (listener != null) {
                    listener.onHotelFavourited(hotel);
                }
                break;
            case R.id.list_social_info_container:
                if (listener != null) {
                    listener.onHotelViewBound(clicked, hotel);
                }
                break;
            case R.id.distance_layout_hl:
                if (listener != null) {
                    listener.onPositionChanged(hotel.id);
                }
                break;
            case R.id.instant_view_container:
                if (listener != null) {
                    // A plain card click passes -1 as the category, unlike
                    // categorySelectionListener, which passes the chosen id.
                    listener.onHotelClicked(hotel, position, -1);
                }
                break;
            case R.id.self_assist_check_in_container:
                setUpSelfCheckInLearning();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-item learning overlay that points at the self check-in text and hands it to the
     * listener through onFilterApplied.
     */
    public final void setUpSelfCheckInLearning() {
        CharSequence title = ResourceUtils.getString(R.string.self_assisted_checkin);
        CharSequence subtitle = ResourceUtils.getString(R.string.listing_learning_self_checkin_type);
        ArrayList<FilterOption2.Item> list = new ArrayList<>();
        list.add(new FilterOption2.Item(selfAssistCheckIn, title, subtitle));
        FilterOption2 learningFilters = new FilterOption2(getContext(), list);
        // prepare() is called before the overlay is passed on, in the same order setUpLearningView
        // uses.
        learningFilters.prepare();
        if (listener != null) {
            listener.onFilterApplied(learningFilters);
        }
    }

    /**
     * Restarts the mystery-deal countdown when a bound card comes back on screen. The null check
     * skips cards never bound, and avoids starting a second timer if one is still live.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hotel != null && countDownTimer == null) {
            setMysteryDealView(hotel.dealsInfo);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown while the card is off screen, and tells the media listener it is no
        // longer loading.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setLoading(false);
    }

    @Override
    public void releasePlayer() {
        // The loading reset and the onHotelClicked call with -1 as the category both run only when
        // a hotel action listener is set.
        if (listener != null) {
            setLoading(false);
            listener.onHotelClicked(hotel,position,-1);
        }
    }

    /**
     * When the session reports a registered user and the context is a LoginHost, shortlisting
     * waits for requestLogin to call shortlistAfterLogin. In every other case it happens at once.
     */
    public final void onShortlistButtonClicked() {
        Context context = getContext();
        if (UserSession.getInstance().isRegistered() && context instanceof LoginHost) {
            ((LoginHost) context).requestLogin(this::shortlistAfterLogin);
        } else {
            onShortlistClicked();
        }
    }

    public final void onShortlistClicked() {
        if (listener != null) {
            listener.onHotelImageChanged(hotel, position);
        }
        // The icon-animation flag is set on the hotel after the listener is notified, and it is
        // set even when there is no listener.
        hotel.animateShortlistIcon = true;
    }

    /**
     * Hides the price extras and the urgency row; bind calls this on the sold-out path, so none of
     * them carry over from a previously bound hotel.
     */
    public void hideOptionalViews() {
        summedPriceContainer.setVisibility(View.GONE);
        earlyCheckIn.setVisibility(View.GONE);
        actualPrice.setVisibility(View.GONE);
        discount.setVisibility(View.GONE);
        wizardDiscount.setVisibility(View.GONE);
        plusIcon.setVisibility(View.GONE);
        urgencyContainer.setVisibility(View.GONE);
    }

    /**
     * Binds one hotel to the card. The fields come first, because later helpers and callbacks read
     * them. Then it chooses the sold-out or available layout, and then sets the distance,
     * shortlist, rating, type label, learning overlay, power break and mystery deal.
     */
    public void bind(Hotel hotel,
                     RequestListener<Drawable> imageListener,
                     double slashRate,
                     SearchParamsInfo searchParamsInfo,
                     HotelItemView.ItemConfig itemConfig,
                     boolean isLearningApplied,
                     int position, final HotelGaTracking trackingInfo) {
        this.position = position;
        // itemConfig may be null; getItemConfig then creates a default config the first time a
        // helper reads it.
        config = itemConfig;
        this.hotel = hotel;

        hotelName.setText(HotelShortlistManager.getHotelNameWithoutCategory(hotel));
        String address = hotel.debugData;
        if (!StringUtils4.isNullOrEmpty(address)) {
            hotelAddress.setText(address);
        } else {
            hotelAddress.setMaxLines(1);
            hotelAddress.setEllipsize(TextUtils.TruncateAt.END);
            hotelAddress.setText(HotelShortlistManager.getShortAddress(hotel));
        }
        WidgetConfigMapper.applyCategoryStyle(getContext(), hotel.category, roomTypeText, roomTypeLogo, triangleView);
        imageAdapter.setRequestListener(imageListener);
        // After the line above, this.hotel is the hotel parameter itself, so this check only skips
        // the call when null was passed, which would already have failed in the calls before it.
        if (this.hotel != null) {
            imageAdapter.setTotalCount(this.hotel.id);
        }
        setHotelMedia(hotel);

        // Stores the slash rate on the hotel itself, so the Hotel object is changed by binding.
        hotel.slasherPercentage = slashRate;
        int availableRooms = AppUtils2.minOfList(hotel.available_rooms);

        // The category name is shown only when roomCategories has a valid index 1, that is, when
        // there are at least two categories; otherwise the text is cleared to null.
        CharSequence categoryNameTmp = AppUtils2.isValidIndex(hotel.roomCategories, 1) ? hotel.getSelectedCategoryName() : null;
        selectedCategory.setText(categoryNameTmp);
        // Sold out means more rooms were requested than the smallest count in available_rooms. For
        // example, asking for 3 rooms when the minimum is 2 takes this branch, hides pricing and
        // badges, and binds the multi-room view with true.
        if (searchParamsInfo.roomsConfig != null && searchParamsInfo.roomsConfig.getRoomCount() > availableRooms) {
            // more rooms asked than available: mark the hotel as sold out and show the multi-room view
            hideOptionalViews();
            hotelBadgeContainer.setVisibility(View.GONE);
            soldOutContainer.setVisibility(View.VISIBLE);
            soldOutCover.setVisibility(View.VISIBLE);
            rate.setVisibility(View.GONE);
            oneLineLayout.setVisibility(View.GONE);
            urgencyContainer.setVisibility(View.GONE);
            mrcView.bind(true, hotel, categorySelectionListener, searchParamsInfo.roomsConfig.getRoomCount(), trackingInfo);

        } else {
            setUpUrgencyElementView(hotel);
            setUpCategoryOneLiner(hotel);
            rate.setVisibility(View.VISIBLE);
            setUpBadges(hotel.badges, hotel.wizardInfo, hotel.isIncludesBreakfast(), hotel.isSelfAssist());
            soldOutContainer.setVisibility(View.GONE);
            soldOutCover.setVisibility(View.GONE);
            // Stores whether the early check-in row is shown on the hotel, so later code can read
            // it without asking the view.
            hotel.earlyCheckInVisible = setUpEarlyCheckInCharge(getContext(), hotel, searchParamsInfo);
            bindPricing(hotel, searchParamsInfo, slashRate);
            // The multi-room view is bound here only when a room config exists; the sold-out
            // branch can only be reached when it does.
            if (searchParamsInfo.roomsConfig != null) {
                mrcView.bind(false, hotel, categorySelectionListener, searchParamsInfo.roomsConfig.getRoomCount(), trackingInfo);
            }
        }

        setUpSanitizedStaysBadges(hotel.badges);
        if (hotel.distance != null) {
            distance.setText(hotel.getFormattedDistance());
            distance.setVisibility(View.VISIBLE);
            distanceInfo.setVisibility(View.VISIBLE);
        } else {
            distance.setVisibility(View.GONE);
            distanceInfo.setVisibility(View.GONE);
        }
        // On another user's shortlist the icon shows only for hotels already shortlisted; item
        // config can still hide it in either case.
        final boolean shouldShowShortlist = !searchParamsInfo.isOthersShortlist || hotel.showAsShortlisted();
        final boolean showShortlist = shouldShowShortlist && (itemConfig == null || !itemConfig.hideShortlist);
        // A new presenter is created on every bind and replaces the old one, so a recycled card
        // does not keep the previous hotel's shortlist state or analytics context.
        final ShortlistIconPresenter shortlistPresenter = new ShortlistIconPresenter(shortlistIcon);
        shortlistPresenter.setAnalyticsContext(trackingInfo);
        shortlistIcon.setPresenter(shortlistPresenter);
        shortlistPresenter.setToggleListener(new ShortlistIconPresenter.ToggleListener() {
            @Override
            public void onShortlistChanged(boolean isShortlisted) {
                AnalyticsEvents2.trackWishlistHotel(hotel, isShortlisted);
            }
        });
        shortlistPresenter.setListingPage("List View");
        shortlistPresenter.bindHotel(hotel.id,hotel.city,hotel.name,hotel.address,hotel.cityId,
                hotel.showAsShortlisted(),hotel.nextApplicableShortlistState(),
                searchParamsInfo.isOthersShortlist,hotel.cityId);
        shortlistIcon.setVisibility(showShortlist ? View.VISIBLE : View.GONE);
        if (hotel.rating != null) {
            ratingView.setVisibility(View.VISIBLE);
            ratingView.bindRating(hotel.rating, true);
        } else {
            ratingView.setVisibility(View.GONE);
        }
        villaDottedLine.setVisibility(View.GONE);
        villaInfo.setVisibility(View.GONE);
        setUpHotelTypeView(hotel.hotelType);
        // When the learning overlay has not yet been applied, it is scheduled 1000 ms later on the
        // banner view, giving the card time to lay out before visibility checks pick the views to
        // highlight.
        if (!isLearningApplied) {
            final View root = findViewById(R.id.hotel_banner);
            root.postDelayed(() -> runLearningSetup(root), 1000L);
        }

        setPowerBreakLayout(hotel);
        // Runs last and sets up the countdown again for the new hotel, replacing any timer left
        // over from the previous bind.
        setMysteryDealView(hotel.dealsInfo);
    }

    /**
     * Picks the badge drawn over the image, and the last badge with displayOnImage wins. With no
     * such badge the tag is bound with null.
     */
    private void setUpSanitizedStaysBadges(List<HotelBadge> badges) {
        IconTextViewModel sanitisedStayModel = null;

        if (!AppUtils2.isNullOrEmptyCollection(badges)) {
            for (HotelBadge badge : badges) {
                if (badge.displayOnImage) {
                    sanitisedStayModel = new IconTextViewModel(badge.name, IconUtils.getIcon(2059), null, null);
                }
            }
        }
        sanitisedStayTag.bindData(sanitisedStayModel);
    }

    private void runLearningSetup(final View root) {
        setUpLearningView(root);
    }

    /**
     * Adds a learning item only for views that are visible at that moment: the category item when
     * the room type text or logo shows, and the map item when the distance shows. The list goes to
     * the listener through onFilterCleared, possibly empty.
     */
    private void setUpLearningView(final View root) {
        CharSequence categoryTitle = getContext().getString(R.string.category);
        CharSequence categorySubTitle = getContext().getString(R.string.listing_learning_category_type);

        View mapLayout = distance;
        CharSequence mapTitle = getContext().getString(R.string.map);
        CharSequence mapSubTitle = getContext().getString(R.string.listing_learning_map_type);
        ArrayList<FilterOption2.Item> list = new ArrayList<>();
        if (roomTypeText.getVisibility() == VISIBLE || roomTypeLogo.getVisibility() == VISIBLE) {
            list.add(new FilterOption2.Item(root, categoryTitle, categorySubTitle));
        }
        if (mapLayout.getVisibility() == VISIBLE) {
            list.add(new FilterOption2.Item(mapLayout, mapTitle, mapSubTitle));
        }
        FilterOption2 learningFilters = new FilterOption2(getContext(), list);
        learningFilters.prepare();
        if (listener != null) {
            listener.onFilterCleared(learningFilters);
        }
        // The learning view is marked as shown on the background executor, even when there is no
        // listener to display it.
        postToHandler(() -> markLearningViewShown());
    }

    public static void markLearningViewShown() {
        UserPrefs.setLearningViewStatus(true);
    }

    /**
     * Despite its name, this method runs the task on BackgroundExecutor rather than on a view
     * Handler.
     */
    public final void postToHandler(Runnable runnable) {
        BackgroundExecutor.getInstance().execute(runnable);
    }
}
