/*
 * Builds and fills one hotel card for a list. The constructor inflates the layout and caches every
 * child view. bind() then fills the card from a Hotel and SearchParams: showcase border and theme,
 * image, name and address, category badge or logo, a price block or a sold-out state, urgency,
 * distance, shortlist, rating, one-liner, match score and badges. ItemConfig flags suppress
 * sections, and a missing config means nothing is hidden. Clicks go through onClick to a
 * HotelActionListener, and a shortlist tap may pass through a LoginHost login request first.
 * Binding also writes back onto the Hotel (slasherPercentage, earlyCheckInVisible,
 * cachedThumbImage, animateShortlistIcon).
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.CachedThumbImage;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelBadge;
import com.lormevan.consumer.api.model.MatchScore;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.ui.custom.PercentageProgressView;

import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import kotlin.Unit;
import unnamed.CardColors;
import unnamed.DefaultColors;
import unnamed.DrawableUtils;
import unnamed.GifLoopingTarget;
import unnamed.HotelActionListener;
import unnamed.HotelShortlistManager;
import unnamed.HotelUtils;
import unnamed.ImageRequestBuilder;
import unnamed.LoginHost;
import unnamed.ResourceUtils;
import unnamed.ShowcaseColors;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.ViewUtils;
import unnamed.WizardHelper;

/**
 * Each section shows or hides its own views from the current data, so binding a new hotel
 * overwrites what an earlier bind left. The view ids handled in onClick are the only click paths
 * this class reacts to.
 */
public class HotelItemView extends OyoLinearLayout implements View.OnClickListener {

    public View showcaseContainer;
    public OyoTextView showcaseText;
    public AppCompatImageView showcaseImage;
    public AppCompatImageView roomTypeLogo;
    public SimpleIconView plusIcon;
    /**
     * Both palettes are created once in initViews. bind hands one of them to setTheme only while
     * the showcase feature flag is on.
     */
    public DefaultColors defaultTheme;
    public ShowcaseColors showcaseTheme;

    public UrlImageView hotelImage;
    public TextView addressText;
    public TextView rateText;
    public TextView roomTypeText;
    public TextView distanceText;
    public TextView perNightText;
    public TextView earlyCheckInText;
    public TextView actualPriceText;
    public TextView discountText;
    public TextView messageText;
    public SimpleIconView shortlistButton;
    public OyoTextView badgeText;
    public OyoTextView nameText;
    public ViewGroup pricingContainer;

    /**
     * Read during bind. When true, the rating view is bound with a null click listener, so rating
     * taps never reach onClick. Set it before bind for it to apply.
     */
    public boolean disableRatingClick;
    public RatingView ratingView;
    public RatingSocialInfoView socialInfoView;
    public SimpleIconView urgencyIcon;
    public OyoTextView urgencyTitle;
    public OyoTextView oneLinerText;
    public OyoLinearLayout oneLineContainer;
    public OyoTextView oneLinerInfoIcon;
    public PercentageProgressView matchScoreView;
    public OyoTextView matchScoreDescription;
    public OyoLinearLayout badgeContainer;
    public OyoTextView breakfastText;
    public OyoLinearLayout wizardDiscountContainer;
    public OyoTextView wizardDiscountText;
    public OyoConstraintLayout wizardTagLayout;
    public OyoLinearLayout urgencyContainer;
    public OyoLinearLayout matchScoreContainer;
    public OyoLinearLayout horizontalContainer;

    /**
     * May be null. Most reads go through getItemConfig, which substitutes an all-false config.
     * bind overwrites this field with whatever config it is given, including null.
     */
    public ItemConfig itemConfig;
    public HotelActionListener listener;
    /**
     * The hotel from the most recent bind. Every click handler and notifyShortlistChanged read it,
     * so clicks only make sense after a bind.
     */
    public Hotel hotel;
    public OyoFrameLayout imageContainer;

    /**
     * All child lookups happen here, so the fields are non-null (given the layout ids exist)
     * before any bind call.
     */
    public HotelItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Stores a thumbnail descriptor only when the hotel has none yet, so the first recorded size
     * and url win. The size is the image view's measured size, which is 0x0 if the view has not
     * been measured.
     */
    public static void ensureCachedThumb(ImageView contextImageView, Hotel hotel) {
        if (hotel.cachedThumbImage == null) {
            hotel.setCachedThumbImage(new CachedThumbImage(
                    contextImageView.getMeasuredWidth(),
                    contextImageView.getMeasuredHeight(),
                    UrlImageView.toSizedUrl(hotel.getHotelImageUrl(), "medium")));
        }
    }

    /**
     * Gets the image view displaying hotel picture
     */
    public ImageView getImageView() {
        // Returns the view that bind loads the hotel image into.
        return hotelImage;
    }

    /**
     * Lazily creates a default config whose flags are all false, so nothing is hidden. Storing it
     * means a later setConfig or bind replaces it.
     */
    private ItemConfig getItemConfig() {
        if (itemConfig == null) {
            itemConfig = new ItemConfig();
        }

        return itemConfig;
    }

    /**
     * The card is full width and wraps its height, stacking children vertically. It gets a ripple
     * foreground and a state-list animator before its content is inflated.
     */
    public final void initViews() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        getViewDecoration().setBorderSides(8);

        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_ripple));
        AppUtils2.loadStateAnimator(this, R.animator.hotel_card_state_list_animator);

        // Inflating with attachToRoot true makes the layout's views children of this card. Every
        // findViewById below depends on this happening first.
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_item_view, this, true);

        imageContainer = findViewById(R.id.image_container);
        hotelImage = findViewById(R.id.network_image_view);
        nameText = findViewById(R.id.tv_hotel_name);
        addressText = findViewById(R.id.tv_hotel_address);
        rateText = findViewById(R.id.tv_rate);
        roomTypeText = findViewById(R.id.tv_room_type_text);
        roomTypeLogo = findViewById(R.id.room_type_logo);
        distanceText = findViewById(R.id.tv_distance);
        perNightText = findViewById(R.id.tv_per_night);
        earlyCheckInText = findViewById(R.id.early_check_in);
        actualPriceText = findViewById(R.id.hotel_actual_price);
        discountText = findViewById(R.id.hotel_discount);
        messageText = findViewById(R.id.tv_message);
        pricingContainer = findViewById(R.id.pricing_container);
        shortlistButton = findViewById(R.id.shortlist_button);
        socialInfoView = findViewById(R.id.list_social_info_container);
        ratingView = findViewById(R.id.list_rating_info_container);
        urgencyIcon = findViewById(R.id.urgency_element_icon);
        urgencyTitle = findViewById(R.id.urgency_element_title);
        urgencyContainer = findViewById(R.id.urgency_element_container);
        oneLinerText = findViewById(R.id.tv_hotel_one_liner_text);
        oneLineContainer = findViewById(R.id.ll_one_line);
        oneLinerInfoIcon = findViewById(R.id.one_liner_info_icon);
        matchScoreContainer = findViewById(R.id.match_score_container);
        matchScoreView = findViewById(R.id.match_score);
        matchScoreDescription = findViewById(R.id.match_score_description);
        badgeText = findViewById(R.id.hotel_badge);
        breakfastText = findViewById(R.id.include_breakfast);
        badgeContainer = findViewById(R.id.hotel_badge_container);
        wizardTagLayout = findViewById(R.id.wizard_tag_layout);
        wizardDiscountContainer = findViewById(R.id.wizard_discount);
        wizardDiscountText = findViewById(R.id.wizard_discount_tv);

        plusIcon = findViewById(R.id.icon_plus);

        showcaseImage = findViewById(R.id.showcase_image);
        showcaseText = findViewById(R.id.showcase_text);
        showcaseContainer = findViewById(R.id.container_showcase);
        horizontalContainer = findViewById(R.id.horizontal_container);

        defaultTheme = new DefaultColors();
        showcaseTheme = new ShowcaseColors();

        // This request is given a fallback resource and a target view but no url.
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.ic_wizard_discount)
                .imageView(findViewById(R.id.discount_image))
                .into();

        // The pricing container gets a gradient from translucent black to transparent, running
        // left to right. The distance label gets the mirrored right-to-left gradient.
        GradientDrawable gradientDrawable = DrawableUtils.createGradientDrawable(R.color.black_with_opacity_87, 0,
                R.color.transparent, GradientDrawable.Orientation.LEFT_RIGHT);
        AppUtils2.setViewBackground(pricingContainer, gradientDrawable);

        gradientDrawable = DrawableUtils.createGradientDrawable(R.color.black_with_opacity_70, 0, R.color.transparent,
                GradientDrawable.Orientation.RIGHT_LEFT);
        distanceText.setBackground(gradientDrawable);
    }

    public void setConfig(ItemConfig config) {
        itemConfig = config;
    }

    public void setListener(HotelActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the card decoration, the image container's padding and border width, and sets the
     * image size ratio to -1.
     */
    public void resetImage() {
        setDecorationParams(false, 0,
                0);
        imageContainer.setPadding(0, 0, 0, 0);
        imageContainer.getViewDecoration().setBorderWidth(0);

        hotelImage.setSizeRatio(-1);
    }

    /**
     * The order matters. The theme and border come first; itemConfig and hotel are stored before
     * any helper that reads them (setUpBadges reads this.hotel.showcaseInfo). Then the price or
     * sold-out branch runs, then the optional sections.
     */
    public void bind(Hotel hotel, double slasherPercentage, boolean showDistance, SearchParams params,
                     RequestListener<Drawable> listener, ItemConfig itemConfig) {
        setBorderWidth(AppUtils2.dpToPx(2.0F));
        setShowBorder(10);
        // When the showcase flag is off, setTheme is never called, so the card keeps the colors it
        // already had.
        if (AbConfigManager.getInstance().isShowCaseEnabled()) {
            setTheme(hotel.showcaseInfo == null ? defaultTheme : showcaseTheme);

            // A hotel with showcaseInfo but empty text still gets the showcase palette above. It
            // just gets a white border and no showcase strip.
            if (hotel.showcaseInfo != null && !AppUtils2.isStringEmpty(
                    hotel.showcaseInfo.text)) {
                setBorderColor(ResourceUtils.getColor(R.color.showcase_bg_color));
                showcaseContainer.setVisibility(VISIBLE);
                showcaseText.setText(hotel.showcaseInfo.text);
                // The showcase animation is loaded from a local resource through Glide into a
                // looping target on the showcase image.
                Glide.with(getContext()).load(R.drawable.showcase_gif).
                        into(new GifLoopingTarget(showcaseImage, -1, true));
            } else {
                setBorderColor(ResourceUtils.getColor(R.color.white));
                showcaseContainer.setVisibility(GONE);
            }
        } else {
            setBorderColor(ResourceUtils.getColor(R.color.white));
            showcaseContainer.setVisibility(GONE);
        }
        Context context = getContext();
        // A null itemConfig is allowed. Later reads either null-check it or go through
        // getItemConfig.
        this.itemConfig = itemConfig;
        this.hotel = hotel;

        // Loads the medium-size url with a placeholder and crop-to-fit. The caller's
        // RequestListener is forwarded to observe the load.
        ImageRequestBuilder.with(context)
                .url(UrlImageView.toMediumUrl(hotel.getHotelImageUrl()))
                .listener(listener)
                .imageView(hotelImage)
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .cropToFit(true)
                .into();

        nameText.setText(HotelShortlistManager.getHotelName(hotel));
        addressText.setText(HotelShortlistManager.getShortAddress(hotel));
        // The category label and logo are shared static logic. The same method can style any
        // text/logo pair.
        applyCategoryStyle(getContext(), hotel.category, roomTypeText, roomTypeLogo);

        // Calculate available rooms
        hotel.slasherPercentage = slasherPercentage;
        // Uses the smallest value in available_rooms as the count the request is compared against.
        int availableRooms = AppUtils2.minOfList(hotel.available_rooms);

        // Binding rates
        if (params.getRoomsConfig() == null
                || availableRooms >= params.getRoomCount()) {
            // Show price because either room info is not specified or rooms available quantity is
            // equals or more than the requested rooms quantity
            rateText.setTextColor(ContextCompat.getColor(context, R.color.white));
            // A transparent foreground removes any dimming overlay a sold-out bind may have left
            // on the image.
            hotelImage.setForeground(
                    ContextCompat.getDrawable(context, R.color.transparent));

            // hotel.earlyCheckInVisible is written only on this branch.
            hotel.earlyCheckInVisible = bindEarlyCheckIn(context, hotel, params);

            bindPriceInfo(context, hotel, params, slasherPercentage);

        } else {
            // Hide all other optional views
            hideOptionalViews();

            // Show sold out text or remaining room count
            rateText.setText(R.string.sold_out);
            rateText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            hotelImage.setForeground(
                    ContextCompat.getDrawable(context, R.color.black_with_opacity_30));

            if (availableRooms > 0) {
                messageText.setVisibility(VISIBLE);
                // show rooms left text only when roomsLeft > 0
                messageText.setText(ResourceUtils.getString(R.string.rooms_left,
                        ResourceUtils.getQuantityString(R.plurals.room_count, availableRooms,
                                availableRooms + "")));
            } else {
                // no message if all rooms are booked
                messageText.setVisibility(GONE);
            }
        }

        // Runs after both branches, so it decides the urgency strip's final visibility.
        setUpUrgencyElementView(hotel);

        if (hotel.distance != null) {
            distanceText.setText(hotel.getFormattedDistance());
            distanceText.setVisibility(VISIBLE);
        } else {
            distanceText.setVisibility(GONE);
        }

        // The button shows when the hotel is shortlisted or the list is not someone else's
        // shortlist, and the config does not hide it. For example, another user's list with a
        // non-shortlisted hotel hides it. The activated state mirrors whether the hotel is
        // shortlisted.
        boolean showAsShortlisted = hotel.showAsShortlisted();
        boolean statusFlag = showAsShortlisted || !params.isOthersShortlist();
        boolean shortlistStatusFlag = !(itemConfig != null && itemConfig.hideShortlist);
        shortlistButton.setVisibility(statusFlag && shortlistStatusFlag ? VISIBLE : GONE);
        shortlistButton.setActivated(showAsShortlisted);
        shortlistButton.setOnClickListener(this);

        if (hotel.rating != null) {
            ratingView.setVisibility(VISIBLE);

            // Passing this as the listener means rating clicks arrive in onClick, unless
            // disableRatingClick is set.
            ratingView.bindRating(hotel.rating, disableRatingClick ? null : this);
            // Social info needs a rating, hideRating off, and a rating that
            // HotelUtils.hasSpecialRating accepts. Otherwise it is hidden.
            if (!getItemConfig().hideRating && HotelUtils.hasSpecialRating(hotel.rating.ratingInfo)) {
                socialInfoView.setVisibility(VISIBLE);
                socialInfoView.bindRating(hotel.rating, this);
            } else {
                socialInfoView.setVisibility(GONE);
            }
        } else {
            socialInfoView.setVisibility(GONE);
            ratingView.setVisibility(GONE);
        }

        setUpCategoryOneLiner(hotel);

        setUpMatchScore(hotel.matchScore);

        // Badges run last and depend on this.hotel being set above.
        setUpBadges(hotel.badges, hotel.wizardInfo, hotel.isIncludesBreakfast());
    }

    /**
     * Sets the label and a left-to-right gradient background with 2dp corners. Both colors are
     * resource ids, not color values.
     */
    public static void applyBadgeStyle(TextView badge, @StringRes int labelRes,
                                       @ColorRes int startColor, @ColorRes int endColor) {
        int cornerRadius = AppUtils2.dpToPx(2.0F);

        badge.setText(labelRes);
        GradientDrawable drawable = DrawableUtils.createGradientDrawable(startColor, 0, endColor,
                GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setCornerRadius(cornerRadius);
        AppUtils2.setViewBackground(badge, drawable);
    }

    /**
     * Exact, case-insensitive matching, so "Townhouse" does not match "Townhouse Oak". flag drives
     * the logo's visibility and flag2 the text badge's. Logo categories leave flag true and flag2
     * false; badge categories do the reverse. Any other value, including null (equalsIgnoreCase
     * returns false for null), hides both.
     */
    public static void applyCategoryStyle(Context context, String category, TextView categoryText,
                                          AppCompatImageView images_logo) {
        // White is set first, so badge categories that set no text color of their own keep white
        // text.
        categoryText.setTextColor(ContextCompat.getColor(context, R.color.white));
        boolean flag = true, flag2;

        // Logo categories set only the image. The category text keeps whatever content it had but
        // is hidden at the end.
        if ("Townhouse".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.logo_townhouse));
            flag2 = false;
        } else if ("Premium".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.premium, R.color.premium_start,
                    R.color.premium_end);
            categoryText.setTextColor(ContextCompat.getColor(context, R.color.premium_text_yellow));
            flag2 = true;
            flag = false;
        } else if ("Elite".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.elite, R.color.premium_start,
                    R.color.premium_end);
            flag2 = true;
            flag = false;
        } else if ("Flagship".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.flag_ship, R.color.flagship_start,
                    R.color.flagship_end);
            flag2 = true;
            flag = false;
        } else if ("Home".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.category_home, R.color.home_start,
                    R.color.home_end);
            flag2 = true;
            flag = false;
        } else if ("OYO Superstar".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.category_superstar, R.color.superstar_start,
                    R.color.superstar_end);
            flag2 = true;
            flag = false;
        } else if ("Basic".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.basic, R.color.basic_start, R.color.basic_end);
            categoryText.setTextColor(ContextCompat.getColor(context, R.color.basic_text_color));
            flag2 = true;
            flag = false;
        } else if ("Silverkey".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.category_silverkey, R.color.silverkey_start,
                    R.color.silverkey_end);
            categoryText.setTextColor(ContextCompat.getColor(context, R.color.white));
            flag2 = true;
            flag = false;
        } else if ("Saver".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.category_saver, R.color.saver_start,
                    R.color.saver_end);
            flag2 = true;
            flag = false;
        } else if ("Capital O".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.logo_capital_o));
            flag2 = false;
        } else if ("Edition O".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.edition_o, R.color.edition_o_start,
                    R.color.edition_o_end);
            categoryText.setTextColor(ContextCompat.getColor(context, R.color.alpha_black));
            flag2 = true;
            flag = false;
        } else if ("Home Luxe".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_luxury_curved));
            flag2 = false;
        } else if ("OYO X".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_oyo_x));
            flag2 = false;
        } else if ("HouseBoat".equalsIgnoreCase(category)) {
            applyBadgeStyle(categoryText, R.string.house_boat, R.color.house_boat_start,
                    R.color.house_boat_end);
            flag2 = true;
            flag = false;
        } else if ("Collection O".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.logo_collection_o));
            flag2 = false;
        } else if ("SPOT ON".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_category_spot_on));
            flag2 = false;
        } else if ("Townhouse Oak".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_townhouse_oak));
            flag2 = false;
        } else if ("4 by OYO".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_four_by_oyo));
            flag2 = false;
        } else if ("5 by OYO".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_five_by_oyo));
            flag2 = false;
        } else if ("7 by OYO".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_seven_by_oyo));
            flag2 = false;
        } else if ("3 by OYO".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_logo_three_by_oyo));
            flag2 = false;
        } else if ("OYO Living".equalsIgnoreCase(category)) {
            images_logo.setImageDrawable(
                    ResourceUtils.getDrawable(context, R.drawable.ic_tag_oyolife_rounded));
            flag2 = false;
        } else {
            flag2 = false;
            flag = false;
        }
        categoryText.setVisibility(flag2 ? View.VISIBLE : GONE);
        images_logo.setVisibility(flag ? View.VISIBLE : GONE);
    }

    /**
     * Hides the price-related extras and the urgency strip. bind uses this for the sold-out state.
     */
    public void hideOptionalViews() {
        perNightText.setVisibility(GONE);
        earlyCheckInText.setVisibility(GONE);
        actualPriceText.setVisibility(GONE);
        discountText.setVisibility(GONE);
        wizardDiscountContainer.setVisibility(GONE);
        plusIcon.setVisibility(GONE);
        urgencyContainer.setVisibility(GONE);
    }

    private void setUpCategoryOneLiner(Hotel hotel) {
        // Returns -1 when there is no match, and isValidIndex then sends the card to the hidden
        // branch.
        int selectedCategoryIndex = findSelectedCategoryIndex(hotel);

        if (!getItemConfig().hideOneLiner && AppUtils2.isValidIndex(hotel.roomCategories,
                selectedCategoryIndex)) {
            RoomCategoryModel category = hotel.roomCategories.get(selectedCategoryIndex);

            // A matching category with empty text also hides the line. When it is shown, tapping
            // it calls onHotelDetailsOpened through onClick.
            if (!TextUtils.isEmpty(category.oneLinerText)) {
                oneLinerText.setText(category.oneLinerText);
                oneLinerInfoIcon.setText("?");
                oneLineContainer.setVisibility(VISIBLE);
                oneLineContainer.setOnClickListener(this);
            } else {
                oneLineContainer.setVisibility(GONE);
            }
        } else {
            oneLineContainer.setVisibility(GONE);
        }
    }

    /**
     * Hidden when the config hides it or there is no score. Otherwise the progress view gets the
     * raw score.
     */
    private void setUpMatchScore(MatchScore matchScore) {
        if (getItemConfig().hideMatchScore || matchScore == null) {
            matchScoreContainer.setVisibility(GONE);
            return;
        }

        matchScoreView.setProgress(matchScore.score);
        // Builds "name : description" with the name passed through AppUtils2.wrapBold. The whole
        // string is then parsed as HTML, so markup in either part is rendered.
        String htmlText = String.format("%s : %s", AppUtils2.wrapBold(matchScore.name),
                matchScore.description);
        matchScoreDescription.setText(Html.fromHtml(htmlText));
        matchScoreContainer.setVisibility(VISIBLE);
    }

    /**
     * visible starts false and turns true when any of the three items (first badge, breakfast tag,
     * wizard tag) is shown. The container is hidden when none is. hideBadges suppresses all three.
     */
    public final void setUpBadges(List<HotelBadge> badgeList, WizardInfo wizardInfo,
                                  boolean includeBreakfast) {
        boolean visible = false;

        if (getItemConfig().hideBadges || AppUtils2.isNullOrEmptyCollection(badgeList)) {
            badgeText.setVisibility(GONE);
        } else {
            visible = true;
            // Only the first badge's name is displayed, whatever the list length.
            badgeText.setText(badgeList.get(0).name);
            badgeText.setVisibility(VISIBLE);
        }

        if (getItemConfig().hideBadges || !includeBreakfast) {
            breakfastText.setVisibility(GONE);
        } else {
            visible = true;
            breakfastText.setVisibility(VISIBLE);
        }

        if (!getItemConfig().hideBadges && wizardInfo != null) {
            // These views are looked up on every call rather than cached in fields like the
            // others.
            OyoTextView tagText = findViewById(R.id.tag_text);
            UrlImageView tagImage = findViewById(R.id.wizard_image);
            ImageRequestBuilder.with(getContext())
                    .fallbackRes(R.drawable.ic_wizard_black)
                    .imageView(tagImage)
                    .into();
            View seperator = findViewById(R.id.seperator);
            if (!TextUtils.isEmpty(wizardInfo.name)) {
                visible = true;
                wizardTagLayout.setVisibility(VISIBLE);
                tagText.setText(wizardInfo.name);

                // The "base" and "home" types get a yellow rounded background and hide the
                // separator. "partner" gets a dark background and shows it. Any other type shows
                // the name but leaves the background, text color and separator as they were.
                if ("base".equalsIgnoreCase(wizardInfo.type) || "home".equalsIgnoreCase(wizardInfo.type)) {
                    AppUtils2.setViewBackground(wizardTagLayout,
                            DrawableUtils.createRoundedDrawable(
                                    ResourceUtils.getColor(R.color.wizard_yellow),
                                    AppUtils2.dpToPx(2.0F)
                            )
                    );
                    tagText.setTextColor(ResourceUtils.getColor(R.color.wizard_money_text_color));
                    seperator.setVisibility(GONE);
                } else if ("partner".equalsIgnoreCase(wizardInfo.type)) {
                    // This holds only when the showcase flag is on and the bound hotel has
                    // showcaseInfo. That case gets translucent black with a thin white-ish stroke;
                    // otherwise the background is solid black.
                    if (AbConfigManager.getInstance().isShowCaseEnabled() && (!AbConfigManager.getInstance().isShowCaseEnabled() || hotel.showcaseInfo != null)) {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(ResourceUtils.getColor(R.color.black_with_opacity_80));
                        drawable.setStroke(AppUtils2.dpToPx(1.0F), ResourceUtils.getColor(R.color.white_with_opacity_30));
                        drawable.setCornerRadius(AppUtils2.dpToPx(2.0F));
                        AppUtils2.setViewBackground(wizardTagLayout, drawable);
                    } else
                        AppUtils2.setViewBackground(wizardTagLayout,
                                DrawableUtils.createRoundedDrawable(
                                        ResourceUtils.getColor(R.color.black),
                                        AppUtils2.dpToPx(2.0F)
                                )
                        );
                    tagText.setTextColor(ResourceUtils.getColor(R.color.white));
                    seperator.setVisibility(VISIBLE);
                }

            } else {
                wizardTagLayout.setVisibility(GONE);
            }
        } else {
            wizardTagLayout.setVisibility(GONE);
        }

        badgeContainer.setVisibility(visible ? View.VISIBLE : GONE);
    }

    /**
     * Linear scan comparing each category id to selectedCategoryId with ==. Returns the first
     * matching index, or -1 when the list is null or nothing matches.
     */
    public final int findSelectedCategoryIndex(Hotel hotel) {
        if (hotel.roomCategories == null) {
            return -1;
        }
        for (int i = 0; i < hotel.roomCategories.size(); i++) {
            if (hotel.roomCategories.get(i).id == hotel.selectedCategoryId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any one of four conditions hides the strip: the config flag, missing info, empty text, or an
     * empty icon.
     */
    public void setUpUrgencyElementView(Hotel hotel) {
        if (getItemConfig().hideUrgency || hotel.urgencyInfo == null
                || TextUtils.isEmpty(hotel.urgencyInfo.text) || TextUtils
                .isEmpty(hotel.urgencyInfo.icon)) {
            urgencyContainer.setVisibility(GONE);
            return;
        }

        // Fall back to the default icon when the given one is not a font icon
        String icon = AppUtils.isFontIconNoContext(hotel.urgencyInfo.icon) ? hotel.urgencyInfo.icon
                : getContext().getString(R.string.default_urgency_info_icon);
        urgencyIcon.setIcon(icon);
        urgencyTitle.setText(hotel.urgencyInfo.text);
        urgencyContainer.setVisibility(VISIBLE);
    }

    /**
     * Reads the view's current visibility, not the hotel.earlyCheckInVisible flag that bind
     * stores.
     */
    public boolean isEarlyCheckInVisible() {
        return earlyCheckInText.getVisibility() == View.VISIBLE;
    }

    /**
     * Price data comes from the hotel's cache, keyed by the rooms config and slasher percentage.
     * The headline rate is the average reduced price. The per-night label appears only without a
     * slasher, reading "avg per night" when the stay is longer than one night.
     */
    public void bindPriceInfo(Context context, Hotel hotel, SearchParams params,
                              double slashedPercentage) {
        boolean discountVisible;

        PriceInfo priceInfo = hotel.getCachedPriceInfo(params.getRoomsConfig(), slashedPercentage);
        rateText.setText(StringUtils4.getFormattedPrice(hotel.currencySymbol,
                priceInfo.getAverageReducedPrice()));
        messageText.setVisibility(GONE);

        if (!priceInfo.hasSlasher()) {
            perNightText.setVisibility(VISIBLE);

            if (params.getNumberOfNights() > 1) {
                perNightText.setText(R.string.avg_per_night);
            } else {
                perNightText.setText(R.string.per_night);
            }
        } else {
            perNightText.setVisibility(GONE);
        }

        // With a slasher, the discount label shows the reduced percentage, and the actual-price
        // text shows the average slasher price next to the rate.
        if (priceInfo.hasSlasher()) {

            discountVisible = true;

            double percentageReduced = priceInfo.getPercentageReduced();

            discountText.setText(ResourceUtils
                    .getString(R.string.off_percentage, StringUtils4.getFormattedPercentage(percentageReduced)));
            discountText.setVisibility(VISIBLE);

            actualPriceText.setVisibility(VISIBLE);
            actualPriceText.setText(
                    StringUtils4.getFormattedPrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice()));

        } else {
            discountVisible = false;

            actualPriceText.setVisibility(GONE);
            discountText.setVisibility(GONE);
        }

        // Wizard discount needs an active membership and a percentage above 0. A value of 0 hides
        // it even for members.
        if (WizardHelper.getInstance().isActiveMember() && priceInfo.getWizardDiscountPercentage() > 0) {
            wizardDiscountContainer.setVisibility(VISIBLE);
            wizardDiscountText.setText(ResourceUtils.getString(R.string.wizard_off_percentage,
                    StringUtils4.getFormattedPercentage(priceInfo.getWizardDiscountPercentage())));
            // The &= steps keep discountVisible true only when both the slasher discount and the
            // wizard discount are shown. For example, a slasher with a wizard percentage of 0
            // gives false, so no plus icon appears.
            discountVisible &= true;
        } else {

            wizardDiscountContainer.setVisibility(GONE);
            discountVisible &= false;
        }

        // With both discounts shown, a plus icon sits between them. The discount label and the
        // wizard container get rounded backgrounds with 2dp radii placed in different argument
        // positions.
        if (discountVisible) {
            plusIcon.setVisibility(VISIBLE);
            AppUtils2.setViewBackground(discountText, DrawableUtils.createRoundedDrawable(
                    ResourceUtils.getColor(R.color.black_with_opacity_80),
                    Color.WHITE,
                    Color.WHITE, AppUtils2.dpToPx(2.0F),
                    0, 0, AppUtils2.dpToPx(2.0F)));

            AppUtils2.setViewBackground(wizardDiscountContainer,
                    DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.blur_bg),
                            Color.WHITE,
                            Color.WHITE,
                            AppUtils2.dpToPx(2.0F),
                            AppUtils2.dpToPx(2.0F),
                            0, 0));
        } else {
            plusIcon.setVisibility(GONE);
        }
    }

    /**
     * Early check-in shows only when the config allows it, the search asked for it, and an
     * available charge entry exists. Short-circuit order means available is read only after the
     * null check. Returns the decision so bind can store it on the hotel.
     */
    public boolean bindEarlyCheckIn(Context context, Hotel hotel, SearchParams params) {

        AdditionChargeInfo earlyCheckInInfo = AppUtils
                .findEarlyCheckin(hotel.additionChargeInfo);

        boolean statusFlag = !getItemConfig().hideEarlyCheckIn && params.isEarlyCheckIn
                && earlyCheckInInfo != null
                && earlyCheckInInfo.available;

        if (statusFlag) {
            earlyCheckInText.setVisibility(VISIBLE);

            // A charge of exactly 0 shows the "free" string. Any other value is formatted with the
            // hotel's currency symbol.
            earlyCheckInText.setText(context.getString(R.string.early_check_in_charge,
                    earlyCheckInInfo.charge == 0 ? context.getString(R.string.free)
                            : StringUtils4.getFormattedCharge(hotel.currencySymbol, earlyCheckInInfo.charge)));
        } else {
            earlyCheckInText.setVisibility(GONE);
        }

        return statusFlag;
    }

    public void setDisableRatingClick(boolean disableRatingClick) {
        this.disableRatingClick = disableRatingClick;
    }

    /**
     * Dispatches by the clicked view's id. Ids not listed are ignored, and each listener call is
     * skipped when no listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_rating_info_container:
                if (listener != null) {
                    // The thumbnail descriptor is recorded before the listener sees the hotel.
                    ensureCachedThumb(hotelImage, hotel);
                    listener.onHotelFavourited(hotel);
                }
                break;
            case R.id.list_social_info_container:
                if (listener != null) {
                    listener.onHotelViewBound(v, hotel);
                }
                break;
            case R.id.shortlist_button:
                onShortlistClicked();
                break;
            case R.id.ll_one_line:
                if (listener != null) {
                    listener.onHotelDetailsOpened(hotel);
                }
                break;
        }
    }

    /**
     * When UserSession reports isRegistered and the context is a LoginHost, the shortlist
     * notification is deferred to the login callback. Otherwise it fires at once.
     */
    public final void onShortlistClicked() {

        Context context = getContext();
        if (UserSession.getInstance().isRegistered() && context instanceof LoginHost) {
            ((LoginHost) context).requestLogin(() -> shortlistAfterLogin());
            return;
        }

        // trigger shortlist listener, if user is logged in
        // or after successful login
        notifyShortlistChanged();
    }

    /**
     * Returns Kotlin's Unit so it can serve as the body of the callback given to requestLogin.
     */
    private Unit shortlistAfterLogin() {
        notifyShortlistChanged();
        return Unit.INSTANCE;
    }

    /**
     * The listener receives the bound hotel with -1. animateShortlistIcon is set on the hotel even
     * when there is no listener.
     */
    public final void notifyShortlistChanged() {
        if (listener != null) {
            listener.onHotelImageChanged(hotel, -1);
        }
        hotel.animateShortlistIcon = true;
    }

    /**
     * Paints the card from the chosen palette. The background color is reused for most containers
     * and the subtitle color for secondary text. earlyCheckInText gets a text color twice here,
     * and the later subtitle color is the one that stays.
     */
    private void setTheme(CardColors theme) {
        int hexBgGrey = theme.getBackgroundColor();
        int hexAlphBlack = theme.getSecondaryBackgroundColor();
        int hexTextColorDark = theme.getTitleColor();
        int darkGrey = theme.getSubtitleColor();
        int hexFirst = theme.getHighlightColor();
        int hexTxt = theme.getSecondaryBadgeColor();
        int hexShade = theme.getNeutralColor();
        int textSheet = theme.getSurfaceColor();
        int iconColor = theme.getOverlayColor();
        int reviewColor = theme.getBadgeColor();

        findViewById(R.id.extra_space).setBackgroundColor(hexBgGrey);
        imageContainer.setBorderColor(hexBgGrey);

        oneLineContainer.setSheetColor(hexBgGrey);
        oneLinerInfoIcon.setSheetColor(textSheet);
        nameText.setBackgroundColor(hexBgGrey);
        nameText.setTextColor(hexTextColorDark);

        addressText.setBackgroundColor(hexBgGrey);
        addressText.setTextColor(darkGrey);

        // The rating view is themed with the background color; the other two arguments are passed
        // through as given.
        ratingView.applyTheme(true, hexBgGrey, 0);

        urgencyContainer.setBackgroundColor(hexBgGrey);
        urgencyIcon.setSheetColor(iconColor);
        urgencyTitle.setTextColor(darkGrey);

        earlyCheckInText.setBackgroundColor(hexFirst);
        earlyCheckInText.setTextColor(hexBgGrey);

        socialInfoView.setBackgroundColor(hexBgGrey);
        earlyCheckInText.setTextColor(darkGrey);

        breakfastText.setTextColor(hexAlphBlack);
        breakfastText.setSheetColor(hexTxt);

        badgeContainer.setBackgroundColor(hexBgGrey);
        badgeText.setTextColor(hexAlphBlack);
        badgeText.setSheetColor(hexTxt);
        horizontalContainer.setBackgroundColor(hexBgGrey);

        // Badge and breakfast tags share the neutral color as their stroke, and the surface and
        // secondary badge colors as fills.
        badgeText.setStrokeColor(hexShade);
        breakfastText.setStrokeColor(hexShade);

        matchScoreContainer.setBackgroundColor(hexBgGrey);
        matchScoreContainer.setBorderColor(hexShade);
        matchScoreDescription.setTextColor(darkGrey);

        socialInfoView.setTextColor(darkGrey);
        socialInfoView.setDotColor(reviewColor);

    }

    /**
     * Flags are read during bind, so changing them afterwards has no effect until the next bind. A
     * new instance has every flag false and hides nothing.
     */
    public static class ItemConfig {

        public boolean hideRating, hideUrgency, hideEarlyCheckIn, hideOneLiner, hideMatchScore, hideBadges, hideShortlist;

    }

}
