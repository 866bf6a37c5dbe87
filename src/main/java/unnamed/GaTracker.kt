/*
 * Sends analytics events for a wizard page. The log methods send GA events, with a category, an
 * action, an optional label and sometimes a dimension map, on the injected scope. logBuyEvent and
 * sendUpgradeEvent use the same scope, while postWizardView uses BackgroundExecutor, and these
 * three report through MoeWrapper with AnalyticsParams. Membership and plan fields come from
 * pageConfig and WizardHelper, and they are read when the launched work runs, not when the method
 * is called.
 */
package unnamed

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.oyowizard.model.Plan
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GaTracker(private val scope: CoroutineScope) : ElapsedTimeModel() {
    override fun getElapsedMillis(): Long = 2L

    var pageConfig: WizardPageConfig? = null
    /**
     * Used as the event category by logCtaClick, logPlanSelected, logViewExpanded and
     * logWidgetViewed; the page, retry and close events use their screenName as the category
     * instead.
     */
    private var category: String = "Wizard Plus Home Page"

    fun setCategory(category: String) {
        this.category = category
    }

    fun logCtaClick(
        screenName: String?,
        cta: CTA,
        label: String? = null,
        action: String? = null,
        value: Int? = null
    ) {
        scope.launch {
            // GA custom dimension indexes
            createGaEvent().apply {
                putNonNullValue(187, screenName)
                putNonNullValue(173, value)
                putNonNullValue(182, cta.title)
                putNonNullValue(190, cta.category)
            }.also {
                // The label falls back to value as text. For example, a null label with value 3
                // gives "3", and with both null it gives the text null.
                sendEvent(
                    category,
                    action ?: "CTA Clicked",
                    label ?: "$value",
                    it
                )
            }
        }
    }

    /**
     * The screenName is passed as the event category, not as a dimension.
     */
    fun logPageClosed(
        screenName: String,
    ) {
        scope.launch {
            sendEvent(
                screenName,
                "Page Closed"
            )
        }

    }

    fun logPageOpen(
        screenName: String,
    ) {
        scope.launch {
            sendEvent(
                screenName,
                "Page Open"
            )
        }

    }

    fun logPlanSelected(plan: String) {
        scope.launch {
            sendEvent(
                category,
                "Wizard Selected",
                plan
            )

        }
    }

    fun logViewExpanded(isExpanded: Boolean) {
        scope.launch {
            if (isExpanded)
                sendEvent(
                    category,
                    "Expandable View Expanded"
                )
            else sendEvent(
                category,
                "Expandable View Contracted"
            )
        }

    }

    fun logWidgetViewed(
        widgetType: String,
        position: Int?,
        action: String? = null
    ) {
        scope.launch {
            createGaEvent().apply {
                // The position goes both into the dimension map and, as text, into the label,
                // which is null when the position is null.
                putNonNullValue(173, position)
                putNonNullValue(187, widgetType)
            }.also { dimensionMap ->
                sendEvent(
                    category,
                    action ?: "Widget Viewed",
                    position?.toString(),
                    dimensionMap
                )
            }
        }
    }

    fun logRetryClicked(
        screenName: String
    ) {
        scope.launch {
            sendEvent(
                screenName,
                "click retry button"
            )
        }
    }

    fun logBuyEvent(plan: Plan?) {
        scope.launch {
            AnalyticsParams().apply {
                put("tier", plan?.name)
                // pageConfig is read inside the coroutine, so a config set after this call but
                // before the coroutine runs is the one sent.
                put("wizard_base_hotel_ids", pageConfig?.baseHotelIds)
            }.also {
                MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("wizard_buy", it)
            }
        }
    }

    fun sendUpgradeEvent(plan: Plan?) {
        scope.launch {
            MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("wizard_upgrade", buildPlanParams(plan))
        }
    }

    /**
     * Member fields are added only when WizardHelper reports a member, and plan fields only for a
     * non-null plan; a non-member with no plan gets empty params. Prices go in through putNumber
     * and names and dates through put.
     */
    private fun buildPlanParams(plan: Plan?): AnalyticsParams {
        return AnalyticsParams().also {
            if (WizardHelper.getInstance().isMember()) {
                it.put("present_tier", pageConfig?.policyName)
                it.put("saving_till_date", pageConfig?.savingTillDate)
                it.put("start_date", pageConfig?.startDate)
                it.put("expiry_date", pageConfig?.validity)
            }
            if (plan != null) {
                it.put("selected_tier", plan.name)
                it.putNumber("payable_amount", plan.price)
                it.putNumber("original_amount", plan.slasherPrice)
            }

        }
    }

    private fun createGaEvent() = GaDimensionMap()

    fun postWizardView() {
        // Runs on BackgroundExecutor rather than the injected scope, unlike the other events.
        BackgroundExecutor.getInstance().execute {
            MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("wizard_view", buildViewParams())
        }
    }

    private fun buildViewParams() = AnalyticsParams().also {
        // Non-members get empty params, and the event is still tracked.
        if (!WizardHelper.getInstance().isMember()) {
            return@also
        }
        it.put("tier", pageConfig?.policyName)
        it.put("expiry_date", pageConfig?.validity)
        it.put("saving_till_date", pageConfig?.savingTillDate)
        it.put("wizard_base_hotel_ids", pageConfig?.baseHotelIds)
    }

}
