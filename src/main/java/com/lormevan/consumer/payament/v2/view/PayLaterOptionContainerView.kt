/*
 * Hosts the pay-later options of a payment page in a vertical layout and relays which option is
 * chosen. bindContainerConfig sets the title and hands the option list to bindOptions, which uses
 * only a first entry of type 2008, builds one row holder per option and then feeds index 0 into
 * selectionLiveData. Row holders receive optionListener and selectionLiveData, and the callback
 * registered in init passes each delivered index to selectOption. selectOption always publishes
 * the option to the presenter and reports it through lifecycleBinder except for that automatic
 * first pick, so attachPresenter should run before binding.
 */
package com.lormevan.consumer.payament.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.lormevan.consumer.payament.v2.models.PayLaterContainerWidgetConfig
import com.lormevan.consumer.payament.v2.models.PayLaterWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import unnamed.BackHandler
import unnamed.FontManager
import unnamed.LifecycleListener2
import unnamed.PayLaterActionSender
import unnamed.PayLaterOptionBinding
import unnamed.PayLaterOptionViewHolder
import unnamed.PaymentEventHub
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import unnamed.forItemAt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class PayLaterOptionContainerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), LifecycleOwner, BackHandler {

    /**
     * Set by bindOptions from the first list entry; selectOption reads its payLaterOptions to turn
     * an index into an option and does nothing while it is null.
     */
    private var widgetConfig: PayLaterWidgetConfig? = null

    /**
     * Inflated and attached to this view on first access; init touches it, so the layout exists
     * from construction on.
     */
    private val bindingLazy: PayLaterOptionBinding by lazy {
        PayLaterOptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var presenter: PaymentEventHub? = null



    private fun getBinding() = bindingLazy

    private val optionListener = object : OptionSelectionListener {
        override fun onOptionSelected(position: Int) {
            // -1 is treated as no selection and is dropped here.
            if (position == -1) {
                return
            }
            selectionLiveData.setValue(position)
        }
    }

    private val selectionLiveData = MutableLiveData<Int>()

    private val lifecycleBinder = PayLaterActionSender()

    /**
     * True only between the automatic index 0 in bindOptions and the next selectOption run, which
     * clears it whether or not it reported.
     */
    private var selectionPending = false

    override fun getLifecycle(): Lifecycle {
        // Requires the context to be a FragmentActivity, otherwise the cast throws.
        return (context as FragmentActivity).lifecycle
    }

    interface OptionSelectionListener {
        fun onOptionSelected(option: Int)
    }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()
        getBinding().apply {
            title.typeface = FontManager.semiBoldTypeface
            footerInfo.typeface = FontManager.regularTypeface
        }

        selectionLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                selectOption(integer!!)
            }

        })
    }

    override fun isDismissible(): Boolean {
        return false
    }


    fun bindContainerConfig(configData: PayLaterContainerWidgetConfig) {
        getBinding().title.text = configData.title
        bindOptions(configData.data)
    }

    /**
     * Only the entry at index 0 is examined, so a list whose first entry has another type binds
     * nothing.
     */
    fun bindOptions(response: List<PaymentOptionItemConfig>?) {
        response.forItemAt(0) { item ->
            // 2008 is the item type of the pay later widget
            if (item.typeInt != 2008) {
                return@forItemAt
            }
            (item as PayLaterWidgetConfig).let {
                widgetConfig = item
                bindPayLaterWidget(it)
                // the automatic first selection is not reported
                selectionPending = true
                selectionLiveData.setValue(0)
            }
        }
    }

    fun selectOption(it: Int) {
        // Example: after bindOptions, index 0 arrives with selectionPending true, so the option is
        // published but not sent; a later index 2 is both published and sent.
        widgetConfig?.data?.payLaterOptions?.forItemAt(it) { item ->
            presenter?.publish(4, item)
            if (!selectionPending) {
                lifecycleBinder.sendPayLaterSelection(item.type)
            }
            selectionPending = false
        }


    }

    fun bindPayLaterWidget(config: PayLaterWidgetConfig) {
        // Each option gets a new holder built with its list index, so indices passed back match
        // positions in payLaterOptions that selectOption looks up.
        config.data?.payLaterOptions?.forEachIndexed { index, optionInfo ->
            PayLaterOptionViewHolder(
                getBinding().paylaterOptionsContainer,
                optionListener,
                selectionLiveData
            ).let {
                it.bind(optionInfo, index)
            }
        }
    }

    fun attachPresenter(presenter: PaymentEventHub?, listener: LifecycleListener2?) {
        // With a null presenter, selectOption skips publishing.
        this.presenter = presenter
        lifecycleBinder.setPaymentPage(listener);
    }


}
