/*
 * Shows the arrival-time row at checkout and lets the user change the time through a sheet. bind
 * takes a config and stores its plugin. It then connects the plugin's navigation LiveData to the
 * hosting activity and fills in the title and action text. A click on the action opens the sheet
 * with the stored items, and a chosen time goes to the plugin before the sheet closes. bindDiff
 * either rebinds fully or, given a boolean change flag, only swaps the action text for the status
 * view.
 */
package com.lormevan.consumer.home_checkout.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyArrivalTimeConfig
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyItemsData
import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.AppUtils2
import unnamed.ArrivalTimeListener
import unnamed.BindableView
import unnamed.CheckoutModifySheetHelper
import unnamed.ModifyArrivalTimeWidgetBinding
import unnamed.WidgetEventForwarder
import unnamed.WidgetPluginListener

class ModifyArrivalTimeWidgetView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr),
    BindableView<ModifyArrivalTimeConfig>,
    View.OnClickListener {
    var widgetsToViewListener: WidgetPluginListener? = null
    private var widgetPlugin: WidgetEventForwarder? = null
    /**
     * The binding is created lazily, but setupView runs from init, so it is inflated as soon as
     * the view is constructed.
     */
    private val binding by lazy { ModifyArrivalTimeWidgetBinding.inflate(LayoutInflater.from(context)) }
    private var modifyItemsData: ModifyItemsData? = null
    // The LiveData an earlier bind observed, whose observer the next bind removes.
    private var observedNavigation: LiveData<*>? = null
    /**
     * The context must be a BaseActivity. The cast runs on first use, which is at a click or at a
     * navigation event.
     */
    private val navigator by lazy { CheckoutModifySheetHelper(context as BaseActivity) }

    init {
        setupView()
    }

    fun setupView() {
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val px: Int = AppUtils2.dpToPx(16.0f)
        setPadding(px, 0, px, 0)
        addView(binding.root)
        binding.titleText.initView()
        binding.modifyActionText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The click does nothing until a bind has stored items. bind sets them to null when the
        // action data is missing.
        val modifyItemsData2: ModifyItemsData? = this.modifyItemsData
        if (modifyItemsData2 != null) {
            widgetPlugin?.onWidgetClicked()
            navigator.showSheet(
                modifyItemsData2,
                object : ArrivalTimeListener {
                    override fun onArrivalTimeSelected(cta: CTA?, arrivalTimeItem: ArrivalTimeItem?) {
                        // The sheet stays open unless both the CTA and the item are present. If
                        // there is no plugin, the choice is dropped but the sheet still closes.
                        if (arrivalTimeItem != null && cta != null) {
                            val plugin: WidgetEventForwarder? = this@ModifyArrivalTimeWidgetView.widgetPlugin
                            if (plugin != null) {
                                plugin.onTimeSelected(cta, arrivalTimeItem)
                            }
                            this@ModifyArrivalTimeWidgetView.navigator.dismissSheet()
                        }
                    }
                })
        }
    }

    // Opens every url the plugin emits while the hosting activity is alive
    fun observeData() {
        val widgetEventForwarder = this.widgetPlugin
        observedNavigation?.removeObservers(context as BaseActivity)
        if (widgetEventForwarder != null) {
            val liveData = widgetEventForwarder.navigationEvent()
            if (liveData != null) {
                // Tied to the activity's lifecycle, so the observer is removed when the activity
                // is destroyed. Each bind replaces the observer of the one before.
                observedNavigation = liveData
                liveData.observe(context as BaseActivity) { actionUrl ->
                    if (actionUrl != null) {
                        navigator.navigateTo(actionUrl)
                    }
                }
            }
        }
    }

    override fun bind(modifyArrivalTimeConfig: ModifyArrivalTimeConfig?) {
        var modifyArrivalTimeBinding: ModifyArrivalTimeWidgetBinding? = null
        if (modifyArrivalTimeConfig != null) {
            val arrivalData = modifyArrivalTimeConfig.data?.data
            if (arrivalData != null) {
                // The cast accepts null, so a config without a plugin leaves the view with no
                // plugin, and observeData then registers nothing.
                val plugin = modifyArrivalTimeConfig.widgetPlugin as WidgetEventForwarder?
                this.widgetPlugin = plugin
                if (plugin != null) {
                    plugin.attachWidgetsToViewListener(widgetsToViewListener)
                }
                // This must run after widgetPlugin is assigned, because observeData reads that
                // field.
                observeData()
                modifyArrivalTimeBinding = binding
                // Set again here because an earlier bind may have hidden the view.
                visibility = View.VISIBLE
                modifyArrivalTimeBinding.titleText.text = arrivalData.title
                val textView = modifyArrivalTimeBinding.modifyActionText
                val modifyActionData = arrivalData.modifyActionData
                textView.text = if (modifyActionData != null) modifyActionData.title else null
                val modifyActionData2 = arrivalData.modifyActionData
                this.modifyItemsData = if (modifyActionData2 != null) modifyActionData2.modifyItemsData else null
            }
        }
        // The local stays null on every path where no data was shown, and that is how the hide
        // case is chosen.
        if (modifyArrivalTimeBinding == null) {
            // A missing config or arrival data takes up no space.
            visibility = View.GONE
        }
    }

    override fun bindDiff(modifyArrivalTimeConfig: ModifyArrivalTimeConfig?, obj: Any?) {
        // A null diff object leaves the view unchanged.
        val diffWidgetConfig = obj as DiffWidgetConfig?
        if (diffWidgetConfig != null) {
            // A null changeData means no partial update applies, so the whole config is bound
            // again.
            val bool = diffWidgetConfig.changeData as Boolean?
            if (bool == null) {
                bind(modifyArrivalTimeConfig)
                return
            }
            val modifyArrivalTimeBinding = binding
            // 8 is View.GONE and 0 is View.VISIBLE. With changeData true the action text hides and
            // the status view shows; with false it is the reverse.
            modifyArrivalTimeBinding.modifyActionText.visibility = if (bool) 8 else 0
            modifyArrivalTimeBinding.statusView.visibility = if (bool) 0 else 8
        }
    }

}
