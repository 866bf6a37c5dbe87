/*
 * Renders a hotel information card from a HotelInformationWidgetConfig. bind builds a
 * HotelInformationBindingModel from the config's data, filling absent colors and icons with
 * resource defaults, and hands it to the layout binding. It then styles the icon views, review
 * icon, tag chips and urgency rows directly. Events go to a listener taken from the config's
 * widgetPlugin, which is replaced on every bind; taps reach onClick, onInfoClick or
 * urgencyClickListener. The layout is inflated once and reused by every bind, so the dynamic
 * containers are cleared before they are refilled.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import unnamed.FontManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.Urgency
import com.lormevan.consumer.hotel_v2.model.HotelInformationWidgetConfig
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationBindingModel
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationTagBindingModel
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationUrgencyBindingModel
import unnamed.AbConfigManager
import unnamed.BindableView
import unnamed.ColorUtils
import unnamed.HotelInformationTagViewBinding
import unnamed.HotelInformationWidgetBinding
import unnamed.HotelPageNavigator
import unnamed.HotelRatingsRoundedBinding
import unnamed.HotelWidgetUtil
import unnamed.IconUtils
import unnamed.ResourceUtils
import unnamed.TextHelper
import unnamed.ViewUtils
import unnamed.AppUtils2
import unnamed.WeakInformationWidgetEvents

class HotelInformationWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelInformationWidgetConfig>, View.OnClickListener { // Interface implementation
    // Companion object for static values
    companion object {
        @JvmField
        val horizontalPadding = AppUtils2.dpToPx(10f)

        @JvmField
        val verticalPadding = AppUtils2.dpToPx(6f)

        /**
         * Kept as a Float because it is passed straight to setIconSize on each non-checkin row's
         * info icon.
         */
        val iconSize = AppUtils2.dpToPx(16f).toFloat()
    }

    /**
     * Holds the last bound config; onClick reads its cta data at tap time, so taps always act on
     * the most recent bind.
     */
    var config: HotelInformationWidgetConfig? = null
    /**
     * Stays null when widgetPlugin is not a WeakInformationWidgetEvents, and then every listener
     * call in this class is skipped.
     */
    private var listener: WeakInformationWidgetEvents? = null // Listener for widget events
    /**
     * Built on first use and requires the view's context to be a BaseActivity; the cast fails for
     * any other context.
     */
    private val hotelNavigator: HotelPageNavigator by lazy {
        HotelPageNavigator(
            context as BaseActivity
        )
    }
    /**
     * Inflated without a parent, so the root gets its layout params only when init adds it to this
     * FrameLayout.
     */
    private val binding: HotelInformationWidgetBinding by lazy {
        HotelInformationWidgetBinding.inflate(LayoutInflater.from(context))
    }

    init {
        // Match-parent width and wrap-content height, typed for a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Reading binding here triggers its lazy inflation, so the views exist before the first
        // bind.
        addView(binding.root) // Add binding's root view to the layout
    }

    // Reusable click listener for urgency elements
    private val urgencyClickListener = View.OnClickListener { view ->
        val urgency = view.tag as? Urgency
        // The urgency's description shows as a message; a view without an Urgency tag shows none
        // and passes null to the listener.
        urgency?.description?.let { hotelNavigator.showMessage(it) }
        listener?.onUrgencyShown(urgency)
    }

    // Handle click on info layout
    private fun onInfoClick(view: View) {
        // The view argument is not used, and this handler is attached only when the bound data has
        // a wizardDetail.
        listener?.onWidgetClick()
    }

    // Setup urgency elements dynamically based on the given list
    private fun setupUrgencyElements(ratings: List<Urgency>?) {
        // Clearing first stops a second bind from stacking rows on top of the rows from an earlier
        // config.
        binding.contentContainer.removeAllViews() // Clear existing views
        val safeRatings = ratings ?: emptyList() // Use empty list if null

        for (data in safeRatings) {
            // Each urgency gets its own row, inflated without a parent; its size is given when it
            // is added at the end of the loop.
            val pr = HotelRatingsRoundedBinding.inflate(LayoutInflater.from(context)) // Inflate urgency view
            pr.setUrgencyModel(HotelInformationUrgencyBindingModel(
                data.title, data.primaryColor, data.primaryText,
                data.secondaryColor, data.secondaryText // Pass data to the view
            ))

            // Configure views based on urgency data (e.g., stroke, icons, colors)
            if (data.border == true) {
                // The stroke is set only when border is exactly true; a null or false border
                // leaves the inflated stroke in place.
                pr.rootLayout.setStrokeColor(
                    AppUtils2.parseColorOrDefault(data.primaryColor, ResourceUtils.getColor(R.color.white))
                )
            }

            // Each color falls back separately when primaryColor cannot be parsed. For example, a
            // null primaryColor gives black for the rating icon but referral_code_border_color for
            // the info icon.
            pr.ratingIcon.setIconAndTextColor(
                AppUtils2.parseColorOrDefault(data.primaryColor, ResourceUtils.getColor(R.color.black))
            )
            pr.infoIcon.setIconAndTextColor(
                AppUtils2.parseColorOrDefault(data.primaryColor, ResourceUtils.getColor(R.color.referral_code_border_color))
            )
            // Only the first of the four icon slots gets a name; the other three get null.
            pr.infoIcon.setIconNames(data.leftIcon, null, null, null)
            pr.ratingText.setIconColor(
                AppUtils2.parseColorOrDefault(data.primaryColor, ResourceUtils.getColor(R.color.black))
            )
            pr.ratingText.setIconNames(data.rightIcon, null, null, null)

            // The styling for non-checkin rows runs after the primaryColor colors set above, so it
            // overrides the info icon's colors. A row of any other type always shows
            // referral_code_border_color and 70% black text, whatever its primaryColor.
            if (data.type != "checkin") {
                pr.infoIcon.setIconSize(iconSize)
                pr.infoIcon.setIconColor(
                    ColorUtils.getColor(context, R.color.referral_code_border_color)
                )
                pr.infoIcon.setTextColor(
                    ColorUtils.getColor(context, R.color.black_with_opacity_70)
                )
                pr.infoIcon.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // The root padding has no left inset, and verticalPadding is also used as its
                // right inset.
                pr.rootLayout.setPadding(0, verticalPadding, verticalPadding, verticalPadding)
            }

            // Set background colors for different elements
            pr.infoIcon.setBackgroundColor(
                AppUtils2.parseColorOrDefault(data.backgroundColor, ResourceUtils.getColor(R.color.white))
            )
            // All three parts share the row's backgroundColor, with white as the default.
            pr.ratingText.setBackgroundColor(
                AppUtils2.parseColorOrDefault(data.backgroundColor, ResourceUtils.getColor(R.color.white))
            )
            pr.ratingIcon.setBackgroundColor(
                AppUtils2.parseColorOrDefault(data.backgroundColor, ResourceUtils.getColor(R.color.white))
            )

            // Only checkin rows are clickable. The row's Urgency is stored as its tag so that the
            // shared urgencyClickListener can read it back.
            if (data.type == "checkin") {
                pr.rootLayout.tag = data
                pr.rootLayout.setOnClickListener(urgencyClickListener) // Handle urgency click
            }

            binding.contentContainer.addView(
                pr.root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ) // Add configured view to layout
        }
    }


    /**
     * Order matters here. The config and listener are replaced first, then the view is reported,
     * the model is assigned, the views are styled directly, and finally the tags and urgency rows
     * are rebuilt from the new data.
     */
    override fun bind(config: HotelInformationWidgetConfig?) {
        this.config = config
        val widgetData = config?.data
        this.listener = config?.widgetPlugin as? WeakInformationWidgetEvents

        // Extract data from widgetData
        val rightButtonTitle = widgetData?.hotelDetail?.rightButton?.title ?: ResourceUtils.getString(R.string.map)
        // The view is reported on every bind, before any content is set.
        this.listener?.onWidgetViewed()

        // NULL CHECK: Prepare default values where necessary
        val firstUrgency = widgetData?.urgency?.firstOrNull()
        // ratingText goes through Float, so a rating of 4 becomes "4.0". ratingCount is prefixed,
        // so a count of 128 becomes "| 128". mapIconColor is given no color string, only its
        // default. reviewIcon falls back to code 2040 when reviewDetail has no iconCode.
        val bindingModel = HotelInformationBindingModel(
            tagLineIcon = HotelWidgetUtil.resolveIconResource(widgetData?.tagLine?.iconCode),
            tagLineIconColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.tagLine?.iconColor, ResourceUtils.getColor(R.color.red_1)),
            tagLineText = widgetData?.tagLine?.text,
            name = widgetData?.hotelDetail?.name,
            address = widgetData?.hotelDetail?.address,
            mapIcon = HotelWidgetUtil.resolveIconResource(widgetData?.hotelDetail?.rightButton?.iconCode),
            mapIconColor = HotelWidgetUtil.parseColorOrDefault(null, ResourceUtils.getColor(R.color.black_with_opacity_40)),
            distance = rightButtonTitle,
            wizardIcon = HotelWidgetUtil.resolveIconResource(widgetData?.hotelDetail?.wizardDetail?.iconCode),
            wizardIconColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.hotelDetail?.wizardDetail?.iconColor, ResourceUtils.getColor(R.color.medium_red)),
            wizardText = widgetData?.hotelDetail?.wizardDetail?.text,
            ratingText = widgetData?.hotelDetail?.ratingDetail?.rating?.toFloat()?.toString(),
            ratingIcon = HotelWidgetUtil.resolveIconResource(widgetData?.hotelDetail?.ratingDetail?.iconCode, ResourceUtils.getString(R.string.icon_star_filled)),
            ratingIconColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.hotelDetail?.ratingDetail?.iconColor, ResourceUtils.getColor(R.color.white)),
            ratingBgColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.hotelDetail?.ratingDetail?.bgColor, ResourceUtils.getColor(R.color.green_1)),
            ratingCount = widgetData?.hotelDetail?.ratingDetail?.count?.let { "| " + it.toInt() } ,
            reviewText = widgetData?.hotelDetail?.reviewDetail?.title,
            reviewIcon = widgetData?.hotelDetail?.reviewDetail?.iconCode ?: 2040,
            reviewImageUrl = widgetData?.hotelDetail?.reviewDetail?.imageUrl,
            reviewIconColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.hotelDetail?.reviewDetail?.iconColor, ResourceUtils.getColor(R.color.black_with_opacity_70)),
            reviewBgColor = HotelWidgetUtil.parseColorOrDefault(widgetData?.hotelDetail?.reviewDetail?.bgColor, ResourceUtils.getColor(R.color.grey_fa)),
            tags = widgetData?.tags ?: emptyList(),
            urgencyIcon = firstUrgency?.leftIcon,
            urgencyIconColor = HotelWidgetUtil.parseColorOrDefault(firstUrgency?.primaryColor, ResourceUtils.getColor(R.color.black)),
            urgencyBgColor = HotelWidgetUtil.parseColorOrDefault(firstUrgency?.backgroundColor, ResourceUtils.getColor(R.color.white)),
            urgencyText = firstUrgency?.title
        )

        // Passing this as clickListener lets the layout route its bound clicks to onClick.
        binding.bindingModel = bindingModel
        binding.clickListener = this

        // Set icon styling for various elements
        binding.iconTextFirst.setIconNames(bindingModel.tagLineIcon, null, null, null)
        binding.iconTextFirst.setIconColor(bindingModel.tagLineIconColor)

        binding.iconTextThird.setIconNames(bindingModel.mapIcon, null, null, null)
        binding.iconTextThird.setIconColor(bindingModel.mapIconColor)

        // NULL CHECK: Handle wizard detail icon with safe checks
        widgetData?.hotelDetail?.wizardDetail?.let { wizardDetail ->
            wizardDetail.iconCode?.let { iconCode ->
                val iconUtils = IconUtils.getIcon(iconCode)
                // Codes up to 2000 are font icons, higher ones are drawable resources
                if (iconCode <= 2000) {
                    // iconUtils.iconId is read as a string resource here and as a drawable
                    // resource in the else branch. For example, code 1500 shows a font icon and
                    // code 2500 shows an image.
                    binding.iconTextSecond.setIconNames(ResourceUtils.getString(iconUtils.iconId), null, null, null)
                    // A null or empty color keeps the previous icon color. A malformed string
                    // falls back to the default color.
                    wizardDetail.iconColor?.takeIf { it.isNotEmpty() }?.let { iconColor ->
                        binding.iconTextSecond.setIconColor(HotelWidgetUtil.parseColorOrDefault(iconColor, ResourceUtils.getColor(R.color.medium_red)))
                    }
                    binding.iconTextSecond.visibility = View.VISIBLE
                    binding.iconImage.visibility = View.GONE
                } else {
                    binding.iconImage.setImageResource(iconUtils.iconId)
                    binding.iconImage.visibility = View.VISIBLE
                    binding.iconTextSecond.visibility = View.GONE
                }
            } ?: run {
                // With no iconCode, both the font icon and the image are hidden.
                binding.iconTextSecond.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
            }
            FontManager.applyBoldTypeface(binding.labelTwo)
            binding.findOyosLayout.setOnClickListener { onInfoClick(it) }
        }

        binding.iconTextFourth.setIconNames(bindingModel.ratingIcon, null, null, null)
        binding.iconTextFourth.setIconColor(bindingModel.ratingIconColor)

        // Requires footerText's background to be a GradientDrawable; it is tinted with
        // ratingBgColor, which is green_1 by default.
        val drawable: Drawable = binding.footerText.background as GradientDrawable
        (drawable as GradientDrawable).setColor(bindingModel.ratingBgColor)

        // NULL CHECK: Handle the review text
        bindingModel.reviewText?.let {
            // When reviewText is null, this step is skipped and footerTextThird keeps whatever the
            // layout binding set.
            binding.footerTextThird.setText(it)
            binding.footerTextThird!!.refresh()
        }

        // NULL CHECK: Handle review icon and background color
        bindingModel.reviewIcon?.takeIf {
            // The icon code wins when the server sent one or when there is no image URL. For
            // example, an absent iconCode with an imageUrl shows the URL, while both absent shows
            // the default code 2040.
            widgetData?.hotelDetail?.reviewDetail?.iconCode != null || bindingModel.reviewImageUrl == null
        }?.let {
            binding.smartIcon.visibility = View.VISIBLE
            binding.smartIcon.setIcon(it)
        } ?: bindingModel.reviewImageUrl?.let {
            binding.smartIcon.visibility = View.VISIBLE
            binding.smartIcon.setIcon(it)
        } ?: run {
            binding.smartIcon.visibility = View.GONE
        }

        bindingModel.reviewBgColor?.let {
            // Requires rootLayout's background to be a GradientDrawable, tinted with the review
            // background color.
            val drawable: Drawable = binding.rootLayout.background as GradientDrawable
            (drawable as GradientDrawable).setColor(it)
        }

        // NULL CHECK: Handle tags and ratings layout safely
        binding.autoAdjustLayout.removeAllViews()
        // One tag chip is added per tag, in list order, after the old chips are removed, so a
        // rebind never duplicates them.
        val tags = bindingModel.tags ?: arrayListOf()
        tags.forEach { tag ->
            val ys = HotelInformationTagViewBinding.inflate(LayoutInflater.from(context))
            ys.model = HotelInformationTagBindingModel(tag)
            binding.autoAdjustLayout.addView(ys.root)
        }

        // Bold text views
        FontManager.applyBoldTypeface(binding.labelOne)
        FontManager.applyBoldTypeface(binding.subtitleText)
        FontManager.applyBoldTypeface(binding.labelThree)

        // Setup additional urgency elements
        setupUrgencyElements(widgetData?.urgency)
    }


    // Binds the config; the extra argument is ignored
    override fun bind(config: HotelInformationWidgetConfig?, o: Any?) {
        bind(config);
    }

    // Click event handler
    override fun onClick(view: View?) {
        // The same variable holds the rating URL in one branch and the location URL in the other.
        var ratingUrl: String?
        when (view?.id) {
            // The rating events always fire. The deeplink opens only when a non-empty actionUrl
            // remains and isNewHotelRatingReviewEnabled is false.
            binding.footerText.id -> {  // Rating click handling
                listener?.onTextClick("rating")
                listener?.onCtaClick(config?.data?.hotelDetail?.ratingDetail?.cta)
                ratingUrl = config?.data?.hotelDetail?.ratingDetail?.cta?.ctaData?.actionUrl
                ratingUrl = TextHelper.nullIfEmpty(ratingUrl)
                if (ratingUrl != null && !AbConfigManager.getInstance().isNewHotelRatingReviewEnabled) {
                    hotelNavigator.openDeeplink(ratingUrl)
                }
            }
            // A review tap only reports events; nothing is opened here.
            binding.rootLayout.id -> {  // Root layout click handling
                listener?.onTextClick("review")
                listener?.onSecondaryCtaClick(config?.data?.hotelDetail?.reviewDetail?.cta)
            }
            // Unlike a rating tap, the location event is reported only when a URL exists, and only
            // after the deeplink has been opened.
            binding.amenitiesLayout.id -> {  // Amenities layout click handling
                ratingUrl = config?.data?.hotelDetail?.rightButton?.ctaData?.actionUrl
                ratingUrl = TextHelper.nullIfEmpty(ratingUrl)
                if (ratingUrl != null) {
                    hotelNavigator.openDeeplink(ratingUrl)
                    listener?.onTextClick("location")
                }
            }
        }
    }
}
