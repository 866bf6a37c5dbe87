/*
 * Fills one hotel card of the search listing from a HotelListingItemState and a HotelItemModel,
 * then sends taps, shortlist toggles, media playback events and coachmark popups outward.
 * bindHotel stores the state before anything else, because the MRC block, the shortlist icon, the
 * coachmark check and the click lambdas all read hotelItem. The horizontal media list reports back
 * through the TimedProgressListener methods, which forward to mediaItemListener. Booking, viewing,
 * selection and popup events go to ctaListener. Both listeners stay null until
 * setInteractionListeners, and until then every handler drops its event. Each bind also starts a
 * MysteryDealTimer, and when that timer ends it removes the deal from the card's current hotel.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.search.views.MrcListingItemView;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ResultsShortlistIconView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AnalyticsEvents2;
import unnamed.BackgroundExecutor;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FilterOption2;
import unnamed.HorizontalSpacingDecoration;
import unnamed.HotelListingCallbacks;
import unnamed.HotelListingItemState;
import unnamed.IconTextViewModel;
import unnamed.PricingInfo;
import unnamed.ImageRequestBuilder;
import unnamed.ListDividerDecoration;
import unnamed.ListingCardBinding;
import unnamed.HotelClickListener;
import unnamed.VideoPlayerManager;
import unnamed.MysteryDealData;
import unnamed.BooleanUtils;
import unnamed.HotelItemModel;
import unnamed.ResourceUtils;
import unnamed.SearchMultimediaView;
import unnamed.StringExtensions;
import unnamed.StringUtils4;
import unnamed.TimedProgressListener;
import unnamed.UserPrefs;
import unnamed.ViewExtensionsKt;
import unnamed.AppUtils2;

/**
 * This class is one hotel card in the listing. It renders a HotelItemModel and forwards
 * media and CTA events to the listeners set through setInteractionListeners. It also acts as the
 * progress listener of its own media adapter, which is wired in the constructor.
 */
public final class ListingHotelItemView extends OyoConstraintLayout implements TimedProgressListener {
    /**
     * Holds nothing; its class has only constructors.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Feeds the horizontal media list. It is created before inflation so the constructor can
     * register this card as its listener and attach it to amenitiesList.
     */
    public final ListingHotelItemAdapter imageAdapter;
    public final ListingCardBinding binding;
    /**
     * The state from the last bindHotel call whose arguments were both non-null; null before that,
     * and every reader checks for null. MysteryDealTimer reads it when its countdown ends.
     */
    public HotelListingItemState hotelItem;
    /**
     * Target of the media callbacks below; while it is null, each forwarder does nothing.
     */
    public HotelClickListener mediaItemListener;
    /**
     * Target of booking, viewing, selection and coachmark events; taps that arrive while it is
     * null are ignored.
     */
    public HotelListingCallbacks ctaListener;

    public ListingHotelItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.imageAdapter = new ListingHotelItemAdapter(context);
        // attachToParent is true, so the inflated layout becomes this view's children and the
        // binding is kept for the card's whole life.
        ListingCardBinding listingCardBinding = (ListingCardBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listing_hotel_item_view, this, true);
        Intrinsics.checkNotNullExpressionValue(listingCardBinding, "inflate(\n        LayoutI\u2026em_view, this, true\n    )");
        this.binding = listingCardBinding;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // content.
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.setPadding(0, AppUtils2.dpToPx(16.0f), 0, AppUtils2.dpToPx(16.0f));
        this.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        RecyclerView recyclerView = this.binding.amenitiesList;
        // The listener is set before the adapter reaches the RecyclerView, so items bound later
        // already have a receiver.
        this.imageAdapter.setListener(this);
        // Orientation 0 is horizontal and not reversed, so media scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setAdapter(this.imageAdapter);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext()");
        int spacing = AppUtils2.dpToPx(16.0f);
        // Puts a 16 dp gap between media items and draws it with a transparent divider, so the
        // card background shows through.
        ListDividerDecoration decoration = new HorizontalSpacingDecoration(viewContext, 0, spacing);
        decoration.setDivider(DrawableUtils.createDividerDrawable(context, 4, R.color.transparent));
        recyclerView.addItemDecoration(decoration);
    }

    // Fills in the omitted optional arguments flagged in mask
    public ListingHotelItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask marks the attribute set as omitted, so it is replaced by null before
        // delegating to the main constructor. Bit 4 marks the style attribute as omitted, so it
        // falls back to 0. The one-argument constructor passes 6, which sets both bits.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ListingHotelItemView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Installs the three tap handlers only when a state with a hotel is bound; otherwise any
     * earlier handlers stay. Each lambda captures the state of this bind, so a later rebind
     * replaces the handlers.
     */
    public final void bindClickListeners() {
        ListingCardBinding listingCardBinding = this.binding;
        HotelListingItemState hotelListingItemState = this.hotelItem;
        if (hotelListingItemState != null && hotelListingItemState.getHotel() != null) {
            ListingHotelItemView itemView = this;
            // The price block triggers booking, the rating view reports a view, and the distance
            // row sends the hotel id through onPageChanged.
            listingCardBinding.pricingView.setOnClickListener(view -> onBookClick(itemView, hotelListingItemState, view));
            listingCardBinding.ratingView.setOnClickListener(view -> onHotelClick(itemView, hotelListingItemState, view));
            listingCardBinding.primaryIcon.setOnClickListener(view -> onSaveClick(itemView, hotelListingItemState, view));
        }
    }

    /**
     * Views are filled by getter, not by field name: strikePriceText gets the hotel name,
     * priceText the address and primaryIcon the distance. The steps that read hotelItem see
     * whatever state is current.
     */
    public final void bindItem(HotelItemModel itemVm) {
        Intrinsics.checkNotNullParameter(itemVm, "itemVm");
        ListingCardBinding listingCardBinding = this.binding;
        TextView nameView = listingCardBinding.strikePriceText;
        nameView.setText(itemVm.getHotelName());
        nameView.setMaxLines(1);
        TextView addressView = listingCardBinding.priceText;
        addressView.setText(itemVm.getHotelAddress());
        // The one-line limit and end ellipsis are applied only when the model does not ask for the
        // full address. If it does, the address keeps whatever line settings the view already had.
        if (!itemVm.showFullAddress()) {
            addressView.setMaxLines(1);
            addressView.setEllipsize(TextUtils.TruncateAt.END);
        }
        IconImageTextView distanceView = listingCardBinding.primaryIcon;
        distanceView.setColor(ResourceUtils.getColor(R.color.text_red));
        distanceView.setIconTextItem(itemVm.getDistanceInfo());
        listingCardBinding.overlayFrame.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.alpha_black), AppUtils2.dpToPx(6.0f)));
        // Only visibility is set here; setUpMrcView fills the content later with the same flag.
        if (itemVm.isMrcEnabled()) {
            listingCardBinding.mrcView.setVisibility(View.VISIBLE);
        } else {
            listingCardBinding.mrcView.setVisibility(View.GONE);
        }
        listingCardBinding.shortlistIcon.setBackground(DrawableUtils.createStrokeDrawable(ResourceUtils.getColor(R.color.black_with_opacity_30), 1, AppUtils2.dpToPx(16.0f)));
        // The rating row hides only when the hotel is neither a wizard hotel nor rated. So a
        // wizard hotel with a null rating still shows it, and setUpWizardTag runs only in the
        // shown branch.
        if (!itemVm.isWizardHotel() && itemVm.getRating() == null) {
            listingCardBinding.ratingView.setVisibility(View.GONE);
        } else {
            listingCardBinding.ratingView.setVisibility(View.VISIBLE);
            HomeHotelRatingView ratingView = listingCardBinding.ratingView;
            ratingView.setNewColorConfigEnable(AbConfigManager.getInstance().isNewRatingColorConfigEnabled());
            ratingView.bindRating(itemVm.getRating(), true);
            setUpWizardTag(itemVm.isWizardHotel(), itemVm.getWizardInfo());
        }
        IconImageTextView infoTagView = listingCardBinding.secondaryIcon;
        IconTextViewModel checkinTag = itemVm.getInfoTag();
        // The tag id is compared ignoring case, in this order: checkin gives red, oyo_vaccinaid
        // the vaccine colour, self_onboarded the light text colour, and anything else, including a
        // null tag, mustard.
        if (StringExtensions.equalsIgnoreCase("checkin", checkinTag == null ? null : checkinTag.getItemId(), true)) {
            infoTagView.setColor(ResourceUtils.getColor(R.color.red));
        } else {
            IconTextViewModel vaccineTag = itemVm.getInfoTag();
            if (StringExtensions.equalsIgnoreCase("oyo_vaccinaid", vaccineTag == null ? null : vaccineTag.getItemId(), true)) {
                infoTagView.setColor(ResourceUtils.getColor(R.color.vaccine_info));
            } else {
                IconTextViewModel onboardedTag = itemVm.getInfoTag();
                if (StringExtensions.equalsIgnoreCase("self_onboarded", onboardedTag == null ? null : onboardedTag.getItemId(), true)) {
                    infoTagView.setColor(ResourceUtils.getColor(R.color.text_lighter_2));
                } else {
                    infoTagView.setColor(ResourceUtils.getColor(R.color.mustard));
                }
            }
        }
        IconTextViewModel infoTag = itemVm.getInfoTag();
        kotlin.Unit result;
        // The content is set only when both the tag and its text exist. Otherwise result stays
        // null and the tag view is hidden; the shown branch does not itself call setVisible.
        if (infoTag == null || infoTag.getText() == null) {
            result = null;
        } else {
            infoTagView.setIconTextItem(itemVm.getInfoTag());
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            ViewExtensionsKt.setVisible(infoTagView, false);
        }
        listingCardBinding.categoryLiner.setOneLinerItem(itemVm.getOneLiner());
        listingCardBinding.reviewCountText.setText(itemVm.getSubtitle());
        setUpMysteryDealView(itemVm.getMysteryDeal());
        IconImageTextView secondaryInfoView = listingCardBinding.tertiaryIcon;
        secondaryInfoView.setColor(ResourceUtils.getColor(R.color.dark_gray));
        secondaryInfoView.setIconTextItem(itemVm.getSecondaryInfo());
        // Pricing and the wizard badge go into pricingView together.
        setUpPriceView(itemVm.getPricing(), itemVm.getWizardBadge());
        // A shown tag image also hides pricingView; see setUpHotelImage.
        setUpHotelImage(itemVm.getTagImageUrl());
        setUpBadges(itemVm.getBadges());
        RecyclerView.Adapter<?> adapter = listingCardBinding.amenitiesList.getAdapter();
        // A null media list skips the update, so the adapter keeps its previous items.
        if (itemVm.getMediaList() != null && adapter instanceof ListingHotelItemAdapter) {
            ListingHotelItemAdapter hotelItemAdapter = (ListingHotelItemAdapter) adapter;
            List<SearchMultimediaModel> mediaList = itemVm.getMediaList();
            Intrinsics.checkNotNull(mediaList);
            hotelItemAdapter.updateMediaList(mediaList);
        }
        listingCardBinding.stayTag.bindData(itemVm.getHighlightBadge());
        listingCardBinding.footerText.setText(itemVm.getFooterText());
        listingCardBinding.bannerView.setCategory(itemVm.getCategory());
        setUpMrcView(itemVm.isMrcEnabled());
        setUpShortlistIcon(itemVm.isShortlistEnabled());
        HotelListingItemState hotelListingItemState = this.hotelItem;
        // Unless the bound state says the learning was already shown, the coachmarks are posted to
        // bannerView one second later. By then this bind has finished, so their visibility checks
        // see its result.
        if (!BooleanUtils.isTrue(hotelListingItemState != null ? Boolean.valueOf(hotelListingItemState.isLearningShown()) : null)) {
            ListingHotelItemView itemView = this;
            listingCardBinding.bannerView.postDelayed(() -> showCoachmarksDelayed(itemView), 1000L);
        }
    }

    /**
     * Does nothing unless both arguments are non-null, so the previous content and state stay.
     * hotelItem is assigned first because bindItem reads it, and the click listeners are bound
     * last because they also need it.
     */
    public final void bindHotel(HotelListingItemState hotelListingItemState, HotelItemModel priceInfo2) {
        if (hotelListingItemState != null && priceInfo2 != null) {
            this.hotelItem = hotelListingItemState;
            this.bindItem(priceInfo2);
            this.bindClickListeners();
        }
    }

    /**
     * A blank view 6 dp wide and as high as its content, used as the gap after each badge in
     * tagsFlow.
     */
    private final View getDivider() {
        View view = new View(this.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(AppUtils2.dpToPx(6.0f), -2));
        return view;
    }

    /**
     * A null or empty list hides the whole badges row. Otherwise the old badges are removed first
     * so a rebind does not stack them. Each model then adds a styled badge followed by a spacer,
     * so two badges give four children.
     */
    public final void setUpBadges(List<IconTextViewModel> list) {
        if (AppUtils2.isNullOrEmptyCollection(list)) {
            this.binding.badgesFlow.setVisibility(View.GONE);
            return;
        }
        ListingCardBinding listingCardBinding = this.binding;
        listingCardBinding.badgesFlow.setVisibility(View.VISIBLE);
        if (list == null) {
            return;
        }
        listingCardBinding.tagsFlow.removeAllViews();
        for (IconTextViewModel iconTextViewModel : list) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            IconImageTextView iconImageTextView = new IconImageTextView(context, null, 0, 6, null);
            // A null model or a null id becomes the empty string, so the offer comparison never
            // works on null.
            String itemId = "";
            if (iconTextViewModel != null) {
                String modelItemId = iconTextViewModel.getItemId();
                if (modelItemId != null) {
                    itemId = modelItemId;
                }
            }
            // Only the exact, case-sensitive id offer gets the mustard fill with white text and
            // icon. Every other badge gets the neutral badge background and default colours.
            if (itemId.equals("offer")) {
                iconImageTextView.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.mustard), AppUtils2.dpToPx(4.0f)));
                iconImageTextView.setTextColor(ResourceUtils.getColor(R.color.white));
                iconImageTextView.setIconColor(ResourceUtils.getColor(R.color.white));
            } else {
                iconImageTextView.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.hotel_listing_badge_bg), AppUtils2.dpToPx(4.0f)));
            }
            iconImageTextView.setPadding(AppUtils2.dpToPx(6.0f), 0, AppUtils2.dpToPx(6.0f), AppUtils2.dpToPx(2.0f));
            iconImageTextView.setTextSize(12.0f);
            iconImageTextView.setIconTextItem(iconTextViewModel);
            // A badge opens the self check-in popup from its icon only when it is selected and its
            // text matches the self_assisted_checkin string, ignoring case.
            if (iconTextViewModel.getSelected() && StringExtensions.equalsIgnoreCase(iconTextViewModel.getText(), ResourceUtils.getString(R.string.self_assisted_checkin), true)) {
                ListingHotelItemView itemView = this;
                iconImageTextView.getIconView().setOnClickListener(view -> onSelfCheckinIconClick(itemView, iconImageTextView, view));
            }
            listingCardBinding.tagsFlow.addView(iconImageTextView);
            listingCardBinding.tagsFlow.addView(this.getDivider());
        }
    }

    /**
     * A null URL hides the image at once; otherwise the request callbacks below decide its
     * visibility.
     */
    public final void setUpHotelImage(String imageUrl) {
        kotlin.Unit result;
        if (imageUrl == null) {
            result = null;
        } else {
            ImageRequestBuilder.with(this.getContext()).url(imageUrl).listener(new RequestListener<BitmapDrawable>() {

                @Override
                public boolean onLoadFailed(GlideException glideException, Object object, Target<BitmapDrawable> target, boolean bl) {
                    // A failed load hides the image. Returning false leaves Glide's normal failure
                    // handling in place.
                    ViewExtensionsKt.setVisible(ListingHotelItemView.this.getBinding().hotelImage, false);
                    return false;
                }

                @Override
                public boolean onResourceReady(BitmapDrawable bitmapDrawable, Object object, Target<BitmapDrawable> target, DataSource dataSource, boolean bl) {
                    // The drawable counts only when its intrinsic height converts to a positive
                    // int; a null or zero-height bitmap hides the image.
                    int n = BooleanUtils.toInt(bitmapDrawable == null ? null : Integer.valueOf(bitmapDrawable.getIntrinsicHeight()));
                    ListingCardBinding listingCardBinding = ListingHotelItemView.this.getBinding();
                    if (n > 0) {
                        ViewExtensionsKt.setVisible(listingCardBinding.hotelImage, true);
                        // pricingView is hidden whenever the image shows, and nothing in this
                        // method shows it again.
                        ViewExtensionsKt.setVisible(listingCardBinding.pricingView, false);
                        listingCardBinding.hotelImage.setImageDrawable(bitmapDrawable);
                    } else {
                        ViewExtensionsKt.setVisible(listingCardBinding.hotelImage, false);
                    }
                    return false;
                }

            }).cornerRadius(AppUtils2.dpToPx(2.0f)).into();
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            ViewExtensionsKt.setVisible(this.binding.hotelImage, false);
        }
    }

    /**
     * Binds the MRC block only when a state with a hotel exists; otherwise it returns and the
     * block keeps its earlier content. A tap on an item passes that item's position to
     * notifyHotelCta.
     */
    private final void setUpMrcView(boolean bl) {
        HotelListingItemState hotelListingItemState = this.hotelItem;
        if (hotelListingItemState == null) {
            return;
        }
        Hotel hotel = hotelListingItemState.getHotel();
        if (hotel == null) {
            return;
        }
        ListingMrcView mrcView = this.getBinding().mrcView;
        ListingHotelItemView itemView = this;
        MrcListingItemView.OnItemClickListener listener = position -> notifyHotelCta(itemView, hotel, position);
        SearchParamsInfo searchParams = hotelListingItemState.getSearchParams();
        // Stays null when the search params or their rooms config are missing, and
        // BooleanUtils.toInt then converts it.
        Integer roomCount = null;
        if (searchParams != null) {
            RoomsConfig roomsConfig = searchParams.roomsConfig;
            if (roomsConfig != null) {
                roomCount = roomsConfig.getRoomCount();
            }
        }
        mrcView.bind(bl, hotel, listener, BooleanUtils.toInt(roomCount), hotelListingItemState.getExtraInfo());
    }

    private final void setUpMysteryDealView(MysteryDealData mysteryDealData) {
        MysteryDealView mysteryDealView = this.binding.mysteryDealView;
        mysteryDealView.bindData(mysteryDealData);
        // Any running timer is cancelled first. A recycled card would otherwise keep two timers
        // ticking into the same view, or a stale one when it no longer has a deal.
        CountDownTimer countDownTimer = mysteryDealView.getMCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mysteryDealData == null) {
            return;
        }
        // The duration is the time left until expiry: an expiry 90,000 ms after now gives a 90 s
        // countdown that ticks every second. A past expiry gives a duration of zero or less, and
        // Android's CountDownTimer then calls onFinish as soon as it starts, which hides the deal.
        long expiryTime = mysteryDealData.getExpiryTime();
        long currentTime = System.currentTimeMillis();
        // The timer is stored on the view so the next bind can find it and cancel it.
        mysteryDealView.setMCountDownTimer(new MysteryDealTimer(mysteryDealView, this, expiryTime - currentTime));
        countDownTimer = mysteryDealView.getMCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /** The price block, with the wizard members' discount as its offer row. */
    public final void setUpPriceView(PricingInfo pricing, IconTextViewModel wizardOffer) {
        this.binding.pricingView.bindData(pricing, wizardOffer);
    }

    /**
     * Hidden when disabled. When enabled, it needs a bound state to build a presenter; without one
     * it returns with the icon shown and any old presenter left in place. Each bind builds a new
     * presenter.
     */
    private final void setUpShortlistIcon(boolean bl) {
        ResultsShortlistIconView resultsShortlistIconView = this.binding.shortlistIcon;
        Intrinsics.checkNotNullExpressionValue(resultsShortlistIconView, "binding.shortlistIcon");
        if (!bl) {
            resultsShortlistIconView.setVisibility(View.GONE);
            return;
        }
        resultsShortlistIconView.setVisibility(View.VISIBLE);
        HotelListingItemState hotelListingItemState = this.hotelItem;
        if (hotelListingItemState == null) {
            return;
        }
        ShortlistIconPresenter shortlistIconPresenter = new ShortlistIconPresenter(resultsShortlistIconView);
        shortlistIconPresenter.setAnalyticsContext(hotelListingItemState.getExtraInfo());
        resultsShortlistIconView.setPresenter(shortlistIconPresenter);
        // A toggle only records the wishlist analytics event with the new flag.
        shortlistIconPresenter.setToggleListener(shortlisted -> setShortlistedState(hotelListingItemState, shortlisted));
        shortlistIconPresenter.setListingPage("List View");
        Hotel hotel = hotelListingItemState.getHotel();
        if (hotel == null) {
            return;
        }
        int hotelId = hotel.id;
        String city = hotel.city;
        // The parameter is reused to carry the hotel's shown-as-shortlisted flag into bindHotel.
        bl = hotel.showAsShortlisted();
        int nextShortlistState = hotel.nextApplicableShortlistState();
        SearchParamsInfo searchParams = hotelListingItemState.getSearchParams();
        // cityId is passed twice, fifth and last. The others-shortlist flag comes from the search
        // params.
        shortlistIconPresenter.bindHotel(hotelId, city, hotel.name, hotel.address, hotel.cityId, bl, nextShortlistState, BooleanUtils.isTrue(searchParams == null ? null : Boolean.valueOf(searchParams.isOthersShortlist)), hotel.cityId);
    }

    /**
     * Looks the views up by id on every call, and loads the placeholder into the wizard image
     * whether or not the hotel is a wizard one. For a wizard hotel, the tag layout shows only when
     * the name is non-empty. Type Wizard Base or home sets the coloured name, partner hides the
     * text, and other types leave the text as it was. For a non-wizard hotel, the image and layout
     * hide and the text view's visibility is left unchanged.
     */
    public final void setUpWizardTag(boolean bl, WizardInfo wizardInfo) {
        OyoTextView oyoTextView = (OyoTextView) this.findViewById(R.id.tag_text);
        UrlImageView urlImageView = (UrlImageView) this.findViewById(R.id.wizard_image);
        View view = this.findViewById(R.id.wizard_tag_layout);
        ImageRequestBuilder.with(this.getContext()).placeholderRes(R.drawable.ic_wizard_black).imageView(urlImageView).override(ResourceUtils.getDimensionPixelSize(R.dimen.wizard_icon_width), -1).into();
        if (bl) {
            oyoTextView.setVisibility(View.VISIBLE);
            urlImageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            if (!StringUtils4.isNullOrEmpty(wizardInfo == null ? null : wizardInfo.name)) {
                view.setVisibility(View.VISIBLE);
                if (!StringExtensions.equalsIgnoreCase("Wizard Base", wizardInfo == null ? null : wizardInfo.type, true) && !StringExtensions.equalsIgnoreCase("home", wizardInfo == null ? null : wizardInfo.type, true)) {
                    if (StringExtensions.equalsIgnoreCase("partner", wizardInfo == null ? null : wizardInfo.type, true)) {
                        oyoTextView.setVisibility(View.GONE);
                    }
                } else {
                    oyoTextView.setTextColor(ResourceUtils.getColor(R.color.wizard_money_text_color));
                    oyoTextView.setText(wizardInfo == null ? null : wizardInfo.name);
                }
            }
        } else {
            urlImageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a coachmark for bannerView and one for primaryIcon, each only if that view is visible
     * and in that order, so the popup holds zero, one or two items. It shows the popup, passes it
     * to ctaListener through onFilterApplied, and writes the learning-seen flag on the background
     * executor.
     */
    public final void showLearningCoachmarks() {
        ViewGroup bannerGroup = this.binding.bannerView;
        Intrinsics.checkNotNullExpressionValue(bannerGroup, "binding.bannerView");
        ViewGroup viewGroup = this.binding.primaryIcon;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.primaryIcon");
        ArrayList<FilterOption2.Item> coachmarks = new ArrayList<FilterOption2.Item>();
        if (bannerGroup.getVisibility() == View.VISIBLE) {
            String title = ResourceUtils.getString(R.string.category);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.category)");
            String subtitle = ResourceUtils.getString(R.string.listing_learning_category_type);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.listing_learning_category_type)");
            coachmarks.add(new FilterOption2.Item(this.binding.bannerView, title, subtitle));
        }
        if (viewGroup.getVisibility() == View.VISIBLE) {
            String title = ResourceUtils.getString(R.string.map);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.map)");
            String subtitle = ResourceUtils.getString(R.string.listing_learning_map_type);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.listing_learning_map_type)");
            coachmarks.add(new FilterOption2.Item(viewGroup, title, subtitle));
        }
        FilterOption2 filterOption2 = new FilterOption2(this.getContext(), coachmarks);
        filterOption2.show();
        HotelListingCallbacks hotelListingCallbacks = this.ctaListener;
        if (hotelListingCallbacks != null) {
            hotelListingCallbacks.onFilterApplied(filterOption2);
        }
        BackgroundExecutor.getInstance().execute(() -> markLearningSeen());
    }

    /**
     * Shows one coachmark anchored to the given view, then passes the popup to ctaListener through
     * onFilterCleared.
     */
    public final void showSelfCheckinPopup(View view) {
        String title = ResourceUtils.getString(R.string.self_assisted_checkin);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.self_assisted_checkin)");
        String subtitle = ResourceUtils.getString(R.string.listing_learning_self_checkin_type);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.listi\u2026arning_self_checkin_type)");
        ArrayList<FilterOption2.Item> coachmarks = new ArrayList<FilterOption2.Item>();
        coachmarks.add(new FilterOption2.Item(view, title, subtitle));
        FilterOption2 filterOption2 = new FilterOption2(this.getContext(), coachmarks);
        filterOption2.show();
        HotelListingCallbacks hotelListingCallbacks = this.ctaListener;
        if (hotelListingCallbacks != null) {
            hotelListingCallbacks.onFilterCleared(filterOption2);
        }
    }

    /**
     * Lets MysteryDealTimer read hotelItem when its countdown ends.
     */
    public static final HotelListingItemState access$getHotelItem$p(ListingHotelItemView listingHotelItemView) {
        return listingHotelItemView.hotelItem;
    }

    /**
     * Sets a user preference through a static call, not this card's state; it runs on the
     * background executor.
     */
    public static final void markLearningSeen() {
        UserPrefs.setLearningViewStatus(true);
    }

    /**
     * Called from the MRC item listener. The card's list position goes second and n, the tapped
     * item's position, goes third.
     */
    public static final void notifyHotelCta(ListingHotelItemView listingHotelItemView, Hotel hotel, int n) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        Intrinsics.checkNotNullParameter(hotel, "$it");
        HotelListingCallbacks hotelListingCallbacks = listingHotelItemView.ctaListener;
        if (hotelListingCallbacks != null) {
            HotelListingItemState hotelListingItemState = listingHotelItemView.hotelItem;
            // A null position reaches the callback as 0 rather than being treated as an error.
            hotelListingCallbacks.onHotelSelected(hotel, BooleanUtils.toInt(hotelListingItemState == null ? null : hotelListingItemState.getPosition()), n);
        }
    }

    /**
     * Bound to pricingView. The hotel was non-null when the listener was installed; if the state
     * loses it later, checkNotNull throws instead of passing null.
     */
    public static final void onBookClick(ListingHotelItemView listingHotelItemView, HotelListingItemState hotelListingItemState, View view) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        Intrinsics.checkNotNullParameter(hotelListingItemState, "$this_apply");
        HotelListingCallbacks hotelListingCallbacks = listingHotelItemView.ctaListener;
        if (hotelListingCallbacks != null) {
            Hotel hotel = hotelListingItemState.getHotel();
            Intrinsics.checkNotNull(hotel);
            hotelListingCallbacks.onHotelBooked(hotel);
        }
    }

    /**
     * Bound to ratingView; reports the hotel as viewed.
     */
    public static final void onHotelClick(ListingHotelItemView listingHotelItemView, HotelListingItemState hotelListingItemState, View view) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        Intrinsics.checkNotNullParameter(hotelListingItemState, "$this_apply");
        HotelListingCallbacks hotelListingCallbacks = listingHotelItemView.ctaListener;
        if (hotelListingCallbacks != null) {
            Hotel hotel = hotelListingItemState.getHotel();
            Intrinsics.checkNotNull(hotel);
            hotelListingCallbacks.onHotelViewed(hotel);
        }
    }

    /**
     * Bound to primaryIcon, the distance row; sends only the hotel id, through onPageChanged.
     */
    public static final void onSaveClick(ListingHotelItemView listingHotelItemView, HotelListingItemState hotelListingItemState, View view) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        Intrinsics.checkNotNullParameter(hotelListingItemState, "$this_apply");
        HotelListingCallbacks hotelListingCallbacks = listingHotelItemView.ctaListener;
        if (hotelListingCallbacks != null) {
            Hotel hotel = hotelListingItemState.getHotel();
            Intrinsics.checkNotNull(hotel);
            hotelListingCallbacks.onPageChanged(hotel.id);
        }
    }

    /**
     * The popup anchors to the badge's icon view, the same view the listener was set on.
     */
    public static final void onSelfCheckinIconClick(ListingHotelItemView listingHotelItemView, IconImageTextView iconImageTextView, View view) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        Intrinsics.checkNotNullParameter(iconImageTextView, "$view");
        listingHotelItemView.showSelfCheckinPopup(iconImageTextView.getIconView());
    }

    public static final void setShortlistedState(HotelListingItemState hotelListingItemState, boolean bl) {
        Intrinsics.checkNotNullParameter(hotelListingItemState, "$this_apply");
        AnalyticsEvents2.trackWishlistHotel(hotelListingItemState.getHotel(), bl);
    }

    /**
     * Runs one second after bindItem posts it.
     */
    public static final void showCoachmarksDelayed(ListingHotelItemView listingHotelItemView) {
        Intrinsics.checkNotNullParameter(listingHotelItemView, "this$0");
        listingHotelItemView.showLearningCoachmarks();
    }

    /**
     * Media callbacks from imageAdapter, which has this card as its listener. Each one forwards to
     * mediaItemListener and does nothing while it is unset.
     */
    @Override
    public void attachPlayer(SearchMultimediaModel searchMultimediaModel, FrameLayout frameLayout, VideoPlayerManager.Listener callback) {
        Intrinsics.checkNotNullParameter(searchMultimediaModel, "mediaModel");
        Intrinsics.checkNotNullParameter(frameLayout, "videoContainer");
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        if (searchMultimediaView != null) {
            searchMultimediaView.attachPlayer(searchMultimediaModel, frameLayout, callback);
        }
    }

    public final ListingCardBinding getBinding() {
        return this.binding;
    }

    @Override
    public boolean getPlayerVolumeOn() {
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        // Returns the listener's volume flag through BooleanUtils.isTrue.
        return BooleanUtils.isTrue(searchMultimediaView == null ? null : Boolean.valueOf(searchMultimediaView.getPlayerVolumeOn()));
    }

    @Override
    public void updateSize(int width, int height) {
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        if (searchMultimediaView != null) {
            searchMultimediaView.updateSize(width, height);
        }
    }

    @Override
    public void onProgress(long progress, int completionPercentage) {
        HotelClickListener listingMediaInteractionListener = this.mediaItemListener;
        if (listingMediaInteractionListener != null) {
            HotelListingItemState hotelListingItemState = this.hotelItem;
            // Sends the progress as onHotelClicked, together with the bound hotel, which may be
            // null.
            listingMediaInteractionListener.onHotelClicked(progress, hotelListingItemState == null ? null : hotelListingItemState.getHotel(), completionPercentage);
        }
    }

    @Override
    public void releasePlayer() {
        // Clears loading first. Then it reports the hotel to ctaListener with -1 in the slot where
        // notifyHotelCta passes a tapped position. Nothing is reported without a bound hotel and a
        // non-null position.
        this.setLoading(false);
        HotelListingItemState hotelListingItemState = this.hotelItem;
        if (hotelListingItemState != null) {
            if (hotelListingItemState.getHotel() != null) {
                if (hotelListingItemState.getPosition() == null) {
                    return;
                }
                HotelListingCallbacks hotelListingCallbacks = this.ctaListener;
                if (hotelListingCallbacks != null) {
                    Hotel hotel = hotelListingItemState.getHotel();
                    Intrinsics.checkNotNull(hotel);
                    Integer n = hotelListingItemState.getPosition();
                    Intrinsics.checkNotNull(n);
                    hotelListingCallbacks.onHotelSelected(hotel, n, -1);
                }
            }
        }
    }

    @Override
    public void setLoading(boolean bl) {
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        if (searchMultimediaView != null) {
            searchMultimediaView.setLoading(bl);
        }
    }

    @Override
    public void setPlayerVolume(boolean bl) {
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        if (searchMultimediaView != null) {
            searchMultimediaView.setPlayerVolume(bl);
        }
    }

    @Override
    public void showMedia(SearchMultimediaModel searchMultimediaModel) {
        Intrinsics.checkNotNullParameter(searchMultimediaModel, "mediaModel");
        HotelListingItemState hotelListingItemState = this.hotelItem;
        Integer hotelId = null;
        if (hotelListingItemState != null) {
            Hotel hotel = hotelListingItemState.getHotel();
            if (hotel != null) {
                hotelId = hotel.id;
            }
        }
        // Stamps the hotel id onto the model before forwarding, or null when no hotel is bound.
        // The model is changed even when no listener is set.
        searchMultimediaModel.setHotelId(hotelId);
        SearchMultimediaView searchMultimediaView = this.mediaItemListener;
        if (searchMultimediaView != null) {
            searchMultimediaView.showMedia(searchMultimediaModel);
        }
    }

    /**
     * All three arguments must be non-null, or Intrinsics throws. The image listener goes to the
     * media adapter and the other two are kept for the event forwarders; binding a hotel does not
     * reset any of them.
     */
    public final void setInteractionListeners(HotelListingCallbacks hotelListingCallbacks, HotelClickListener listingMediaInteractionListener, RequestListener<Drawable> requestListener) {
        Intrinsics.checkNotNullParameter(hotelListingCallbacks, "hotelCtaListener");
        Intrinsics.checkNotNullParameter(listingMediaInteractionListener, "listingMediaItemInteractionListener");
        Intrinsics.checkNotNullParameter(requestListener, "hotelListImageRequestListener");
        this.ctaListener = hotelListingCallbacks;
        this.mediaItemListener = listingMediaInteractionListener;
        this.imageAdapter.setImageRequestListener(requestListener);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
