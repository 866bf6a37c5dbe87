/*
 * Shows a corporate-mode switch row in search results, with its title and icon taken from the
 * bound config and its state taken from the current session's corporate mode. When the user flips
 * the switch away from the state it had at bind time, the row posts a toggle event and an
 * analytics event on the bus. Each bind may also schedule a delayed showcase tooltip on the row,
 * once, for corporate users who are not in corporate mode and have not yet seen it. isCancelled
 * dismisses that tooltip if it is showing and reports whether it did.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateToggleConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsCorporateToggleData
import com.lormevan.consumer.ui.coachmark.ShowcaseView
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.OyoSwitch
import unnamed.BindableView
import unnamed.Cancellable
import unnamed.CorporateToggleEvent
import unnamed.FilterAnalyticsEvent
import unnamed.IconUtils
import unnamed.LabelInfo
import unnamed.ResourceUtils
import unnamed.SearchEventBus
import unnamed.SearchResultToggleWidgetBinding
import unnamed.UserPrefs
import unnamed.UserSession

class SearchResultsCorporateToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr),
    BindableView<SearchResultsCorporateToggleConfig>, Cancellable {

    private val binding: SearchResultToggleWidgetBinding

    private var showcaseView: ShowcaseView? = null

    var callback: SearchEventBus? = null

    init {
        binding = SearchResultToggleWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        // Overrides any layout params from inflation, so the row always spans the parent's width.
        layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
        val padding = ResourceUtils.getDimension(R.dimen.margin_dp_8).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bind(config: SearchResultsCorporateToggleConfig?) {
        val model = config?.data

        // A null config or null data returns early, leaving the view's visibility and contents as
        // they were.
        if (model == null) {
            return
        }

        val userCurrentSelected = UserSession.getInstance().isCorporateMode()
        val dc = binding

        visibility = VISIBLE

        dc.label.setText(model.title ?: "")
        dc.icon.setIcon(IconUtils.getIcon(model.iconCode ?: 1202))

        val os = dc.toggle
        // The listener is cleared before isChecked is set, so setting the initial state does not
        // fire the change handler and post events.
        os.setOnCheckedChangeListener(null)
        os.isChecked = userCurrentSelected
        // userCurrentSelected is captured at bind time, and each change is compared with that
        // value rather than with the live session state.
        os.setOnCheckedChangeListener { buttonView, isChecked ->
            onCorporateToggleChanged(
                userCurrentSelected,
                this,
                model,
                config,
                os,
                buttonView,
                isChecked
            )
        }

        // Runs on every bind, and the context must be a BaseActivity or the cast throws.
        showCorporateHelpDelayed(context as BaseActivity)
    }

    override fun bind(model: SearchResultsCorporateToggleConfig?, payload: Any?) {
        bind(model)
    }

    private fun onCorporateToggleChanged(
        userCurrentSelected: Boolean,
        view: SearchResultsCorporateToggleView,
        model: SearchResultsCorporateToggleData,
        config: SearchResultsCorporateToggleConfig?,
        corporateSwitch: OyoSwitch,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Flipping the switch back to its bind-time state posts nothing; otherwise event 4 carries
        // the new mode with a default key when toggleKey is null.
        if (isChecked != userCurrentSelected) {
            callback?.postEvent(
                4,
                CorporateToggleEvent(
                    isChecked,
                    LabelInfo(
                        model.toggleKey ?: "corporate_value",
                        isChecked.toString(),
                        null
                    )
                )
            )

            // The list position comes from a tag on the switch; it is null if the tag is unset,
            // and a non-Int tag would throw.
            callback?.postEvent(
                9,
                FilterAnalyticsEvent(
                    config,
                    corporateSwitch.getTag(R.id.list_item_position) as Int?,
                    FilterAnalyticsEvent.EventType.CORPORATE_TOGGLE,
                    isChecked
                )
            )
        }
    }


    /**
     * Returns true only when a showcase was open and has just been dismissed, so a second call
     * returns false.
     */
    override fun isCancelled(): Boolean {
        return if (showcaseView == null) {
            false
        } else {
            showcaseView?.dismiss()
            showcaseView = null
            true
        }
    }

    fun showCorporateHelpDelayed(activity: BaseActivity) {
        if (UserSession.getInstance()
                .isCorporateUser && !UserPrefs.isCorporateShowcaseViewed() && !UserSession.getInstance()
                .isCorporateMode()
        ) {
            // The tooltip is posted on the root with a 750 ms delay, and the conditions are
            // checked at scheduling time, not when it shows.
            binding.root.postDelayed({ showCorporateHelp(this, activity) }, TOOLTIP_START_DELAY)
        }
    }

    private fun showCorporateHelp(view: SearchResultsCorporateToggleView, activity: BaseActivity) {
        val showcaseView = ShowcaseView.Builder(activity)
            .setTargetView(view.binding.root)
            // A touch anywhere on the mask cancels it; the default shape outlines the target.
            .setDismissOnTouch2(true)
            .setMaskColour2(ResourceUtils.getColor(R.color.black_with_opacity_80))
            .setContentText(ResourceUtils.getString(R.string.corporate_help_title))
            .build()

        view.showcaseView = showcaseView
        showcaseView?.show(activity)
        // Marking the showcase as viewed once it is shown stops later binds from scheduling it
        // again.
        UserPrefs.setCorporateShowcaseViewed(true)
    }

    companion object {
        private const val TOOLTIP_START_DELAY = 750L
    }

}
