/*
 * Shows the dates and guests summary of a hotel widget and relays its taps and edits. Each tap on
 * the dates text, a date section or the guest section goes two ways: trackClick asks the optional
 * host to open the picker at that section, and the plugin gets a text key for it. bind must run
 * first, since it stores the config whose data trackClick needs and sets the plugin. It also shows
 * the corporate switch and details when the data has corporate information, and wires the switch
 * and guest-number field to the plugin.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import unnamed.FontManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.lormevan.consumer.hotel_v2.model.DateVm
import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DatesGuestBinder

import unnamed.setVisible
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.HotelDatesGuestsListener
import unnamed.DatesGuestsWidgetBinding
import unnamed.UserSession
import unnamed.ViewUtils
import unnamed.WeakDatesGuestsListener

/**
 * Dates/guests widget. Clicks are forwarded to the plugin as text keys and to the host, which opens
 * the date and guest picker.
 */
class DatesGuestsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), BindableView<DatesGuestsConfig?> {

    private val binding: DatesGuestsWidgetBinding by lazy {
        DatesGuestsWidgetBinding.inflate(LayoutInflater.from(context))
    }
    private var config: DatesGuestsConfig? = null
    private var plugin: WeakDatesGuestsListener? = null
    private var vertical = false
    private var host: HotelDatesGuestsListener? = null
    private var guestWatcher: TextWatcher? = null

    init {
        binding.textContainer.setOnClickListener { onDatesClick() }
        layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.datesGuestsView.setClickListner(object :
            DateGuestClickListener {
            override fun onDateSectionClick(type: Int) {
                trackClick(type)
                // The vertical layout tells the plugin which date was tapped: type 0 is check-in,
                // any other value check-out; the horizontal layout sends one dates key.
                if (vertical) {
                    plugin?.onDateTextChanged(if (type == 0) "check in dates" else "check out dates")
                } else
                    plugin?.onDateTextChanged("dates")
            }

            override fun onGuestRoomSectionClick() {
                // Section 2 is the guest/room section; taps on the dates text use section 0.
                trackClick(2)
                plugin?.onDateTextChanged("guest")
            }
        })

        // The host is optional. If the context does not implement HotelDatesGuestsListener, it stays
        // null and taps only reach the plugin.
        try {
            host = context as HotelDatesGuestsListener
        } catch (e: Exception) {
        }

    }

    private fun trackClick(value: Int) {
        // With bound data, the host opens the date and guest picker at the tapped section.
        config?.data?.let { host?.onDatesGuestsSelected(it, 5, value, null) }

    }

    private fun onCorporateToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // The plugin gets the new switch state first and is then reset.
        plugin?.onFlagChanged(isChecked)
        plugin?.onReset()
    }

    private fun onDatesClick() {
        trackClick(0)
        plugin?.onDateTextChanged("dates")
    }

    override fun bind(config: DatesGuestsConfig?) {
        // A null config is ignored and the previous binding stays in place.
        config?.let {

            this.config = it
            val isCorporateModeOn = BooleanUtils.isTrue(it.data?.corporate?.isCorporateModeOn)
            val message = it.data?.corporate?.message ?: ""
            val binder =
                DatesGuestBinder(it.title ?: "", message, isCorporateModeOn)
            // textContainer, which also opens dates, shows only in the horizontal layout.
            vertical = BooleanUtils.isTrue(config?.data?.isVertical)
            binding.textContainer.setVisible(!vertical)
            binding.datesGuestsView.bindData(it.data, false)
            binding.binder = binder
            // The plugin is replaced on every bind, then gets onDismiss and the bound check-in and
            // check-out times, in that order.
            plugin = it.widgetPlugin as WeakDatesGuestsListener
            plugin?.onDismiss()
            plugin?.onDateVmSelected(DateVm(it.data?.checkinTime, it.data?.checkoutTime))
            FontManager.applyBoldTypeface(binding.guestsRoomTv)
            val corporateVM = it.data?.corporate

            corporateVM?.let { vm ->
                binding.corporateModeLayout.visibility = View.VISIBLE
                binding.corporateModeSwitch.visibility = View.VISIBLE

                // The company title and manager name show only when corporateDetail is present.
                if (vm.corporateDetail == null) binding.corporateFullDetailLayout.visibility = View.GONE else run {
                    binding.corporateFullDetailLayout.visibility = View.VISIBLE
                    binding.corporateNameTv.text =
                        vm.corporateDetail.title
                    binding.corporateAgentTv.text =
                        vm.corporateDetail.managerName
                }

                // Detaching the listener first keeps the programmatic isChecked from calling
                // onCorporateToggle and resetting the plugin; the state is sent once just below
                // instead.
                binding.corporateModeSwitch.setOnCheckedChangeListener(null)
                binding.corporateModeSwitch.isChecked =
                    UserSession.getInstance().isCorporateMode
                plugin?.onFlagChanged(binding.corporateModeSwitch.isChecked)
                // The watcher from an earlier bind is removed first, so rebinding leaves one
                // watcher on guestNumber.
                guestWatcher?.let { binding.guestNumber.removeTextChangedListener(it) }
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(arg0: Editable) {
                        // Both afterTextChanged and onTextChanged send the current text, so the
                        // plugin gets it twice per edit.
                        plugin?.onGuestsChanged(binding.guestNumber.text.toString())
                    }

                    override fun beforeTextChanged(
                        arg0: CharSequence?,
                        arg1: Int,
                        arg2: Int,
                        arg3: Int
                    ) {
                    }

                    override fun onTextChanged(
                        arg0: CharSequence,
                        arg1: Int,
                        arg2: Int,
                        arg3: Int
                    ) {
                        plugin?.onGuestsChanged(binding.guestNumber.text.toString())
                    }
                }
                guestWatcher = watcher
                binding.guestNumber.addTextChangedListener(watcher)

                binding.corporateModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCorporateToggle(buttonView, isChecked)
                }
            } ?: let {
                // Runs only when corporate data is absent, because the block above ends with a
                // Unit result, not null.
                binding.corporateModeLayout.visibility = View.GONE
                binding.corporateModeSwitch.visibility = View.GONE
                binding.corporateFullDetailLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The payload is ignored; any update does a full bind.
     */
    override fun bindWithPayload(
        config: DatesGuestsConfig?,
        payload: Any?
    ) {
        bind(config)
    }

}
