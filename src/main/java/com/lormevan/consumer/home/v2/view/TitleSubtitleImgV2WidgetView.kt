/*
 * Renders a padded card widget with a heading, a coloured title and subtitle, a background and an
 * image, all taken from TitleSubtitleImgV2WidgetConfig. bind sets the contents, stores the
 * widget's plugin, and installs a click listener that holds the model from that bind. A tap goes
 * through handleClick to onWidgetTapped, which opens the CTA URL through ActionHandler2 and then
 * notifies the plugin. The plugin is told onBound at the end of each non-null bind.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.ActionHandler2
import unnamed.AppUtils
import unnamed.BindableView
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.ResourceUtils
import unnamed.TitleSubtitleImgV2WidgetBinding
import unnamed.WidgetPlugin

class TitleSubtitleImgV2WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OyoConstraintLayout(context, attrs, defStyleAttr),
    BindableView<TitleSubtitleImgV2WidgetConfig> {
    /**
     * Attached to this layout at inflation, so its views are this widget's children.
     */
    private val binding: TitleSubtitleImgV2WidgetBinding =
        TitleSubtitleImgV2WidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on each non-null bind; it stays null until the first one.
     */
    private var widgetPlugin: WidgetPlugin? = null

    /**
     * The constructor's context must be a BaseActivity; any other context fails this cast while
     * the view is being built.
     */
    private val actionHandler = ActionHandler2(context as BaseActivity)

    init {
        // Full width and wrapped height, with a 16dp resource padding on the left and right and
        // none on the top and bottom.
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        val padding = ResourceUtils.getDimension(R.dimen.padding_dp_16).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun onWidgetTapped(widgetConfig: TitleSubtitleImgV2WidgetConfig) {
        // A missing data, cta or ctaData gives a null URL, which is still passed to openUrl.
        val actionUrl = widgetConfig.data?.cta?.ctaData?.actionUrl
        actionHandler.openUrl(actionUrl)
        // The plugin is notified after openUrl returns.
        widgetPlugin?.onTapped()
    }

    private fun handleClick(
        widgetConfig: TitleSubtitleImgV2WidgetConfig,
        view: View?
    ) {
        onWidgetTapped(widgetConfig)
    }

    fun applyHeadingStyle() {
        // The style is applied only on API 23 (M) and above; older devices keep the layout's
        // heading style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.heading.setTextAppearance(R.style.HotelHeadingLargeTxtStyle)
        }
    }

    override fun bind(model: TitleSubtitleImgV2WidgetConfig?) {
        // A null model changes nothing, so the previous contents and click listener stay.
        model?.let {
            widgetPlugin = it.widgetPlugin as WidgetPlugin?
            binding.heading.text = model.title
            binding.heading.resetTypeface()

            val widgetModel = model.data
            // Both the title and the subtitle fall back to black when their colour is missing.
            binding.title.text = widgetModel?.title?.text
            binding.title.setTextColor(
                AppUtils.parseColorOrDefault(
                    widgetModel?.title?.textColor,
                    ResourceUtils.getColor(R.color.black)
                )
            )
            binding.title.resetTypeface()

            binding.subtitle.text = widgetModel?.subTitle?.text
            binding.subtitle.setTextColor(
                AppUtils.parseColorOrDefault(
                    widgetModel?.subTitle?.textColor,
                    ResourceUtils.getColor(R.color.black)
                )
            )
            binding.subtitle.resetTypeface()

            // The white-by-default fill is passed with 1dp and 4dp pixel values and the border
            // colour resource.
            val backgroundDrawable = DrawableUtils.createRoundedDrawable(
                AppUtils.parseColorOrDefault(
                    widgetModel?.bgColor,
                    ResourceUtils.getColor(R.color.white)
                ),
                AppUtils.dpToPx(1F),
                ResourceUtils.getColor(R.color.border_color),
                AppUtils.dpToPx(4F)
            )
            binding.container.background = backgroundDrawable

            ImageRequestBuilder.with(context)
                .url(UrlImageView.toSizedUrl(widgetModel?.imgUrl, "medium"))
                .imageView(binding.image)
                .noAnimation(false)
                .preload(true)
                .into()

            // The listener captures this bind's model, so a tap acts on the most recently bound
            // config.
            setOnClickListener { handleClick(model, it) }
            widgetPlugin?.onBound()
        }
    }

    /**
     * The payload is ignored and the widget is fully bound again.
     */
    override fun bindWithPayload(model: TitleSubtitleImgV2WidgetConfig?, payload: Any?) {
        bind(model)
    }
}
