/*
 * A FrameLayout that shows a booking confirmation card. The card has a header with a copyable
 * booking id, hotel info, check-in and check-out, a value-added list, a footer CTA grid, a
 * WhatsApp opt-in checkbox and a GST section. bind(config) fills every section from config.data.
 * bind(config, payload) makes partial updates chosen by the payload's ctaType: it refreshes only
 * the checkbox or only the GST section, and falls back to a full bind for other types. bind stores
 * widgetPlugin, directionsData and shareData, and the click handlers read them later, so a click
 * before any bind skips the plugin calls and passes null data to the presenter. The open GST
 * dialog is kept in gstnDetailFragment so that later state payloads can be forwarded to it.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoShareData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoWidgetCtaStateProvider
import com.lormevan.consumer.bookingconfirmation.model.widgets.GstnData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleSubtitleInfo
import com.lormevan.consumer.bookingconfirmation.model.widgets.UserGstnData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.AppUtils2
import unnamed.BcpBookingWidgetBinding
import unnamed.BindableView
import unnamed.BookingConfirmationPresenter
import unnamed.BookingDeeplinks
import unnamed.BookingInfoPlugin
import unnamed.BookingPageView
import unnamed.BooleanUtils
import unnamed.BcpTitleSubtitleAdapter
import unnamed.CacheManager
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.GstnDialogFragment
import unnamed.ResourceUtils
import unnamed.TitleIconCtaAdapter
import unnamed.setVisible

/**
 * The context must be a BaseActivity, because bcpNavigator casts it on first use and the GST
 * dialog needs its fragment manager.
 */
class BookingInfoWidgetView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    st: Int = 0
) : FrameLayout(context, attributeSet, st), BindableView<BookingInfoConfig>, TitleIconCtaAdapter.OnItemClickListener {

    /**
     * Set from outside. bind passes it to the plugin, and the booking details click uses it, so it
     * should be assigned before bind.
     */
    var widgetsToViewListener: BookingPageView? = null
    private var gstnDetailFragment: GstnDialogFragment? = null
    /**
     * Lazy, so the cast to BaseActivity only runs, and can only throw, at the first navigation,
     * share or clipboard action.
     */
    private val bcpNavigator by lazy { BookingConfirmationPresenter(context as BaseActivity) }
    private val bcpUtils by lazy { BookingDeeplinks() }
    private var widgetPlugin: BookingInfoPlugin? = null
    private var directionsData: BookingInfoDirectionsData? = null
    private var shareData: BookingInfoShareData? = null
    /**
     * Inflated without a parent. setupView forces inflation during construction and attaches the
     * root.
     */
    private val binding by lazy { BcpBookingWidgetBinding.inflate(LayoutInflater.from(context)) }

    init {
        setupView()
    }

    /**
     * Nested, not inner, so it holds the view only through the explicit reference it is given.
     */
    private class GstnDetailListener(
        private val data: GstnData?,
        private val view: BookingInfoWidgetView
    ) : GstnDialogFragment.GstnSubmitListener {

        override fun onSubmit(userGstnDetails: UserGstnData) {
            // Mutates the same GstnData instance that was bound, so a later bindGstn with that
            // object shows the submitted GSTIN.
            data?.userGstInfo = userGstnDetails
            view.widgetPlugin?.onGstnDataSubmitted(data)
        }
    }

    /**
     * Directions and share deeplinks use the data stored by the last bind, and any other CTA goes
     * to generic navigation. In every case the plugin is then told which ctaRes was clicked.
     */
    override fun onItemClick(info: TitleIconCtaInfo?, ctaRes: Int) {
        val cta = info?.cta
        when {
            bcpUtils.isDirectionsDeeplink(cta) -> bcpNavigator.openDirections(directionsData)
            bcpUtils.isShareDeeplink(cta) -> bcpNavigator.shareHotelDetails(shareData)
            else -> bcpNavigator.handleNavigationCta(cta)
        }
        widgetPlugin?.onFooterCtaClick(ctaRes)
    }

    /**
     * Only sets the font; bindHeader supplies the footer text later.
     */
    private fun clearTitle() {
        binding.footerText.typeface = FontManager.semiBoldTypeface
    }

    /**
     * The first three texts fall back to "" on null. The check-in, check-out and middle texts are
     * set directly and may be null.
     */
    private fun bindBookingInfo(info: BookingInfo?) {
        with(binding) {
            discountText.text = info?.title ?: ""
            valueText.text = info?.roomInfo?.title ?: ""
            labelText.text = info?.subTitle ?: ""
            noteText.typeface = FontManager.semiBoldTypeface
            subtitleText.text = info?.checkIn?.title
            subtitleText.typeface = FontManager.semiBoldTypeface
            titleText.text = info?.checkIn?.subTitle
            titleText.typeface = FontManager.semiBoldTypeface
            dateText.text = info?.checkOut?.title
            dateText.typeface = FontManager.semiBoldTypeface
            priceText.text = info?.checkOut?.subTitle
            priceText.typeface = FontManager.semiBoldTypeface
            nightsText.text = info?.middleText
            // The listener captures this bind's info, and each rebind replaces it.
            detailsLayout.setOnClickListener {
                widgetsToViewListener?.showTitleIconCta(TitleIconCtaInfo(cta = info?.cta))
            }
        }
    }

    /**
     * The section is hidden first and shown only for a non-null list, so an empty list still shows
     * an empty section. Each call builds a new layout manager and adapter.
     */
    private fun bindCtaList(list: ArrayList<TitleIconCtaInfo>?) {
        with(binding) {
            bookingLayout.visibility = View.GONE
            list?.let {
                with(roomsList) {
                    bookingLayout.visibility = View.VISIBLE
                    val layoutManager = FlexboxLayoutManager(context)
                    layoutManager.setFlexDirection(0)
                    layoutManager.setFlexWrap(0)
                    layoutManager.setJustifyContent(2)
                    setLayoutManager(layoutManager)

                    val adapter = TitleIconCtaAdapter()
                    adapter.setItems(it)
                    adapter.setListener(this@BookingInfoWidgetView)
                    setAdapter(adapter)
                }
            }
        }
    }

    /**
     * Null data hides the whole GST block. Otherwise the action label appears only when a cta
     * exists, so without a cta the dialog cannot be opened.
     */
    private fun bindGstn(data: GstnData?, string: String?) {
        with(binding) {
            data?.let {
                priceLayout.visibility = View.VISIBLE
                secondaryIcon.setIcon(data.iconCode)
                roomText.text = it.title ?: ""
                taxText.text = data.userGstInfo?.gstin
                if (data.cta != null) {
                    guestsText.visibility = View.VISIBLE
                    guestsText.text = string ?: ""
                    guestsText.setOnClickListener { showGstnDialog(data) }
                } else guestsText.visibility = View.GONE
            } ?: run { priceLayout.visibility = View.GONE }
        }
    }

    /**
     * A state is forwarded to the dialog only while it is both added and visible. State 2 rebinds
     * with cta.subtitle as the label, the same label bind picks when user GST info is present.
     */
    private fun onCtaStateChanged(ctaState: Int?, data: GstnData?) {
        if (ctaState != null) {
            if (BooleanUtils.isTrue(gstnDetailFragment?.isAdded) && BooleanUtils.isTrue(gstnDetailFragment?.isVisible)) {
                gstnDetailFragment?.handleState(ctaState)
            }

            // 2: request completed
            if (ctaState == 2)
                bindGstn(data, data?.cta?.subtitle)
        }
    }

    /**
     * The copy button appears only when an icon code exists. onBookingIdCopied fires on every tap,
     * but the copy and the toast happen only when subTitle is non-null.
     */
    private fun bindHeader(string: String?, info: TitleIconCtaInfo?) {
        with(binding) {
            footerText.text = string ?: ""
            noteText.text = info?.title ?: ""
            badgeText.text = info?.subTitle ?: ""
            badgeText.typeface = FontManager.semiBoldTypeface
            info?.iconCode?.let {
                primaryIcon.visibility = View.VISIBLE
                primaryIcon.setIcon(it)
                primaryIcon.setOnClickListener {
                    widgetPlugin?.onBookingIdCopied()
                    info.subTitle?.let {
                        bcpNavigator.copyToClipboard(it)
                        AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.booking_id_copied), true)
                    }
                }
            } ?: run { primaryIcon.visibility = View.GONE }
        }
    }

    /**
     * Shows the hotel sections for non-null info only. Null info does not hide them, so a rebind
     * with null keeps what was shown before.
     */
    private fun bindHotelInfo(info: TitleIconCtaInfo?) {
        with(binding) {
            info?.let {
                tagLayout.setVisible(true)
                overlayLayout.setVisible(true)
                bottomLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.curved_rectangle_bottom)
                ctaText.text = info.title ?: ""
                totalText.text = info.subTitle ?: ""
            }
        }
    }

    /**
     * Null state is ignored. On completion the checkbox is set from the cached consent, not from
     * the payload.
     */
    private fun bindCtaState(ctaState: Int?) {
        ctaState?.let {
            with(binding) {
                when (it) {
                    // completed
                    2 -> {
                        progressBar.visibility = View.GONE
                        checkBox.visibility = View.VISIBLE
                        val hasConsent =
                            CacheManager.getInstance().lazyInitResponse?.optinConsent?.hasConsent()
                        checkBox.isChecked = BooleanUtils.isTrue(hasConsent)
                        widgetPlugin?.onWhatsAppOptinSuccess()
                    }

                    // loading
                    1 -> {
                        checkBox.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }

                    // failed
                    3 -> {
                        checkBox.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Same hide-then-show pattern as bindCtaList, using a vertical list.
     */
    private fun bindVasList(list: ArrayList<TitleSubtitleInfo>?) {
        with(binding) {
            actionsLayout.visibility = View.GONE
            list?.let {
                with(amenitiesList) {
                    actionsLayout.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(context)
                    setLayoutManager(layoutManager)

                    val adapter = BcpTitleSubtitleAdapter(false, true)
                    adapter.setItems(it)
                    setAdapter(adapter)
                }
            }
        }
    }

    /**
     * When cached auto-opt-in is true and no consent is cached, every bind sends the opt-in CTA
     * again until consent appears in the cache.
     */
    private fun bindWhatsappOpt(whatsappOpt: TitleIconCtaInfo?) {
        with(binding) {
            whatsappOpt?.let {
                bottomLayout.visibility = View.VISIBLE
                tertiaryIcon.setIcon(it.iconCode)
                helperText.text = it.title ?: ""

                val hasConsent = CacheManager.getInstance().lazyInitResponse?.optinConsent?.hasConsent()
                val shouldAutoOptin = CacheManager.getInstance().lazyInitResponse?.shouldAutoOptin
                checkBox.isChecked = BooleanUtils.isTrue(hasConsent)

                if (BooleanUtils.isTrue(shouldAutoOptin) && !BooleanUtils.isTrue(hasConsent)) handleCta(it.cta)
                // A tap sends the CTA whether the box ends up checked or not.
                checkBox.setClickListener { handleCta(it.cta) }
            } ?: run { bottomLayout.visibility = View.GONE }
        }
    }

    /**
     * Full-width, wrap-content params and a white background are applied before the inflated
     * layout is added.
     */
    private fun setupView() {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        addView(binding.root)

        clearTitle()
    }

    /**
     * A null CTA or a missing plugin makes this a no-op.
     */
    private fun handleCta(cta: CTA?) {
        cta?.let { widgetPlugin?.onWhatsAppOptIn(it) }
    }

    /**
     * Returns silently when the context is not a BaseActivity or the activity is finishing. Any
     * existing user GST info is passed under "gstn_detail".
     */
    private fun showGstnDialog(data: GstnData?) {
        if (context !is BaseActivity) return

        with(context as BaseActivity) {
            if (isFinishingOrDestroyed) return

            val fragment = GstnDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("gstn_detail", data?.userGstInfo)
            }
            fragment.setCallback(GstnDetailListener(data, this@BookingInfoWidgetView))

            val transaction = supportFragmentManager.beginTransaction()

            // Added with no container and no tag, so the only reference to the dialog is the field
            // below.
            transaction.add(fragment, null)

            // Stored before the commit so that onCtaStateChanged can reach the dialog once it is
            // shown.
            gstnDetailFragment = fragment
            transaction.commit()
            widgetPlugin?.onGstSheetOpen()
        }
    }

    /**
     * When config.data is null nothing changes, not even widgetPlugin.
     */
    override fun bind(config: BookingInfoConfig?) {
        config?.data?.let {
            widgetPlugin = config.widgetPlugin as BookingInfoPlugin?
            widgetPlugin?.onWidgetListener(widgetsToViewListener)
            directionsData = it.footer?.data?.directionsData
            shareData = it.footer?.data?.shareData
            bindHeader(config.title, it.bookingInfo?.bookingId)
            bindHotelInfo(it.hotelInfo)
            bindBookingInfo(it.bookingInfo)
            bindVasList(it.vas?.vasList)
            bindCtaList(it.footer?.data?.list)
            bindWhatsappOpt(it.whatsappOptData)

            val gstData = it.gstData
            // Label choice: with userGstInfo present and cta.subtitle "Edit", the label is "Edit".
            // With no userGstInfo, or a null subtitle, the elvis operator falls back to cta.title.
            // With no gstData, the label is null.
            val string =
                gstData?.let {
                    if (it.userGstInfo != null) it.cta?.subtitle else null
                } ?: gstData?.cta?.title
            bindGstn(gstData, string)
        }
    }

    /**
     * widgetPlugin is replaced even when payload is null, and a null payload does nothing more. A
     * non-null payload must be a DiffWidgetConfig or the cast throws. A null provider or an
     * unknown ctaType triggers a full rebind.
     */
    override fun bind(config: BookingInfoConfig?, payload: Any?) {
        widgetPlugin = config?.widgetPlugin as BookingInfoPlugin?
        payload?.let {
            val data = payload as DiffWidgetConfig<*>
            val stateProvider = data.changeData as BookingInfoWidgetCtaStateProvider?
            when (stateProvider?.ctaType) {
                // opt-in checkbox state
                1001 -> {
                    bindCtaState(stateProvider?.ctaState)
                }

                // GSTN state
                1002 -> {
                    onCtaStateChanged(stateProvider?.ctaState, stateProvider?.gstnPayload)
                }

                else -> bind(config)
            }
        }
    }
}
