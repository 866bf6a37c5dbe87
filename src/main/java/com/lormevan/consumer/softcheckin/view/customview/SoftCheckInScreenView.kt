/*
 * A full-screen layout that inflates the soft check-in binding into itself and shows only the
 * widgets whose configs it is given. renderWidgets first hides all four widgets, then hands each
 * config to bindWidgetConfig, which picks the widget from the config's integer type and calls its
 * bind. A widget whose config is missing from the list therefore stays hidden. showScreen and
 * hideScreen toggle the whole view on their own, apart from rendering.
 */
package com.lormevan.consumer.softcheckin.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home_checkout.model.widgetconfigs.TitleSubtitleImageConfig
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.SoftCheckInBottomSheetBinding
import unnamed.ViewUtils

class SoftCheckInScreenView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    OyoConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated widgets become children of this layout.
     */
    private val binding: SoftCheckInBottomSheetBinding =
        SoftCheckInBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This fills the parent in both directions, whatever layout params the parent supplied
        // before.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun renderWidgets(widgetConfigs: List<OyoWidgetConfig>) {
        // Hiding first means a later call with fewer configs leaves no widget visible from an
        // earlier render.
        binding.hideAllWidgets()
        for (config in widgetConfigs) {
            binding.bindWidgetConfig(config)
        }
    }

    fun hideScreen() {
        ViewUtils.setVisible(this, false)
    }

    fun showScreen() {
        ViewUtils.setVisible(this, true)
    }


    // Routes each config to its widget by the config's type id
    fun SoftCheckInBottomSheetBinding.bindWidgetConfig(widgetConfig: OyoWidgetConfig) {
        // A type id not listed here is skipped without error.
        when (widgetConfig.typeInt) {
            212 -> {
                // This cast throws ClassCastException if a config with id 212 is not a
                // TitleSubtitleImageConfig.
                titleSubtitleImageWidget.bind(widgetConfig as TitleSubtitleImageConfig)
            }
            282 -> {
                roomNumberWidget.bind(widgetConfig as RoomNumberWidgetConfig)
            }
            283 -> {
                timerWidget.bind(widgetConfig as TimerWidgetConfig)
            }
            // Ids 284 and 285 are what the location-enable and call-customer-care configs report,
            // and both share the one CTA widget without a cast.
            284, 285 -> {
                textCtaWidget.bind(widgetConfig)
            }
        }
    }

    fun SoftCheckInBottomSheetBinding.hideAllWidgets() {
        ViewUtils.setVisible(titleSubtitleImageWidget, false)
        ViewUtils.setVisible(roomNumberWidget, false)
        ViewUtils.setVisible(timerWidget, false)
        ViewUtils.setVisible(textCtaWidget, false)
    }

}
