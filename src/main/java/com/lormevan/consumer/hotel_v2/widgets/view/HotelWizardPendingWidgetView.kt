/*
 * Shows a pending-wizard card. bind takes a HotelWizardPendingConfig and pulls out its data, asks
 * the config's plugin to refresh, then fills two text views and, when an image URL is present,
 * loads a sized image into the image view. The layout is inflated lazily through a generated
 * binding and attached once in init, so the view tree exists before any bind call. The
 * two-argument bind ignores its payload and passes straight to the one-argument form.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.hotel_v2.model.HotelWizardPendingConfig
import unnamed.WizardPendingPlugin
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.BindableView
import unnamed.HotelWizardPendingBinding
import unnamed.ImageRequestBuilder

class HotelWizardPendingWidgetView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelWizardPendingConfig> {
    /**
     * Inflated without a parent; the first access happens in init, which then attaches the root to
     * this FrameLayout.
     */
    private val binding: HotelWizardPendingBinding by lazy {
        HotelWizardPendingBinding.inflate(LayoutInflater.from(context))
    }
    var widgetPlugin: WizardPendingPlugin? = null

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, given as LinearLayout params.
        layoutParams = LinearLayout.LayoutParams(-1, -2)
        addView(binding.root)
    }

    override fun bind(t: HotelWizardPendingConfig?) {
        val config = t ?: return
        val data = config.data ?: return
        // The plugin is skipped if widgetPlugin is null or of another type; a null config or null data
        // returns before reaching it.
        widgetPlugin = config.widgetPlugin as? (WizardPendingPlugin)
        // refresh runs on every bind that gets past the null checks, before any text is set.
        widgetPlugin?.refresh()
        binding.subtitleText.text = data.title
        binding.titleText.text = data.subTitle
        // A null or empty URL leaves the image view showing whatever it held before, since nothing
        // clears it here.
        if (!data.imageUrl.isNullOrEmpty()) {
            try {
                ImageRequestBuilder
                    .with(context)
                    .url(UrlImageView.toSizedUrl(data.imageUrl, "small"))
                    .imageView(binding.imageView)
                    .noAnimation(true)
                    .into()
            } catch (e: Exception) {
                // Image load failures are ignored.
            }
        }
    }

    /**
     * The payload is ignored, so a partial update redoes the full bind.
     */
    override fun bind(t: HotelWizardPendingConfig?, payloadObject: Any?) {
        bind(t)
    }
}
