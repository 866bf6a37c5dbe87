/*
 * Renders a hotel restrictions widget from a config. It binds a title and a CTA, fills a details
 * container with note views, shows guest rules, and decides in a posted step whether to
 * show a row for searching without restrictions. The restriction flags are first set from the
 * config's restriction list by loadRestrictions. The restrictions screen can then change them
 * through filterListener, and dispatchRestrictions turns them into collection tags for the plugin.
 * The plugin and terms data are set only in onConfigReady, so the click handlers do nothing with
 * them until a config with data has arrived.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.CancellationPolicy
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsDataConfig
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel
import com.lormevan.consumer.hotel_v2.model.common.CTAData
import com.lormevan.consumer.hotel_v2.view.custom.RestrictionNoteView
import unnamed.BackgroundExecutor
import unnamed.CancellationPolicyListener
import unnamed.HotelNavigator
import unnamed.HotelRestrictionWidgetViewBinding
import unnamed.OyoWidgetCallback
import unnamed.RestrictionWidgetEventsDelegate
import unnamed.RestrictionsEventListener
import unnamed.ViewUtils
import unnamed.AppUtils2
import unnamed.ResourceUtils
import unnamed.applyFont

/**
 * Hotel Restrictions Widget View Class
 */
class HotelRestrictionsWidgetView @JvmOverloads constructor(
       context: Context,
       attrs: AttributeSet? = null,
       defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), OyoWidgetCallback<HotelRestrictionsConfig>,
       View.OnClickListener {

    //region Variables
    private var termsData: CTAData? = null
    /**
     * Title of the restriction-less search CTA. It is set by the post task only when a restriction
     * was found, and it is passed to openRestrictions on click.
     */
    private var restrictionTitle = ""
    /**
     * Lazy, so the cast of context to BaseActivity happens on first navigation rather than at
     * construction; a context of another type throws ClassCastException at that point.
     */
    private val hotelNavigator by lazy { HotelNavigator(context as BaseActivity) }
    /**
     * Restriction keys copied from the config; cleared and refilled on every load so keys from an
     * earlier config do not linger.
     */
    private var restrictionList = arrayListOf<String>()
    /**
     * These three flags are set from restrictionList by loadRestrictions and overwritten by
     * filterListener callbacks; they feed openRestrictions and the tags built by restrictionsList.
     */
    private var hasCoupleRestriction = false
    private var hasLocalIdRestriction = false
    private var hasForeignGuestRestriction = false
    /**
     * Events delegate taken from the config's widgetPlugin; it stays null until onConfigReady
     * receives data, so every use goes through a safe call.
     */
    private var plugin: RestrictionWidgetEventsDelegate? = null
    /**
     * Starts true; onConfigReady flips it once on the first bind with data, and after that
     * toggleDetails alternates it on each arrow click.
     */
    private var isExpanded = true

    /**
     * Creates the views using view binding of this class
     */
    private val binding by lazy { HotelRestrictionWidgetViewBinding.inflate(LayoutInflater.from(context)) }

    //endregion

    init {
        /**
         * Setting Layout Params
         */

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
               LinearLayout.LayoutParams.WRAP_CONTENT)
        // The binding was inflated without a parent, so its root must be attached here before
        // anything shows.
        addView(binding.root)
        with(binding) {
            // Both clickable views route to onClick, which dispatches by view id.
            findOyosWtRestLl.setOnClickListener(this@HotelRestrictionsWidgetView)
            cancellationPolicyDetailsIconUp.setOnClickListener(this@HotelRestrictionsWidgetView)
        }

    }

    private val clickListener = object : CancellationPolicyListener {
        override fun onCancelled(tag: String?) {
            // Opens the terms link and reports the tag only when the config supplied a guest terms
            // action URL.
            termsData?.actionUrl?.let {
                hotelNavigator.openUrl(it)
                plugin?.onTagAdded(tag)
            }
        }

        override fun onPoliciesLoaded(tag: String?, data: List<CancellationPolicy>?) {
            // The tag is removed before the policies are shown and added again after, so the
            // plugin sees a remove/add pair for each load.
            plugin?.onTagRemoved(tag)
            hotelNavigator.showPolicies(tag, data)
            plugin?.onTagAdded(tag)
        }
    }

    /**
     * Handed to the restrictions screen; the change callbacks only update the flags, and nothing
     * reaches the plugin until onClear dispatches the current flags.
     */
    private val filterListener = object : RestrictionsEventListener {
        override fun onClear() {
            dispatchRestrictions()
        }

        override fun onCoupleChanged(value: Boolean) {
            hasCoupleRestriction = value
        }

        override fun onLocalIdChanged(value: Boolean) {
            hasLocalIdRestriction = value
        }

        override fun onForeignGuestChanged(value: Boolean) {
            hasForeignGuestRestriction = value
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancellation_policy_details_icon_up -> toggleDetails()
            R.id.find_oyos_wt_rest__ll -> {
                // The tag reported to the plugin is the CTA text as displayed at click time.
                val tag = binding.findOyosWtRestTv.text.toString()
                plugin?.onTagRemoved(tag)
                hotelNavigator.openRestrictions(restrictionTitle, filterListener,
                       hasCoupleRestriction, hasLocalIdRestriction, hasForeignGuestRestriction)
            }
        }
    }

    /**
     * Sets the arrow and visibility from the current isExpanded, then flips it: false shows the
     * container with the up arrow and leaves true, so the next click hides it with the down
     * arrow.
     */
    private fun toggleDetails() = with(binding) {
        if (!isExpanded) {
            cancellationPolicyDetailsIconUp.setIcon(ResourceUtils.getNonEmptyString(R.string.icon_up_arrow))
            ViewUtils.setVisible(detailsContainer, true)
        } else {
            cancellationPolicyDetailsIconUp.setIcon(ResourceUtils.getNonEmptyString(R.string.icon_down_arrow))
            ViewUtils.setVisible(detailsContainer, false)
        }
        isExpanded = !isExpanded
    }


    /**
     * Rebuilds on every call; a config without data skips all binding but still reaches the
     * divider line at the end.
     */
    override fun onConfigReady(config: HotelRestrictionsConfig?) {
        config?.data?.let { data ->
            binding.cancellationPolicy.applyFont()
            // Nullable cast, so a null widgetPlugin gives a null plugin, while a plugin of another
            // type throws. onClear runs before any view is bound.
            plugin = config.widgetPlugin as RestrictionWidgetEventsDelegate?
            plugin?.onClear()

            val dataConfig = config.data
            val widgetData = HotelRestrictionBindingModel(config.title,
                   dataConfig.restrictionLessSearchCta?.title, dataConfig.dropdown)
            binding.model = widgetData
            // Cleared first because notes are appended below; a rebind would otherwise duplicate
            // them.
            binding.detailsContainer.removeAllViews()

            // Runs only while isExpanded is true. Dropdown true shows the arrow and hides the
            // details; anything else hides the arrow and shows them. Setting isExpanded to false
            // means later binds skip this block and keep the visibility set by toggling.
            if (isExpanded) {
                if (widgetData.dropdown == true) {
                    ViewUtils.setVisible(binding.cancellationPolicyDetailsIconUp, true)
                    ViewUtils.setVisible(binding.detailsContainer, false)
                } else {
                    ViewUtils.setVisible(binding.cancellationPolicyDetailsIconUp, false)
                    ViewUtils.setVisible(binding.detailsContainer, true)
                }
                isExpanded = !isExpanded
            }

            // Read by clickListener.onCancelled; null here makes that callback do nothing.
            this.termsData = data.guestTermsAndCondition?.data
            // Adds one RestrictionNoteView per note, in order, each sharing clickListener; null
            // notes add none.
            data.notes?.forEach { note ->
                val view = RestrictionNoteView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                           FrameLayout.LayoutParams.WRAP_CONTENT)
                    setData(note)
                    setClickListener(clickListener)
                }
                binding.detailsContainer.addView(view)
            }

            val guestRules = dataConfig.guestRules

            // The guest rules view is shown and filled when rules exist and hidden otherwise.
            if (guestRules != null) {
                ViewUtils.setVisible(binding.hotelGuestMinAge, true)
                binding.hotelGuestMinAge.setData(dataConfig.guestRules)
                if (guestRules == null) {
                    ViewUtils.setVisible(binding.hotelGuestMinAge, false)
                }
            } else {
                ViewUtils.setVisible(binding.hotelGuestMinAge, false)
            }

            val cancellationPolicies =
                   dataConfig.cancellationPolicy?.cancellationPolicies ?: emptyList()
            // The posted step computes restrictionsLoaded on the main thread and reads it to show
            // or hide the CTA row.
            BackgroundExecutor.get().post {
                val restrictionsLoaded = loadRestrictions(dataConfig)
                // Example: a CTA title with restrictionList ["no_local_ids"] shows the row and
                // stores that title, while an empty list or a missing title hides it.
                if (dataConfig.restrictionLessSearchCta?.title != null) {
                    if (restrictionsLoaded) {
                        ViewUtils.setVisible(binding.findOyosWtRestLl, true)
                        restrictionTitle = dataConfig.restrictionLessSearchCta.title
                    } else {
                        ViewUtils.setVisible(binding.findOyosWtRestLl, false)
                    }
                } else {
                    ViewUtils.setVisible(binding.findOyosWtRestLl, false)
                }
            }

        }
        // Runs even for a null config or null data, so the divider is hidden after every bind
        // call.
        ViewUtils.setVisible(binding.divider, false)
    }

    /**
     * An update rebuilds the whole widget; the extra data argument is ignored.
     */
    override fun onConfigUpdated(config: HotelRestrictionsConfig?, data: Any?) {
        onConfigReady(config)
    }

    /**
     * Utility Methods
     */

    fun loadRestrictions(config: HotelRestrictionsDataConfig): Boolean {
        // Overwrites the shared list and all three flags, including any values set earlier through
        // filterListener.
        restrictionList.clear()
        restrictionList.addAll(config.restrictionList ?: emptyList())
        hasCoupleRestriction = hasRestriction("no_unmarried_couples")
        hasLocalIdRestriction = hasRestriction("no_local_ids")
        hasForeignGuestRestriction = hasRestriction("no_foreign_guests")
        // Example: ["no_foreign_guests", "x"] sets only the foreign-guest flag and returns true; a
        // null list sets all flags false and returns false.
        return hasCoupleRestriction || hasLocalIdRestriction || hasForeignGuestRestriction
    }

    fun hasRestriction(key: String): Boolean {
        // An empty list returns false at once; otherwise the key must match an entry exactly.
        if (AppUtils2.isEmptyCollection(restrictionList)) {
            return false
        }

        return restrictionList.contains(key)
    }

    /**
     * Maps each set flag to a fixed tag in couple, local, foreign order; with no flags set it
     * returns an empty list.
     */
    private fun restrictionsList(): ArrayList<String> {
        val tagsList = arrayListOf<String>()

        if (hasCoupleRestriction) {
            tagsList.add("android-app-couple-collection")
        }

        if (hasLocalIdRestriction) {
            tagsList.add("android-app-localite-collection")
        }

        if (hasForeignGuestRestriction) {
            tagsList.add("android-app-international-collection")
        }
        return tagsList
    }

    private fun dispatchRestrictions() {
        val tagsList = restrictionsList()
        // Sends the tags plus the couple flag; nothing happens when the plugin is null.
        plugin?.onTagsSelected(context, tagsList, hasCoupleRestriction)
    }
}
