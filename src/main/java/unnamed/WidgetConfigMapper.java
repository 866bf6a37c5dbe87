/*
 * Filters home-page widget configs and attaches a presenter to each, alongside static helpers that
 * turn booking params into search params and style hotel category badges. filterAndAttach runs
 * filterByType, which keeps configs that WidgetConfigHelper.isValidWidget accepts and whose type
 * id is in typeIds. attachPlugin then picks a presenter class by that id, resets it and stores it
 * on the config. filterAllowed is a separate path that keeps only type 224 configs while
 * UserPrefs.isDiscoverOyoPopup is false. The static enabled flag is shared by all instances.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.home.v2.model.configs.CollectionWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.UpSellConfig;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;
import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class WidgetConfigMapper {

    /**
     * Type ids kept by filterByType. Within this class the list is only queried with contains, so
     * order and duplicates do not change any result. Every id here has a case in attachPlugin,
     * which calls reset on the chosen presenter, so an id added here needs a matching case there.
     */
    public final List<Integer> typeIds = new ArrayList<>();
    /**
     * Validity check that isTypeAllowed consults before the type-id lookup; each mapper builds its
     * own.
     */
    public final WidgetConfigHelper filter;
    /**
     * Static and public, so one value is shared by every instance and can be assigned directly as
     * well as through setEnabled; false until changed.
     */
    public static boolean enabled = false;

    /**
     * Filled once per instance: 27 ids, with no duplicates.
     */
    public WidgetConfigMapper() {
        typeIds.add(115);
        typeIds.add(132);
        typeIds.add(121);
        typeIds.add(122);
        typeIds.add(131);
        typeIds.add(135);
        typeIds.add(134);
        typeIds.add(136);
        typeIds.add(214);
        typeIds.add(215);
        typeIds.add(116);
        typeIds.add(297);
        typeIds.add(296);
        typeIds.add(298);
        typeIds.add(117);
        typeIds.add(118);
        typeIds.add(111);
        typeIds.add(119);
        typeIds.add(218);
        typeIds.add(222);
        typeIds.add(226);
        typeIds.add(230);
        typeIds.add(261);
        typeIds.add(262);
        typeIds.add(263);
        typeIds.add(313);
        typeIds.add(292);

        filter = new WidgetConfigHelper();
    }

    /**
     * Returns true on every call and reads no state.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Joins type and id with an underscore: a config with type T and id 7 gives "T_7". A null
     * config yields null instead of throwing, while a null type or id is rendered as the text
     * "null" by string concatenation.
     */
    public static String widgetKey(OyoWidgetConfig config) {
        if (config == null)
            return null;

        return config.getType() + "_" + config.getId();
    }


    /**
     * Returns an empty SearchParams, with neither dates nor rooms set, when the params are null,
     * either date string is empty, or the rooms list is null. Otherwise it sets both dates and
     * then the rooms.
     */
    public static SearchParams toSearchParams(BookingParams bookingParams) {
        SearchParams searchParams = new SearchParams();
        if (bookingParams == null ||
                StringUtils4.isEmpty(bookingParams.getCheckInDate()) ||
                StringUtils4.isEmpty(bookingParams.getCheckOutDate()) ||
                bookingParams.getRoomsConfig() == null)
            return searchParams;
        searchParams.setDates(
                SearchDate.getDefaultSearchDate(AppUtils.getCheckInDateFor(bookingParams.getCheckInDate())),
                SearchDate.getDefaultSearchDate(AppUtils.getCheckOutDateFor(bookingParams.getCheckOutDate()))
        );

        // Each of the first three entries of getRoomsConfig is read as a count, and that many
        // GuestConfig(i + 1, 0) entries are added. For example, [2, 1, 4, 5] gives two entries
        // with 1, one with 2 and four with 3, and the fourth value is ignored. A zero or negative
        // count adds nothing.
        ArrayList<GuestConfig> guestConfigs = new ArrayList<>();
        for (int i = 0; i < 3 && i < bookingParams.getRoomsConfig().size(); i++) {
            int adults = bookingParams.getRoomsConfig().get(i);
            while (adults > 0) {
                guestConfigs.add(new GuestConfig(i + 1, 0));
                --adults;
            }
        }
        // RoomsConfig.get receives an empty list when the rooms list is empty or every count read
        // is zero or below.
        searchParams.setRoomsConfig(RoomsConfig.get(guestConfigs));
        return searchParams;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag is static, so the change reaches every caller of isEnabled, not just one mapper.
     */
    public static void setEnabled(boolean enabled) {
        WidgetConfigMapper.enabled = enabled;
    }

    /**
     * Matches category case-insensitively against fixed names, first match wins. Gradient
     * categories fill tvCat through applyGradientBackground and hide ivIcon. Icon categories set
     * an ivIcon drawable and hide tvCat. Each matching branch tints ivFill. A null or unknown
     * category matches nothing, so the final else hides all three views.
     */
    public static void applyCategoryStyle(Context context, String category, TextView tvCat, ImageView ivIcon, ImageView ivFill) {
        // White is the default text color; only Premium, Basic and Edition O change it, and
        // Silverkey sets white again.
        tvCat.setTextColor(ContextCompat.getColor(context, R.color.white));
        // These defaults fit the icon branches, which leave them unchanged; gradient branches flip
        // both flags and the final else clears both.
        boolean hasText = false;
        boolean hasIcon = true;
        if ("Townhouse".equalsIgnoreCase(category)) {
            hasText = false;
            ivIcon.setImageResource(R.drawable.ic_townhouse);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else if ("Premium".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.premium, R.color.premium_start, R.color.premium_end);
            hasIcon = false;
            hasText = true;
            tvCat.setTextColor(ContextCompat.getColor(context, R.color.premium_text_yellow));
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.premium_end)));
        } else if ("Elite".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.elite, R.color.premium_start, R.color.premium_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.premium_end)));
        } else if ("Flagship".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.flag_ship, R.color.flagship_start, R.color.flagship_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.flagship_end)));
        } else if ("Home".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.category_home, R.color.home_start, R.color.home_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.home_end)));
        } else if ("OYO Superstar".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.category_superstar, R.color.superstar_start, R.color.superstar_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.superstar_end)));
        } else if ("Basic".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.basic, R.color.basic_start, R.color.basic_end);
            hasIcon = false;
            tvCat.setTextColor(ContextCompat.getColor(context, R.color.basic_text_color));
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.basic_end)));
        } else if ("Silverkey".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.category_silverkey, R.color.silverkey_start, R.color.silverkey_end);
            hasIcon = false;
            tvCat.setTextColor(ContextCompat.getColor(context, R.color.white));
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.silverkey_end)));
        } else if ("Saver".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.category_saver, R.color.saver_start, R.color.saver_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.saver_end)));
        } else if ("Capital O".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_capital_o);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else if ("Edition O".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.edition_o, R.color.edition_o_start, R.color.edition_o_end);
            hasIcon = false;
            hasText = true;
            tvCat.setTextColor(ContextCompat.getColor(context, R.color.alpha_black));
            // Unlike the other gradient branches, the fill takes the start color rather than the
            // end color.
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.edition_o_start)));
        } else if ("Home Luxe".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_luxury_side_curved);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else if ("Belvilla".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_belvilla_category);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.belvila_fill_green)));
        } else if ("OYO X".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_logo_oyo_x_triangle_view);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_oyo_x)));
        } else if ("HouseBoat".equalsIgnoreCase(category)) {
            applyGradientBackground(tvCat, R.string.house_boat, R.color.house_boat_start, R.color.house_boat_end);
            hasIcon = false;
            hasText = true;
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.house_boat_end)));
        } else if ("Collection O".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_collection_o);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else if ("SPOT ON".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_logo_category_spot_on_triangle_view);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_spot_on)));
        } else if ("Townhouse Oak".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_logo_townhouse_oak);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.dark_gray)));
        } else if ("4 by OYO".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_four_by_oyo);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_four_by_oyo)));
        } else if ("5 by OYO".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_five_by_oyo);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_five_by_oyo)));
        } else if ("7 by OYO".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_seven_by_oyo);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_seven_by_oyo)));
        } else if ("3 by OYO".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_three_by_oyo);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.tag_three_by_oyo)));
        } else if ("OYO Living".equalsIgnoreCase(category)) {
            ivIcon.setImageResource(R.drawable.ic_tag_oyolife);
            ImageViewCompat.setImageTintList(ivFill, ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else {
            hasText = false;
            hasIcon = false;
        }
        // ivFill shows whenever either part shows. For example, "SPOT ON" keeps hasIcon true and
        // hasText false, so the icon and fill are visible and tvCat is gone.
        ivIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        tvCat.setVisibility(hasText ? View.VISIBLE : View.GONE);
        ivFill.setVisibility(hasText || hasIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the pill's label and gives it a left-to-right gradient between the two color resources,
     * with a radius of corner on every corner but one.
     */
    public static void applyGradientBackground(TextView pill, int labelRes, int startColor, int endColor) {
        int corner = AppUtils2.dpToPx(2.0F);
        pill.setText(labelRes);
        // setCornerRadii reads x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the RTL array squares the bottom-right corner and the LTR array the
        // bottom-left. Direction comes from a new AnimationHelper on each call.
        GradientDrawable[] gradientDrawables = {DrawableUtils.createGradientDrawable(startColor, 0, endColor, GradientDrawable.Orientation.LEFT_RIGHT)};
        // all corners rounded except one bottom corner, which side depends on layout direction
        if (new AnimationHelper().isRtl())
            gradientDrawables[0].setCornerRadii(new float[]{
                    corner, corner,
                    corner, corner,
                    0, 0,
                    corner, corner
            });
        else
            gradientDrawables[0].setCornerRadii(new float[]{
                    corner, corner,
                    corner, corner,
                    corner, corner,
                    0, 0
            });
        AppUtils2.setViewBackground(pill, gradientDrawables[0]);
    }

    /**
     * Builds a new list in input order from the configs that isFeatureAllowed accepts; the input
     * list is not modified. A null list throws NullPointerException in the for-each, and a null
     * element throws inside isFeatureAllowed.
     */
    public List<OyoWidgetConfig> filterAllowed(List<OyoWidgetConfig> widgetConfigs) {
        List<OyoWidgetConfig> configs = new ArrayList<>();
        for (OyoWidgetConfig config : widgetConfigs) {
            if (isFeatureAllowed(config))
                configs.add(config);
        }
        return configs;
    }

    /**
     * Same shape as filterAllowed but tests isTypeAllowed. The kept elements are the same objects
     * as in the input, not copies.
     */
    public final List<OyoWidgetConfig> filterByType(List<OyoWidgetConfig> widgetConfigs) {
        ArrayList<OyoWidgetConfig> configs = new ArrayList<>();
        for (OyoWidgetConfig config : widgetConfigs) {
            if (isTypeAllowed(config))
                configs.add(config);
        }
        return configs;
    }

    /**
     * The helper check runs first, so getTypeInt is read only for configs it accepts. The id is
     * boxed for contains and compared by value, so 121 passes and 224 does not.
     */
    public boolean isTypeAllowed(OyoWidgetConfig config) {
        if (!filter.isValidWidget(config))
            return false;
        return typeIds.contains(config.getTypeInt());
    }

    /**
     * Only type 224 can pass, and only while isDiscoverOyoPopup returns false; other types return
     * false without reading the preference. Because 224 is not in typeIds, filterAllowed and
     * filterByType never keep the same config.
     */
    public final boolean isFeatureAllowed(OyoWidgetConfig config) {
        if (config.getTypeInt() != 224)
            return false;
        return !UserPrefs.isDiscoverOyoPopup();
    }

    /**
     * Attaching changes the config objects themselves, and those objects are shared with the
     * caller's input list. Rejected configs get no presenter.
     */
    public List<OyoWidgetConfig> filterAndAttach(List<OyoWidgetConfig> widgetConfigs) {
        List<OyoWidgetConfig> filtered = filterByType(widgetConfigs);
        for (OyoWidgetConfig config : filtered) {
            attachPlugin(config);
        }
        return filtered;
    }

    /**
     * Casts the config to the class that matches its type id and builds that presenter; a config
     * of another class throws ClassCastException. The presenter is reset and then stored with
     * setPlugin. Each call builds a new presenter.
     */
    public final void attachPlugin(OyoWidgetConfig config) {
        BaseEventWidget presenter = null;

        switch (config.getTypeInt()) {
            case 121:
                presenter = new ProductLaunchesPresenter(
                        (ProductLaunchesConfig) config
                );
                break;
            case 313:
                WizardFreeStayWidgetConfig wizard = (WizardFreeStayWidgetConfig) config;
                // The config's defaults are set before construction, so the presenter is created
                // from the adjusted config.
                wizard.setDefaultCardMarginPaddingIfNotComing();
                presenter = new WizardFreeStayWidgetPresenter(wizard);
                break;
            case 135:
                presenter = new CitySectionPresenter(
                        (CitySectionConfig) config
                );
                break;
            case 131:
                presenter = new CollectionWidgetPresenter(
                        (CollectionWidgetConfig) config
                );
                break;
            case 134:
                // setLabel needs the concrete DealsSectionWidget type, hence the cast back from
                // the BaseEventWidget variable.
                presenter = new DealsSectionWidget((DealsSectionConfig) config);
                ((DealsSectionWidget) presenter).setLabel("Home Page");
                break;
            case 118:
                // Trackers, reporters and repositories are created per call here, while the
                // executor comes from BackgroundExecutor.getInstance rather than being
                // constructed.
                presenter = new LastMinuteDealPresenter(
                        (LastMinuteDealWidgetConfig) config,
                        new HotelDataRepository(),
                        new HomePageTracker(),
                        new WidgetAnalyticsReporter(),
                        new DataSourceChangeHandler(),
                        BackgroundExecutor.getInstance()
                );
                break;
            case 119:
                presenter = new UpSellPresenter2(
                        (UpSellConfig) config,
                        new UpSellInteractor(),
                        new WidgetAnalyticsReporter(),
                        new HomePageTracker()
                );
                break;
            case 136:
                presenter = new ImageWidgetSectionPresenter((ImageWidgetSectionConfig) config);
                break;
            case 214:
                presenter = new QuickNavLocalitiesSectionPresenter((QuickNavLocalitiesSectionConfig) config);
                break;
            case 292:
                presenter = new UpcomingBookingV2Presenter(
                        (UpcomingBookingV2Config) config,
                        new BookingConfirmationInteractor2(),
                        new WidgetAnalyticsReporter(),
                        new UpcomingBookingTracker()
                );
                break;
            case 115:
                presenter = new PartnershipWidgetPresenter(
                        (PartnershipWidgetConfig) config,
                        BackgroundExecutor.getInstance()
                );
                break;
            case 122:
                presenter = new HeroDealWidget2(
                        (HeroDealConfig) config);
                break;
            case 222:
                presenter = new LastBookedHotelWidget2(
                        (LastBookedHotelWidgetConfig) config, BackgroundExecutor.getInstance()
                );
                break;
            case 111:
                presenter = new WalletSectionWidget(
                        (WalletSectionConfig) config,
                        new HomePageTracker(),
                        new WidgetAnalyticsReporter(),
                        new WalletSectionInteractor(),
                        new WalletWidgetTracker(),
                        BackgroundExecutor.getInstance()
                );
                break;
            case 132:
                presenter = new RecentSearchWidgetPresenter(
                        (RecentSearchWidgetConfig) config, BackgroundExecutor.getInstance()
                );
                break;
            case 116:
                presenter = new BaseHotelWidget(
                        (RecommendedHotelWidgetConfig) config, BackgroundExecutor.getInstance()
                );
                break;
            case 218:
                presenter = new LastViewedPropertyPresenter(
                        (LastViewedPropertyWidgetConfig) config
                );
                break;
            case 230:
                presenter = new SearchWidgetPresenter(
                        (SearchWidgetConfig) config
                );
                break;
            // Three offer hotel type ids share one presenter class, and each config is cast to
            // HomeOfferHotelWidgetConfig.
            case 296:
            case 297:
            case 298:
                presenter = new OfferHotelWidgetPresenter((HomeOfferHotelWidgetConfig) config,
                        BackgroundExecutor.getInstance());
                break;
            case 226:
                presenter = new OfferZoneWidgetViewModel(
                        (OfferZoneWidgetConfig) config
                );
                break;
            case 215:
                presenter = new ReferralRewardPresenter(
                        (ReferralRewardConfig) config
                );
                break;
            case 261:
                presenter = new GridWidgetPlugin(
                        (GridWidgetConfig) config
                );
                break;
            case 117:
                presenter = new Hotel2X2WidgetPresenter(
                        (Hotel2X2WidgetConfig) config
                );
                break;
            case 262:
                presenter = new TitleSubtitleImgV2WidgetPresenter(
                        (TitleSubtitleImgV2WidgetConfig) config);
                break;
            case 263:
                presenter = new GenericRewardWidgetPlugin(
                        (GenericRewardWidgetConfig) config);
                break;
            // Ids outside the cases above reach this branch; filterAndAttach passes only ids from
            // typeIds, and all of those have a case.
            default:
                presenter = null;
        }

        // reset runs before setPlugin, so the config never receives a presenter that has not been
        // reset.
        presenter.reset();

        config.setPlugin(presenter);
    }
}
