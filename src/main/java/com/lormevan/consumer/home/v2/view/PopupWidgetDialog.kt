/*
 * Shows a configurable popup dialog built from a DiscoverPopupConfig. bind first records a view
 * event, then applies the colour config, fills the four text views and sets up the two buttons. A
 * text view is hidden when its text is null or empty, and a button is set to GONE when its model
 * is null. The dialog starts non-cancelable in init, and bind then sets cancelability from whether
 * any button model exists. A tap on either button sets the popup preference, may route a deep link
 * and record an event, dismisses the dialog, then calls OnActionListener.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lormevan.consumer.R
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel
import com.lormevan.consumer.home.v2.model.configs.DiscoverPopupConfig
import com.lormevan.consumer.home.v2.model.configs.PopUpColorConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.BindableView
import unnamed.DeepLinkRouter2
import unnamed.HomeAnalytics
import unnamed.PopupWidgetBinding
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.UserPrefs
import unnamed.setVisible

/**
 * A popup that is non-cancelable while it shows a button; it then closes only through one of its
 * two buttons, each of which notifies the listener.
 */
class PopupWidgetDialog(context: Context, private val listener: OnActionListener) :
    AlertDialog(context),
    BindableView<DiscoverPopupConfig> {

    private val binding: PopupWidgetBinding
    /**
     * Read once when the dialog is built; it is the fallback for the text, bar and positive-button
     * colours when their config value is missing.
     */
    private val accentColor = ResourceUtils.getColor(R.color.red)

    init {
        binding = PopupWidgetBinding.inflate(LayoutInflater.from(context), null, false)
        setView(binding.root)
        // A transparent window background leaves only the inflated layout's own background visible
        // around the card.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
    }

    fun applyColors(colorConfig: PopUpColorConfig?) {
        // With no colour config, every view keeps the colours from its layout.
        colorConfig ?: return

        with(binding) {
            // The card background and its 20dp corner radius are changed only when containerBg is
            // present; otherwise the layout's own card style stays.
            colorConfig.containerBg?.let {
                card.setCardBackgroundColor(
                    AppUtils.parseColorOrDefault(
                        it,
                        card.cardBackgroundColor.defaultColor
                    )
                )
                card.radius = ResourceUtils.getDimension(R.dimen.dimen_20dp)
            }

            titleRegular.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.contentRegular,
                    accentColor
                )
            )

            titleBold.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.contentBold,
                    accentColor
                )
            )

            secTitleRegular.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.contentRegularSec,
                    accentColor
                )
            )

            bar.setBackgroundColor(AppUtils.parseColorOrDefault(colorConfig.bar, accentColor))

            // The contentRegular view takes the headingBold colour, matching bind, which puts the
            // headingBold text into this same view.
            contentRegular.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.headingBold,
                    ResourceUtils.getColor(R.color.text)
                )
            )

            positiveButton.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.positiveCta?.textColor,
                    Color.WHITE
                )
            )
            positiveButton.setSheetColor(
                AppUtils.parseColorOrDefault(colorConfig.positiveCta?.bgColor, accentColor)
            )

            // The button's current text colour is the fallback, so a missing negative text colour
            // leaves the button as it is.
            negativeButton.setTextColor(
                AppUtils.parseColorOrDefault(
                    colorConfig.negativeCta?.textColor,
                    negativeButton.currentTextColor
                )
            )
            negativeButton.setSheetColor(
                AppUtils.parseColorOrDefault(colorConfig.negativeCta?.bgColor, Color.TRANSPARENT)
            )
        }
    }

    fun bindText(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.setVisible(false)
        } else {
            view.text = text
        }
    }

    /**
     * A null model hides the button and returns before a click listener is set.
     */
    fun bindNegativeCta(ctaModel: ClickToActionModel?) {
        if (ctaModel == null) {
            binding.negativeButton.setVisibility(View.GONE)
            return
        }
        binding.negativeButton.apply {
            setVisibility(View.VISIBLE)
            text = ctaModel.title
            setOnClickListener {
                // The preference is set on every tap, whether or not a URL is present.
                UserPrefs.setDiscoverOyoPopup(true)

                // Routing and the close event happen only for a non-empty actionUrl; with no URL,
                // the tap just dismisses and notifies.
                if (!StringUtils.isNullOrEmpty(ctaModel.actionUrl)) {
                    val uri = Uri.parse(ctaModel.actionUrl)
                    DeepLinkRouter2.routeUri(context, uri)
                    CoroutineScope(Dispatchers.IO).launch {
                        HomeAnalytics.companion.trackPopupClosed()
                    }
                }
                // Dismiss runs before the listener, so the listener sees the dialog already
                // closed.
                dismiss()

                listener.onAction()
            }
        }
    }

    /**
     * Works like bindNegativeCta, but records a claim-click event instead of a close event.
     */
    fun bindPositiveCta(ctaModel: ClickToActionModel?) {
        if (ctaModel == null) {
            binding.positiveButton.setVisibility(View.GONE)
            return
        }
        binding.positiveButton.apply {
            setVisibility(View.VISIBLE)
            text = ctaModel.title
            setOnClickListener {
                UserPrefs.setDiscoverOyoPopup(true)

                if (!StringUtils.isNullOrEmpty(ctaModel.actionUrl)) {
                    val uri = Uri.parse(ctaModel.actionUrl)
                    DeepLinkRouter2.routeUri(context, uri)
                    CoroutineScope(Dispatchers.IO).launch {
                        HomeAnalytics.companion.trackPopupClaimClicked()
                    }
                }
                dismiss()

                listener.onAction()
            }
        }
    }

    override fun bind(model: DiscoverPopupConfig?) {
        // The view event is launched before the null check, so it is recorded even when the model
        // is null.
        CoroutineScope(Dispatchers.IO).launch {
            HomeAnalytics.companion.trackPopupViewed()
        }
        model ?: return

        val widgetModel = model.data
        applyColors(widgetModel?.colorConfig)

        with(binding) {
            // Each text view is only hidden on empty text, so a view hidden by one bind stays
            // hidden on a later bind that has text.
            bindText(titleRegular, widgetModel?.contentRegular)
            bindText(titleBold, widgetModel?.contentBold)
            bindText(contentRegular, widgetModel?.headingBold)
            bindText(secTitleRegular, widgetModel?.contentRegularSec)

            // Buttons whose model is missing are set to GONE; a config without CTAs makes the
            // dialog cancelable so it can still be closed.
            bindPositiveCta(widgetModel?.positiveCta)
            bindNegativeCta(widgetModel?.negativeCta)
            setCancelable(widgetModel?.positiveCta == null && widgetModel?.negativeCta == null)
        }
    }

    /**
     * The payload is ignored and the whole popup is bound again.
     */
    override fun bindWithPayload(model: DiscoverPopupConfig?, payload: Any?) {
        bind(model)
    }

    interface OnActionListener {
        fun onAction()
    }
}
