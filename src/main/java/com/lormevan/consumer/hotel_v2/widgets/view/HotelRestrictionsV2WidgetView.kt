/*
 * Builds a card of hotel policies plus a row offering a search without restrictions. onConfigReady
 * turns each typed policy in the config into a child view through the create methods. It also
 * picks out the cta_list policy and passes it to bindRestrictionCta, which sets three restriction
 * flags in a step posted to the main thread and shows the row only if one is set. Tapping the row
 * opens a restriction sheet through HotelNavigator; the sheet callback rewrites the flags and, on
 * dispatch, sends the matching keys to the widget plugin. The expanded field, shared by
 * onConfigReady and toggleExpanded, decides what a header icon tap shows or hides.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.CancellationPolicy
import com.lormevan.consumer.databinding.HotelRestrictionV2WidgetViewBinding
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config
import com.lormevan.consumer.hotel_v2.model.PolicyItemBulletList
import com.lormevan.consumer.hotel_v2.model.PolicyItemCancellation
import com.lormevan.consumer.hotel_v2.model.PolicyItemCico
import com.lormevan.consumer.hotel_v2.model.PolicyItemCtaList
import com.lormevan.consumer.hotel_v2.model.PolicyItemLink
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel
import com.lormevan.consumer.hotel_v2.navigator.HotelNavigator
import com.lormevan.consumer.hotel_v2.view.custom.CICOPolicyView
import com.lormevan.consumer.hotel_v2.view.custom.CancellationPolicyView
import com.lormevan.consumer.hotel_v2.view.custom.RestrictionBulletView

import unnamed.AppUtils
import unnamed.BackgroundExecutor
import unnamed.DrawableTextSpan
import unnamed.FontManager
import unnamed.HotelRestrictionsV2Plugin
import unnamed.OyoWidgetCallback
import unnamed.PoliciesContainerViewBinding
import unnamed.PolicyCallback
import unnamed.ResourceUtils
import unnamed.RestrictionSheet
import unnamed.AppUtils2
import unnamed.ValidationUtils
import unnamed.ViewUtils

class HotelRestrictionsV2WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), OyoWidgetCallback<HotelRestrictionsV2Config>,
    View.OnClickListener {

    /**
     * These three flags are written by applyCtaList on the main thread and by the sheet
     * callback. They are read when the sheet opens and when restrictions are dispatched.
     */
    var noUnmarriedCouples = false
    var noLocalIds = false
    var noForeignGuests = false
    var widgetPlugin: HotelRestrictionsV2Plugin? = null
    var ctaListPolicy: PolicyItemCtaList? = null
    var restrictionTitle: String? = ""
    /**
     * Holds the raw restriction names from the last applied cta_list policy; isRestricted searches
     * it.
     */
    var restrictionList = mutableListOf<String>()
    /**
     * Lazy, so the cast of context to BaseActivity happens only on the first navigation call; any
     * other host context fails at that point, not in the constructor.
     */
    private val hotelNavigator: HotelNavigator by lazy {
        HotelNavigator(context as BaseActivity)
    }
    /**
     * Starts true so the first onConfigReady sets up the initial icon and list visibility; that
     * call sets it to false unless the dropdown is empty, which leaves the list collapsed.
     */
    private var expanded = true
    /**
     * Given to every bullet view and to link headings, so all policy taps report to the plugin and
     * open policy info the same way.
     */
    private val policyClickListener = object : PolicyCallback {
        // Reports the click, opens the info screen, then reports the title as shown, in that
        // order.
        override fun onPolicyInfoRequested(
            title: String?,
            policyInfoList: List<CancellationPolicy>?
        ) {
            widgetPlugin?.onTitleClicked(title)
            hotelNavigator.showPolicyInfo(title, policyInfoList)
            widgetPlugin?.onTitleShown(title)
        }

        // Nothing happens when newTitle is null. Otherwise the navigator gets the new title, while
        // the plugin is told about the old one.
        override fun onPolicyTitleChanged(oldTitle: String?, newTitle: String?) {
            newTitle?.also {
                hotelNavigator.setPolicyTitle(it)
                widgetPlugin?.onTitleShown(oldTitle)
            }
        }
    }
    private val viewHotelRestrictionV2WidgetBinding: HotelRestrictionV2WidgetViewBinding by lazy {
        HotelRestrictionV2WidgetViewBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The root binding is attached once here, and both click targets share this view's onClick.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(viewHotelRestrictionV2WidgetBinding.root)
        viewHotelRestrictionV2WidgetBinding.findOyosWtRestLl.setOnClickListener(this)
        viewHotelRestrictionV2WidgetBinding.cancellationPolicyDetailsIconUp.setOnClickListener(this)
    }

    /**
     * Maps each set flag to a fixed collection key in a fixed order. For example, only noLocalIds
     * set gives ["android-app-localite-collection"]. No flags give an empty list.
     */
    private fun getRestrictionsList(): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        if (noUnmarriedCouples) {
            arrayList.add("android-app-couple-collection")
        }
        if (noLocalIds) {
            arrayList.add("android-app-localite-collection")
        }
        if (noForeignGuests) {
            arrayList.add("android-app-international-collection")
        }

        return arrayList
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.find_oyos_wt_rest__ll -> {
                // The title is read from the TextView on screen, not from restrictionTitle, so the
                // plugin gets exactly what the user saw.
                val originalTitle = viewHotelRestrictionV2WidgetBinding.findOyosWtRestTv.text.toString()
                widgetPlugin?.onTitleClicked(originalTitle)
                // The current flags preselect the sheet. Its choices come back through
                // sheetCallback, not as a return value.
                hotelNavigator.openRestrictionsSheet(
                    restrictionTitle,
                    sheetCallback,
                    noUnmarriedCouples,
                    noLocalIds,
                    noForeignGuests
                )
            }
            R.id.cancellation_policy_details_icon_up -> {
                toggleExpanded()
            }
        }
    }

    /**
     * Sets the row text at once, but its visibility only in a posted step. The
     * return value is always null.
     */
    fun bindRestrictionCta(ctaList: PolicyItemCtaList?): View? {
        viewHotelRestrictionV2WidgetBinding.findOyosWtRestTv.text =
            ctaList?.restrictionLessSearchCta?.title
        // Restriction flags are computed in a step posted to the main thread, where the sheet
        // callback and the click handlers also use them; the CTA row is shown only if any applies.
        BackgroundExecutor.getInstance().post {
            if (applyCtaList(ctaList)) {
                viewHotelRestrictionV2WidgetBinding.findOyosWtRestLl.visibility =
                    View.VISIBLE
                // restrictionTitle is stored only when the row is shown, so the sheet later
                // opens with the title that was last shown.
                restrictionTitle = ctaList?.restrictionLessSearchCta?.title
            } else {
                viewHotelRestrictionV2WidgetBinding.findOyosWtRestLl.visibility = View.GONE
            }
        }
        return null
    }

    /**
     * Does nothing when config or its data is null. onConfigUpdated sends every update here, so
     * each update rebuilds the policy list from scratch.
     */
    override fun onConfigReady(config: HotelRestrictionsV2Config?) {
        config?.data?.apply {
            run {
                FontManager.applyTypeface(viewHotelRestrictionV2WidgetBinding.headerView)
                // The cast is nullable, so a config with no plugin leaves widgetPlugin null and
                // all plugin calls are skipped.
                widgetPlugin = config.widgetPlugin as HotelRestrictionsV2Plugin?
                widgetPlugin?.onBound()
                // The second argument is always null here; only the title and the dropdown reach
                // the layout model.
                val bindingModel  = HotelRestrictionBindingModel(
                    config.title,
                    null,
                    config.data?.dropdown
                )
                viewHotelRestrictionV2WidgetBinding.model = bindingModel
                // Cleared first so repeat calls do not stack duplicate policy views.
                viewHotelRestrictionV2WidgetBinding.keepInMindLl.removeAllViews()
                // Runs only while expanded is true: the first call, or later calls while an empty
                // dropdown keeps the list collapsed. An empty dropdown shows the icon and hides
                // the list; a non-empty one does the reverse.
                if (expanded) {
                    if (ValidationUtils.isEmpty(bindingModel.dropdown)) {
                        ViewUtils.setVisible(viewHotelRestrictionV2WidgetBinding.cancellationPolicyDetailsIconUp, true)
                        ViewUtils.setVisible(viewHotelRestrictionV2WidgetBinding.keepInMindLl, false)
                    } else {
                        ViewUtils.setVisible(viewHotelRestrictionV2WidgetBinding.cancellationPolicyDetailsIconUp, false)
                        ViewUtils.setVisible(viewHotelRestrictionV2WidgetBinding.keepInMindLl, true)
                    }
                    expanded = ValidationUtils.isEmpty(bindingModel.dropdown)
                }
                // Stored so toggleExpanded can later decide whether the row may be shown again.
                ctaListPolicy = policies?.find { it?.type == "cta_list" } as? PolicyItemCtaList

                // Null entries and unknown types are dropped. The cta_list type also falls to null
                // here, because it is rendered as the row, not as a list entry.
                policies?.filterNotNull()?.forEach {
                    val policyView = when(it.type) {
                        "checkin_checkout" -> createCicoView(it as? PolicyItemCico)
                        "tree_display" -> createCancellationView(it as? PolicyItemCancellation)
                        "link" -> createLinkView(it as? PolicyItemLink)
                        "bullet_list" ->  createBulletListView(it as? PolicyItemBulletList)
                        else -> null
                    }
                    policyView?.also { viewHotelRestrictionV2WidgetBinding.keepInMindLl.addView(it) }
                }
                // Called on every config, so the flags and the row visibility are recomputed each
                // time.
                bindRestrictionCta(ctaListPolicy)
                viewHotelRestrictionV2WidgetBinding.dividerOne.visibility = View.GONE
            }
        }
    }

    /**
     * With expanded true: up arrow, list shown, and the row shown only if a cta_list policy
     * exists. Otherwise: down arrow, and both list and row hidden. The flag flips afterwards, so
     * taps alternate between the two states.
     */
    fun toggleExpanded() {
        val binding = viewHotelRestrictionV2WidgetBinding
        if (expanded) {
            binding.cancellationPolicyDetailsIconUp.icon = ResourceUtils.getNonEmptyString(R.string.icon_up_arrow)
            binding.keepInMindLl.visibility = View.VISIBLE

            if (ctaListPolicy != null) {
                binding.findOyosWtRestLl.visibility = View.VISIBLE
            } else {
                binding.findOyosWtRestLl.visibility = View.GONE
            }
        } else {
            binding.cancellationPolicyDetailsIconUp.icon = ResourceUtils.getNonEmptyString(R.string.icon_down_arrow)
            binding.keepInMindLl.visibility = View.GONE
            binding.findOyosWtRestLl.visibility = View.GONE
        }
        expanded = !expanded
    }

    /**
     * Lays the check-in and check-out entries side by side. A null item or empty data gives an
     * empty container, which is still added.
     */
    fun createCicoView(data: PolicyItemCico?): View {
        val cicoViewBinding = PoliciesContainerViewBinding.inflate(LayoutInflater.from(context))
        cicoViewBinding.policiesLl.orientation = LinearLayout.HORIZONTAL
        val list = data?.cicoData ?: emptyList()
        list.forEach { item ->
            val cicoPolicyView = CICOPolicyView(context)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            cicoPolicyView.layoutParams = layoutParams
            cicoPolicyView.data = item
            cicoViewBinding.policiesLl.addView(cicoPolicyView)
        }
        return cicoViewBinding.root
    }

    /**
     * The heading is always made visible, even if the title is null, and each entry spans the full
     * width.
     */
    fun createCancellationView(data: PolicyItemCancellation?): View {
        val cancellationTreeViewBinding = PoliciesContainerViewBinding.inflate(LayoutInflater.from(context))
        cancellationTreeViewBinding.policyHeading.text = data?.title
        cancellationTreeViewBinding.policyHeading.visibility = View.VISIBLE

        val list = data?.cancellationData ?: emptyList()
        list.forEach { item ->
            val cancellationPolicyView = CancellationPolicyView(context)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            cancellationPolicyView.layoutParams = layoutParams
            cancellationPolicyView.data = item
            cancellationTreeViewBinding.policiesLl.addView(cancellationPolicyView)
        }
        return cancellationTreeViewBinding.root
    }

    /**
     * Only bullet views get policyClickListener, so their taps also reach the navigator and the
     * plugin.
     */
    fun createBulletListView(data: PolicyItemBulletList?): View {
        val bulletListViewBinding = PoliciesContainerViewBinding.inflate(LayoutInflater.from(context))
        bulletListViewBinding.policyHeading.text = data?.title
        bulletListViewBinding.policyHeading.visibility = View.VISIBLE

        val list = data?.bulletListData ?: emptyList()

        list.forEach { item ->
            val restrictionBullet = RestrictionBulletView(context)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            restrictionBullet.layoutParams = layoutParams
            restrictionBullet.data = item
            restrictionBullet.clickListener = policyClickListener
            bulletListViewBinding.policiesLl.addView(restrictionBullet)
        }
        return bulletListViewBinding.root
    }

    /**
     * Only the first linkData entry is used; the others are ignored.
     */
    fun createLinkView(data: PolicyItemLink?): View {
        val linkViewBinding = PoliciesContainerViewBinding.inflate(LayoutInflater.from(context))
        val linkData = data?.linkData?.firstOrNull()
        val textColor = ContextCompat.getColor(context, R.color.text_red)
        val flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        val iconSize = AppUtils2.dpToPx(18f)
        val marginRight = AppUtils2.dpToPx(4f)

        // Draws the info icon in the same red as the text, 18dp in size with 4dp side margins,
        // over the trailing space added below.
        val divider = DrawableTextSpan()
            .apply { setText(context.getString(R.string.icon_info), ColorStateList.valueOf(textColor), iconSize, 0, marginRight, marginRight) }
        // The span covers only the last character, the appended space. So an empty title still
        // gets an icon and the span range stays valid.
        val spannableString = SpannableStringBuilder()
            .append(AppUtils.fromHtmlCompat(data?.title))
            .append(" ")
            .also { it.setSpan(divider, it.length - 1, it.length, flags) }

        linkViewBinding.policyHeading.text = spannableString
        linkViewBinding.policyHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        linkViewBinding.policyHeading.visibility = View.VISIBLE
        // The title sent is the heading's plain text, with the HTML formatting removed. Nothing
        // happens when there is no linkData.
        linkViewBinding.policyHeading.setOnClickListener {
            val title = linkViewBinding.policyHeading.text?.toString()
            linkData?.also {
                policyClickListener.onPolicyInfoRequested(title, it.policyInfoList)
            }
        }
        return linkViewBinding.root
    }

    override fun onConfigUpdated(config: HotelRestrictionsV2Config?, payload: Any?) {
        onConfigReady(config)
    }

    /**
     * Replaces the list instead of merging into it, so names from an earlier config do not carry
     * over. For example, ["no_local_ids"] sets only noLocalIds and returns true; null gives all
     * false.
     */
    fun applyCtaList(ctaList: PolicyItemCtaList?): Boolean {
        restrictionList.clear()
        restrictionList.addAll(ctaList?.restrictionList ?: emptyList())
        noUnmarriedCouples = isRestricted("no_unmarried_couples")
        noLocalIds = isRestricted("no_local_ids")
        noForeignGuests = isRestricted("no_foreign_guests")
        return noUnmarriedCouples || noLocalIds || noForeignGuests
    }

    /**
     * Exact, case-sensitive match on the raw name. An empty list is always false.
     */
    fun isRestricted(displayName: String): Boolean {
        return if (AppUtils2.isNullOrEmptyCollection(restrictionList)) false else restrictionList.contains(
            displayName
        )
    }

    /**
     * The toggles only change local flags. Nothing reaches the plugin until onDispatch.
     */
    private val sheetCallback = object : RestrictionSheet.RestrictionSheetCallback {
        override fun onUnmarriedCouples(isChecked: Boolean) {
            noUnmarriedCouples = isChecked
        }

        override fun onLocalIds(isChecked: Boolean) {
            noLocalIds = isChecked
        }

        override fun onForeignGuests(isChecked: Boolean) {
            noForeignGuests = isChecked
        }

        override fun onDispatch() {
            dispatchRestrictions()
        }
    }

    /**
     * Sends the keys built from the current flags. noUnmarriedCouples is also sent on its own as a
     * separate argument.
     */
    private fun dispatchRestrictions() {
        val list = getRestrictionsList()
        widgetPlugin?.onRestrictionsDispatch(context, list, noUnmarriedCouples)
    }
}
