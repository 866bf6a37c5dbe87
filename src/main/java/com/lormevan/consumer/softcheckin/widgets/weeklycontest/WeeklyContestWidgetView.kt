/*
 * Shows a weekly contest widget: a title, a description, a row of week chips and a grid of winner
 * profiles. Each bind fills these views from a WeeklyContestWidgetConfig and then stops the
 * progress spinner 400 ms later. Tapping a chip sends the 1-based week number to the plugin, shows
 * the spinner and hides the winners. The header and grid stay hidden until the next bind calls
 * updateWinners, whose delayed finishLoadingAnimation shows them again.
 */
package com.lormevan.consumer.softcheckin.widgets.weeklycontest

import unnamed.AppUtils2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.softcheckin.widgets.model.UserProfile
import com.lormevan.consumer.softcheckin.widgets.model.WeeklyContestWidgetConfig
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.BindableView
import unnamed.DrawableUtils
import unnamed.EmptyLists
import unnamed.GeneratedWeekBinding
import unnamed.ResourceUtils
import unnamed.UserProfileAdapter
import unnamed.ViewUtils
import unnamed.WeeklyContestWidgetPlugin
import unnamed.orZero
import unnamed.setVisible

/**
 * Widget deals with two types of view,
 * 1. Init setup view: this view would contain title, desc, and a row of week chips to select the week number
 * 2. Show view data : this will be shown when use select a particular week from the week options in the init setup view
 * @property plugin [WeeklyContestWidgetPlugin] reference for notifying widget event changes
 */
class WeeklyContestWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr), BindableView<WeeklyContestWidgetConfig> {
    /**
     * Kept across binds: bind only replaces it when the config's plugin is null or a
     * WeeklyContestWidgetPlugin.
     */
    var plugin: WeeklyContestWidgetPlugin? = null
    private val binding: GeneratedWeekBinding =
        GeneratedWeekBinding.inflate(LayoutInflater.from(context), this, true)

    // Clicks on a winner are ignored
    private val adapter = UserProfileAdapter { _: Int, userProfile: UserProfile -> }
    private val padding = ResourceUtils.getDimension(R.dimen.padding_small).toInt()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(
            padding,
            padding,
            padding,
            ResourceUtils.getDimension(R.dimen.padding_extra_large).toInt()
        )
        setupRecycler()
    }

    /**
     * Runs 400 ms after updateWinners and is the only place the header and grid are shown again,
     * so it also undoes the header hiding in setWeekTitles.
     */
    private fun finishLoadingAnimation() {
        val progress = binding.progressBar
        progress.stopSpinning()
        setContentVisible(true)
        progress.setVisible(false)
    }

    /**
     * Chip indexes are 0-based and week numbers are 1-based, so tapping the third chip (index 2)
     * reports week 3.
     */
    private fun onWeekClicked(position: Int, view: View) {
        plugin?.onWeekSelected(position + 1)
        showProgress()
        setContentVisible(false)
    }

    /**
     * Caps the grid at 4 columns: 6 winners give 4 columns and 2 winners give 2. A size of 0 keeps
     * the previous span count.
     */
    private fun setSpanCountForGrid(size: Int) {
        if (size != 0)
            (binding.winnersList.layoutManager as GridLayoutManager).spanCount = size.coerceAtMost(4)
    }

    /**
     * A selected chip gets blue text, the selected background colour and 0 dp where an unselected
     * chip gets 1 dp. Both use a 24 dp corner value. The 24 right margin is in raw pixels.
     */
    fun createWeekChip(context: Context, text: String, isChipSelected: Boolean): OyoTextView {
        val textView = OyoTextView(context)
        val chipLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        chipLayoutParams.rightMargin = 24
        textView.layoutParams = chipLayoutParams
        textView.setTextColor(
            ResourceUtils.getColor(
                if (isChipSelected) R.color.button_blue else R.color.black
            )
        )
        textView.textSize = 14f
        val paddingInt = ResourceUtils.getDimension(R.dimen.padding_extra_small).toInt()
        val verticalPadding = ResourceUtils.getDimension(R.dimen.padding_xx_small).toInt()
        textView.setPadding(
            paddingInt,
            verticalPadding,
            paddingInt,
            verticalPadding
        )
        textView.text = text
        textView.background = DrawableUtils.createRoundedDrawable(
            ResourceUtils.getColor(if (isChipSelected) R.color.bg_selected else R.color.white),
            AppUtils2.dpToPx(if (isChipSelected) 0f else 1f),
            ResourceUtils.getColor(R.color.black_with_opacity_12),
            AppUtils2.dpToPx(24f)
        )
        return textView
    }

    /**
     * The adapter is sized and the grid starts with 4 columns here; setSpanCountForGrid later
     * narrows the columns to the winner count.
     */
    private fun setupRecycler() {
        binding.winnersList.apply {
            this@WeeklyContestWidgetView.adapter.iconSize = ResourceUtils.getDimension(R.dimen.weekly_winner_size)
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@WeeklyContestWidgetView.adapter
        }
    }

    private fun showProgress() {
        binding.progressBar.apply {
            setVisible(true)
            startSpinning()
        }
    }

    fun getPadding12(): Int = padding

    private fun setContentVisible(visible: Boolean) {
        binding.apply {
            winnersHeader.setVisible(visible)
            winnersList.setVisible(visible)
        }
    }

    private fun updateWinners(list: List<UserProfile>?) {
        list?.let { adapter.submitProfiles(it) }
        binding.progressBar.postDelayed({ finishLoadingAnimation() }, 400L)
    }

    private fun setDesc(desc: String?) {
        binding.description.text = desc.orEmpty()
    }

    private fun setTitle(title: String?) {
        binding.title.text = title.orEmpty()
    }

    /**
     * The widget is hidden first, so null data leaves it hidden. Otherwise it is shown again
     * before the text, chips and winners are filled.
     */
    override fun bind(data: WeeklyContestWidgetConfig?) {
        setVisible(false)
        data ?: return
        // Any other plugin type is ignored, and the plugin from the previous bind is kept.
        if (data.widgetPlugin == null || data.widgetPlugin is WeeklyContestWidgetPlugin)
            plugin = data.widgetPlugin as? WeeklyContestWidgetPlugin
        setSpanCountForGrid(data.winnerListObject?.winnerList?.size.orZero())
        setVisible(true)
        setTitle(data.title)
        setDesc(data.desc)
        setWeekTitles(data.weekTitles, data.winnerListObject?.weekCount)
        updateWinners(data.winnerListObject?.winnerList?.filterNotNull())
    }

    override fun bindWithPayload(data: WeeklyContestWidgetConfig?, payload: Any?) {
        bind(data)
    }

    /**
     * The header is hidden first. When selectedWeek is null the method returns here, so the old
     * chips stay and no titles-shown event is sent.
     */
    private fun setWeekTitles(weeks: List<String>?, selectedWeek: Int?) {
        binding.winnersHeader.setVisible(false)
        val weekNumber = selectedWeek ?: return
        plugin?.onWeekTitlesShown()
        val layout = binding.weekContainer
        // Clearing first stops the chips from piling up when the view is bound again.
        layout.removeAllViews()
        EmptyLists.assignMissingIds(weeks).forEachIndexed { index, weekTitle ->
            val textChip = createWeekChip(
                layout.context,
                weekTitle,
                index == weekNumber.minus(1)
            )
            // Each listener captures its own index, which onWeekClicked turns into a week number.
            textChip.setOnClickListener { onWeekClicked(index, it) }
            layout.addView(textChip)
        }
    }
}
