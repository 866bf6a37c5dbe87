/*
 * Fills one hotel list row from a Hotel model and the current search params. bind sets the member
 * and coupon badges, loads the image, shows the rating only for qualifying hotels, then takes
 * either a sold-out branch or a priced branch, and finishes with the category badge and the
 * optional distance. Most views bind touches are set both ways, so a row reused for another hotel
 * drops the previous hotel's state. setDisTance and setConfig store flags that bind and
 * updateEarlyCheckIn read, so they take effect only if called before bind. Static helpers style
 * any text and image pair as a category badge and cache a thumbnail on the model.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.adapter.HotelListAdapter;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.CachedThumbImage;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CoupleUtils;
import unnamed.ResourceUtils;
import unnamed.PriceFormatter;
import unnamed.BaseListAdapter;
import unnamed.DrawableUtils;
import unnamed.HotelUtils;
import unnamed.ImageLoadHelper;

/**
 * hotel list item
 *
 */
public class HotelItemView extends OyoLinearLayout {

    private ImageView vipDiscount;
    private ImageView vipCoupon;
    private UrlImageView placeholderImage;

    private OyoFrameLayout imageContainer;
    private UrlImageView networkImage;
    /**
     * Defaults to false, so the distance stays hidden unless setDisTance(true) is called before
     * bind.
     */
    private boolean distanceVisible;

    private TextView roomTypeText;
    private OyoTextView hotelName;
    private ImageView roomTypeLogo;

    private TextView hotelAddress;
    private TextView distance;
    private TextView rate;
    /**
     * Colors the rate text had when inflated, kept so the priced branch of bind can undo the
     * sold-out yellow on a reused row.
     */
    private ColorStateList rateTextColors;

    private TextView perNight;
    private TextView actualPrice;
    private TextView earlyCheckIn;
    private TextView message;
    private View priceStart, priceSymbol;
    private TextView evaluateScore, evaluateLabel, evaluateCount;
    private ViewGroup pricingContainer;
    HotelListAdapter.HotelClickListener listener;
    /**
     * Set by bind or setConfig and may be null; getItemConfig replaces null with a default whose
     * enabled flag is false.
     */
    private Config itemConfig;

    public HotelItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_ripple));
        CollectionUtils.setStateListAnimator(this, R.anim.hotel_card_state_list_animator);

        // Inflating with attachToRoot true makes the layout's views children of this row, which
        // the findViewById lookups below rely on, so this must run before them.
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_item_view_recommended, this, true);
        placeholderImage = (UrlImageView) findViewById(R.id.iv_place_holder);
        hotelName = (OyoTextView) findViewById(R.id.tv_hotel_name);
        hotelAddress = (TextView) findViewById(R.id.tv_hotel_address);
        evaluateScore = (TextView) findViewById(R.id.txtEvaluateScore);
        evaluateLabel = (TextView) findViewById(R.id.txtEvaluateLabel);
        evaluateCount = (TextView) findViewById(R.id.txtEvaluateCount);
        rate = (TextView) findViewById(R.id.tv_rate);
        // Read here, before any bind has recolored the text, so the stored value is the layout's
        // own color.
        rateTextColors = rate.getTextColors();
        priceStart = findViewById(R.id.tv_price_start);
        priceSymbol = findViewById(R.id.tv_price_symbol);
        actualPrice = (TextView) findViewById(R.id.hotel_actual_price);

        vipDiscount = (ImageView) findViewById(R.id.iv_vip_discount);
        vipCoupon = (ImageView) findViewById(R.id.iv_vip_coupon);

        imageContainer = (OyoFrameLayout) findViewById(R.id.image_container);
        networkImage = (UrlImageView) findViewById(R.id.network_image_view);

        roomTypeText = (TextView) findViewById(R.id.tv_room_type_text);
        roomTypeLogo = (ImageView) findViewById(R.id.room_type_logo);
        distance = (TextView) findViewById(R.id.tv_distance);
        perNight = (TextView) findViewById(R.id.tv_per_night);
        earlyCheckIn = (TextView) findViewById(R.id.early_check_in);

        message = (TextView) findViewById(R.id.tv_message);

        pricingContainer = (ViewGroup) findViewById(R.id.pricing_container);
        FrameLayout roomImageContainerLayout = (FrameLayout) findViewById(R.id.room_images_container);

    }

    /**
     * Shows the "large" sized variant of bestImage in the placeholder view; a null or empty
     * bestImage shows the bundled hotel placeholder drawable instead.
     */
    private void loadHotelImage(List<String> images, String bestImage) {
        placeholderImage.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(bestImage)) {
            ImageLoadHelper.getInstance().load(getContext(), UrlImageView.getSizedImageUrl(bestImage, "large"), placeholderImage);
        } else {
            placeholderImage.setPlaceholder(getContext().getResources().getDrawable(R.drawable.img_hotel_placeholder));
        }
    }

    /**
     * Binds the hotel to this row; config is stored for updateEarlyCheckIn, and slasherPercentage
     * is written onto the hotel model.
     */
    public void bind(Hotel hotel, int slasherPercentage, boolean isShortlisted, SearchParams params, Config config) {
        Context context = getContext();
        this.itemConfig = config;

        if (!hotel.supportMember) {
            vipDiscount.setVisibility(GONE);
        } else {
            vipDiscount.setVisibility(VISIBLE);
        }

        if (!hotel.supportCoupon) {
            vipCoupon.setVisibility(GONE);
        } else {
            vipCoupon.setVisibility(VISIBLE);
        }

        loadHotelImage(hotel.images, hotel.bestImage);
        hotelName.setText(HotelUtils.getDisplayName(hotel));
        hotelAddress.setText(HotelUtils.getDisplayAddress(hotel));

        // The rating shows only when all of these hold: a rating exists, it has at least 5
        // ratings, its value is at least 3.5, and isNew() is true. For example 4 ratings of 4.8
        // clears all three texts.
        if (hotel.rating != null && hotel.rating.count >= 5 && hotel.rating.value >= 3.5 && hotel.isNew()) {
            evaluateScore.setText(getContext().getString(R.string.score_num, hotel.rating.value + ""));
            evaluateLabel.setText(hotel.rating.subText);
            evaluateCount.setText(getContext().getString(R.string.rating_count, hotel.rating.count));
        } else {
            evaluateScore.setText("");
            evaluateLabel.setText("");
            evaluateCount.setText("");
        }

        // Parsed once and used both for the sold-out test and for the rooms-left message.
        int availableRooms = CollectionUtils.toInt(hotel.available_rooms);

        // Sold out when a rooms config exists and more rooms are requested than are free: 3
        // requested with 2 free is sold out and the message reads two rooms left, while 3
        // requested with 0 free hides the message. Without a rooms config the priced branch always
        // runs.
        if (params.getRoomsConfig() != null && params.getRoomCount() > availableRooms) {
            hidePriceViews();
            rate.setText(R.string.sold_out);
            priceStart.setVisibility(GONE);
            priceSymbol.setVisibility(GONE);

            rate.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            // Dims the hotel image with a 30% black overlay for sold-out rows. The priced branch
            // clears this foreground again, so a recycled view does not keep it.
            networkImage.setForeground(ContextCompat.getDrawable(context, R.color.black_with_opacity_30));
            if (availableRooms > 0) {
                message.setVisibility(VISIBLE);
                message.setText(ResourceUtils.getFormattedString(R.string.rooms_left, new Object[]{String.valueOf(availableRooms) + " " + ResourceUtils.getString(R.string.room)}));
            } else {
                message.setVisibility(GONE);
            }
        } else {
            // Undoes each change the sold-out branch makes, so a row that was sold out for an
            // earlier hotel shows prices correctly.
            priceStart.setVisibility(VISIBLE);
            priceSymbol.setVisibility(VISIBLE);
            rate.setTextColor(rateTextColors);
            networkImage.setForeground(null);
            message.setVisibility(GONE);

            // The result is stored on the hotel model, so other code reading the model sees the
            // same decision.
            hotel.earlyCheckInVisible = updateEarlyCheckIn(context, hotel, params);

            // Members see memberPrice and everyone else minPrice, written with String.valueOf and
            // no currency formatting.
            if (hotel.supportMember) {
                rate.setText(String.valueOf(hotel.memberPrice));
            } else {
                rate.setText(String.valueOf(hotel.minPrice));
            }
        }

        // Every bind hides the image container and shows the room images container, whatever the
        // hotel data.
        imageContainer.setVisibility(GONE);
        findViewById(R.id.room_images_container).setVisibility(VISIBLE);

        applyCategoryStyle(getContext(), hotel.category, roomTypeText, roomTypeLogo);

        hotel.slasherPercentage = slasherPercentage;

        // Both a non-null distance and the flag from setDisTance are needed; either missing hides
        // the view.
        if (hotel.distance != null && distanceVisible) {
            distance.setText(ResourceUtils.getFormattedString(R.string.distance_in_km, new Object[]{PriceFormatter.formatDistance(hotel.distance)}));
            distance.setVisibility(VISIBLE);
        } else {
            distance.setVisibility(GONE);
        }
    }

    public void setListener(HotelListAdapter.HotelClickListener listener) {
        this.listener = listener;
    }

    public void setDisTance(boolean distanceVisible) {
        this.distanceVisible = distanceVisible;
    }


    /**
     * Hides the per-night, early check-in and actual-price views in one call for the sold-out
     * branch.
     */
    public void hidePriceViews() {
        perNight.setVisibility(GONE);
        earlyCheckIn.setVisibility(GONE);
        actualPrice.setVisibility(GONE);
    }

    /**
     * Returns true only when the config is not enabled, the search asks for early check-in, and
     * the hotel's charge info yields an available entry. When true the text is prepared, with a
     * charge of 0 shown as the free string and any other amount formatted with the hotel's
     * currency symbol.
     */
    public boolean updateEarlyCheckIn(Context context, Hotel hotel, SearchParams params) {
        AdditionChargeInfo earlyCheckInInfo = CoupleUtils.getEarlyCheckInInfo(hotel.additionChargeInfo);
        boolean earlyCheckInVisible = !getItemConfig().enabled &&
                params.isEarlyCheckIn && earlyCheckInInfo != null && earlyCheckInInfo.available;

        if (earlyCheckInVisible) {
            earlyCheckIn.setVisibility(GONE);
            earlyCheckIn.setText(context.getString(R.string.early_check_in_charge,
                    earlyCheckInInfo.charge == 0 ? context.getString(R.string.free) : PriceFormatter.formatPrice(hotel.currencySymbol, earlyCheckInInfo.charge)));
        } else {
            earlyCheckIn.setVisibility(GONE);
        }

        return earlyCheckInVisible;
    }

    /**
     * Matches categoryName ignoring case: Townhouse shows only the logo, each other listed name
     * shows a gradient text badge, and an unknown or null name hides both views.
     */
    public static void applyCategoryStyle(Context context, String categoryName, TextView textView, ImageView imageView) {
        boolean show = false;
        boolean showLogo = false;
        // White is set first so a reused text view does not keep the yellow or basic text color of
        // an earlier category.
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));

        if ("Townhouse".equalsIgnoreCase(categoryName)) {
            showLogo = true;
        } else if ("Premium".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.premium, R.color.premium_start, R.color.premium_end);
            show = true;
            textView.setTextColor(ContextCompat.getColor(context, R.color.premium_text_yellow));
        } else if ("Elite".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.elite, R.color.premium_start, R.color.premium_end);
            show = true;
        } else if ("Flagship".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.flag_ship, R.color.flagship_start, R.color.flagship_end);
            show = true;
        } else if ("Home".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.category_home, R.color.home_start, R.color.home_end);
            show = true;
        } else if ("OYO Superstar".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.category_superstar, R.color.superstar_start, R.color.superstar_end);
            show = true;
        } else if ("Basic".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.basic, R.color.basic_start, R.color.basic_end);
            show = true;
            textView.setTextColor(ContextCompat.getColor(context, R.color.basic_text_color));
        } else if ("Silverkey".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.category_silverkey, R.color.silverkey_start, R.color.silverkey_end);
            show = true;
            textView.setTextColor(ContextCompat.getColor(context, R.color.premium_text_yellow));
        } else if ("Saver".equalsIgnoreCase(categoryName)) {
            applyBadge(textView, R.string.category_saver, R.color.saver_start, R.color.saver_end);
            show = true;
        }

        textView.setVisibility(show ? VISIBLE : GONE);
        imageView.setVisibility(showLogo ? VISIBLE : GONE);
    }

    /**
     * Sets the badge text and a left-to-right gradient background between the two colors, with 2dp
     * corners converted to pixels.
     */
    private static void applyBadge(TextView textView, int textId, int startColor, int endColor) {
        int cornersRadius = CollectionUtils.dpToPx(2.0F);
        textView.setText(textId);

        GradientDrawable bgDrawable = DrawableUtils.createGradientDrawable(startColor, 0, endColor, GradientDrawable.Orientation.LEFT_RIGHT);
        bgDrawable.setCornerRadius(cornersRadius);
        CollectionUtils.setBackground(textView, bgDrawable);
    }

    public ImageView getImageView() {
        return networkImage;
    }

    /**
     * Stores a thumbnail only the first time; later calls keep the first size and URL. The size is
     * the view's measured size, which is 0 by 0 before the view has been measured.
     */
    public static void cacheThumbImage(ImageView imageView, Hotel hotel) {
        if (hotel.cachedThumbImage == null) {
            hotel.setCachedThumbImage(new CachedThumbImage(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), UrlImageView.getSizedImageUrl(hotel.getHotelImageUrl(), "medium")));
        }
    }

    /**
     * Holder for one row that forwards bind and listener calls to the wrapped view; slot is a
     * public field set by callers.
     */
    public static class ItemDelegate extends BaseListAdapter.ItemHolder {
        public int slot;
        public HotelItemView view;

        public ItemDelegate(HotelItemView itemView) {
            super(itemView);
            this.view = itemView;
        }

        public void bind(Hotel hotel, int slasherPercentage, boolean isShortlisted, SearchParams params, Config config) {
            view.bind(hotel, slasherPercentage, isShortlisted, params, config);
            // Cleared after each bind, so a request to animate the shortlist icon applies to a
            // single bind only.
            if (hotel.animateShortlistIcon) {
                hotel.animateShortlistIcon = false;
            }
        }

        public void setListener(HotelListAdapter.HotelClickListener listener) {
            view.setListener(listener);
        }
    }

    public void setConfig(Config config) {
        this.itemConfig = config;
    }

    /**
     * Creates the default config on first need, so callers never see null.
     */
    private Config getItemConfig() {
        if (itemConfig == null) {
            itemConfig = new Config();
        }
        return itemConfig;
    }

    /**
     * Holds a single flag; while enabled is true, updateEarlyCheckIn always returns false.
     */
    public static class Config {
        public boolean enabled;
    }

}
