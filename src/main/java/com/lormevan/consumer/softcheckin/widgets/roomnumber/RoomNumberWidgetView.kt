/*
 * Shows a room-number form whose button changes state as the user types. While the field is empty
 * the button is grey and a tap shows the fallback text as a toast. Once the field holds text the
 * button turns red and a tap submits that text. bind fills the labels from the config, keeps its
 * plugin for callbacks and attaches the listeners, and the companion helpers route click and text
 * events back into the view. A submit hides the keyboard, hands the room to the plugin and sets
 * the soft check-in timer timestamp to 0.
 */
package com.lormevan.consumer.softcheckin.widgets.roomnumber

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lormevan.consumer.R
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig
import com.lormevan.consumer.ui.view.OyoConstraintLayout

import unnamed.BindableView
import unnamed.FormInputBindingBase
import unnamed.ResourceUtils
import unnamed.RoomNumberWidgetConfigPlugin
import unnamed.SoftCheckInManager
import unnamed.AppUtils2
import unnamed.orZero
import unnamed.setVisible

/**
 * Widget where the user enters their room number, with a fallback action while nothing is entered.
 */
class RoomNumberWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr), BindableView<RoomNumberWidgetConfig> {

    /**
     * Inflated and attached to this view on first access, so the layout is only created once bind
     * or a click path touches it.
     */
    private val binding: FormInputBindingBase by lazy {
        FormInputBindingBase.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stays empty until bind stores fallBackRoomText, and an absent value also leaves it empty.
     */
    private var fallbackRoomText = ""
    private var widgetPlugin:RoomNumberWidgetConfigPlugin? = null

    /**
     * Fills the parent's width and wraps its height, with medium padding on both sides, large
     * padding on top and none at the bottom.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paddingHorizontal = ResourceUtils.getDimension(R.dimen.padding_medium).toInt()
        val paddingTop = ResourceUtils.getDimension(R.dimen.padding_large).toInt()
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0)
    }

    /**
     * Style the CTA for the fallback room text, used while no room number is entered.
     */
    private fun bindFallbackRoom() {
        with(binding.ctaText) {
            setSheetColor(ResourceUtils.getColor(context, R.color.grey_dark))
            // Setting this listener replaces the entered-room listener, so after the field is
            // cleared a tap no longer submits the old text.
            setOnClickListener { view -> onFallbackClick(this@RoomNumberWidgetView, view) }
        }
    }

    /**
     * Bind the room number entered by the user.
     */
    private fun bindEnteredRoom(enteredText: String) {
        with(binding.ctaText) {
            setSheetColor(ResourceUtils.getColor(context, R.color.red))
            // The listener captures enteredText, so each text change rebinds it and a tap always
            // submits the latest value.
            setOnClickListener { view -> onEnteredRoomClick(this@RoomNumberWidgetView, enteredText, view) }
        }
    }

    override fun bind(data: RoomNumberWidgetConfig?) {
        // The view is hidden before the null check, so a null config leaves the widget invisible.
        setVisible(false)
        data ?: return
        setVisible(true)
        // A null plugin also passes this check and clears any plugin kept from an earlier bind,
        // while a plugin of another type leaves the old one in place.
        if (data.widgetPlugin is RoomNumberWidgetConfigPlugin?) {
            widgetPlugin = data.widgetPlugin as RoomNumberWidgetConfigPlugin?
        }

        with(binding) {
            widgetPlugin?.onWidgetBound()
            ctaText.text = data.data?.cta?.title
            // The button starts in fallback state at bind time, whatever the field already holds.
            bindFallbackRoom()
            roomTitle.text = data.data?.roomTitle
            roomSubtitle.text = data.data?.roomSubtitle
            fallbackRoomText = data.data?.fallBackRoomText ?: ""

            titleText.text = data.data?.title
            roomNumberInput.apply {
                setOnClickListener {
                    onTextFieldClick(this@RoomNumberWidgetView, it)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // This sees the old text, so the first character typed into an empty field
                        // reapplies fallback just before afterTextChanged switches to the entered
                        // state.
                        if (s?.length.orZero() <= 0){
                            applyFallbackRoom(this@RoomNumberWidgetView)
                        }
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Example: typing "4" and then "2" rebinds the button to submit "4" and
                        // then "42", and deleting back to "" restores the fallback state.
                        if (s?.length.orZero() >= 1){
                            applyEnteredRoom(this@RoomNumberWidgetView, s.toString())
                        }else{
                            applyFallbackRoom(this@RoomNumberWidgetView)
                        }
                    }
                })
                requestFocus()
            }
        }
    }

    /**
     * The payload is ignored, and every call does a full rebind.
     */
    override fun bindWithPayload(data: RoomNumberWidgetConfig?, payload: Any?) {
        bind(data)
    }

    private companion object{

        private fun onEnteredRoomClick(widget: RoomNumberWidgetView, enteredText: String, view: View) {
            AppUtils2.hideKeyboard(widget)
            widget.widgetPlugin?.onRoomNumberEntered(enteredText)
            // This runs after the plugin is told about the room, on every submit.
            SoftCheckInManager.INSTANCE.setTimerTimestamp(0L)
        }

        private fun onFallbackClick(widget: RoomNumberWidgetView, view: View) {
            // Shows the text stored by the last bind, which may be empty.
            AppUtils2.showToastWithGravity(widget.fallbackRoomText, true)
        }

        private fun onTextFieldClick(widget: RoomNumberWidgetView, view: View) {
            // Does nothing when bind left no plugin.
            widget.widgetPlugin?.onTextFieldTapped()
        }
        private fun applyFallbackRoom(widget: RoomNumberWidgetView) {
            widget.bindFallbackRoom()
        }
        private fun applyEnteredRoom(widget: RoomNumberWidgetView, enteredText: String) {
            widget.bindEnteredRoom(enteredText)
        }

    }
}
