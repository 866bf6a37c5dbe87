/*
 * Shows a countdown to a deadline from the config, with a circular progress view, and notifies a
 * plugin on bind, when a new timer length is stored, and when the countdown ends. Each bind sets
 * the texts, reads or stores the total length in SoftCheckInManager, and starts a one-second
 * CountDownTimer whose ticks update the time text and progress. The stored length outlives the
 * view, so progress keeps being measured against it across rebinds. It is reset to 0 on finish.
 */
package com.lormevan.consumer.softcheckin.widgets.timerwidget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.softcheckin.widgets.model.TimerWidgetConfig
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.ResourceUtils
import unnamed.SoftCheckInManager
import unnamed.TimerWidgetBinding
import unnamed.WeakListener
import unnamed.formatAsTimer
import unnamed.setVisible

class TimerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoConstraintLayout(context, attrs, defStyle), BindableView<TimerWidgetConfig> {

    /**
     * The lazy binding is first read in init, so the layout is inflated and attached during
     * construction.
     */
    private val binding by lazy { TimerWidgetBinding.inflate(LayoutInflater.from(context), this, true) }

    private var plugin: WeakListener? =
        null

    /**
     * Last progress value drawn; ticks that give the same value skip the redraw.
     */
    private var lastProgress: Int = -1

    private var countDownTimer: CountDownTimer? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val padding = AppUtils2.dpToPx(16f)
        setPadding(padding, 0, padding, 0)
        binding.progressView.apply {
            setShowBackground(true)
            reverse()
            setStrokeSize(AppUtils2.dpToPx(5f))
            setFilledColor(ResourceUtils.getContextColor(context, R.color.black_with_opacity_12))
            setProgressBarBackgroundColor(ResourceUtils.getContextColor(context, R.color.red))
            setColor(ResourceUtils.getContextColor(context, R.color.white))
        }
    }

    private fun updateTimer(millisUntilFinished: Long, timerStartedMillis: Long) {
        binding.iconView.text = millisUntilFinished.formatAsTimer()
        // Progress compares elapsed time with the stored total: with a total of 60000 and 45000
        // left, 15000 of 60000 has passed.
        AppUtils2.percentOfLong(timerStartedMillis - millisUntilFinished, timerStartedMillis).also { percentage ->
            if (percentage != lastProgress) {
                lastProgress = percentage
                binding.progressView.also {
                    it.setProgress(percentage)
                    it.refresh()
                }
            }
        }
    }

    private fun bindData(config: TimerWidgetConfig) {
        binding.actionText.text = config.data?.title
        binding.subtitleText.text = config.data?.subtitle
    }

    override fun bind(config: TimerWidgetConfig?) {
        setVisible(false)
        if (config == null) return
        setVisible(true)
        // As with the null check elsewhere, a null widgetPlugin clears the plugin, and another
        // type keeps the old one.
        if (config.widgetPlugin is WeakListener?) {
            plugin = config.widgetPlugin as WeakListener?
        }
        plugin?.onSecondaryAction()
        bindData(config)
        binding.titleText.text = config.data?.description
        // Reuse the stored timer length, or store a new one when none is set
        var timerStartedMillis = SoftCheckInManager.INSTANCE.getTimerTimestamp()
        // With a deadline 60000 ms away, the first bind stores 60000. A later bind with 20000 ms
        // left keeps 60000, so ticks show 40000 of 60000 elapsed. onCancel fires only when a new
        // length is stored.
        if (timerStartedMillis == -1L || timerStartedMillis == 0L) {
            timerStartedMillis = config.getTimeStamp() - AppUtils2.getCurrentTimeMillis()
            SoftCheckInManager.INSTANCE.setTimerTimestamp(timerStartedMillis)
            plugin?.onCancel()
        }
        val millisInFuture = config.getTimeStamp() - AppUtils2.getCurrentTimeMillis()
        // Each bind starts a new timer and assigns it here; a timer started by an earlier bind is
        // cancelled first.
        countDownTimer?.cancel()
        // A deadline already past gives a length of zero or less, which CountDownTimer finishes at
        // once.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                updateTimer(millisUntilFinished, timerStartedMillis)
            }

            override fun onFinish() {
                binding.progressView.apply {
                    setProgress(100)
                    refresh()
                }
                // Storing 0 makes the next bind store a fresh length.
                SoftCheckInManager.INSTANCE.setTimerTimestamp(0L)
                countDownTimer?.cancel()
                plugin?.onPrimaryAction()
            }
        }.also { it.start() }
    }

    override fun bindWithPayload(config: TimerWidgetConfig?, payload: Any?) {
        // The payload is ignored; each payload update rebinds fully and restarts the timer.
        bind(config)
    }
}
