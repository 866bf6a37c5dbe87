/*
 * Shows the booking's guest name and lets the user edit the guest through a dialog. bind stores
 * the config, attaches the plugin and seeds the guest from the CTA title and the session user's
 * phone and country code. It then picks one of two layouts by newOrientation and wires the tap
 * unless in corporate mode. A tap opens the guest dialog through the navigator; a submitted guest
 * overwrites the stored one and refreshes the shown name. Every write to the guest goes through
 * applyGuestDetails, which hands it to the plugin.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.hotel_v2.model.HotelBookingGuestInfoConfig
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.ContactPickerDialogFragment
import unnamed.GuestDialog
import unnamed.HotelBookingGuestInfoBinding
import unnamed.HotelBookingGuestInfoWidget
import unnamed.HotelPageNavigator
import unnamed.HotelWidgetUtil
import unnamed.ResourceUtils
import unnamed.StringUtils4
import unnamed.UserSession

class HotelBookingGuestInfoWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<HotelBookingGuestInfoConfig>, View.OnClickListener {

    private var plugin: HotelBookingGuestInfoWidget? = null

    /**
     * Built on first tap; the cast requires the view's context to be a BaseActivity.
     */
    private val hotelNavigator by lazy { HotelPageNavigator(context as BaseActivity) }

    /**
     * Although lazy, it is touched in init, so inflation happens at construction.
     */
    private val binding by lazy { HotelBookingGuestInfoBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Holds the open dialog so repeated taps don't stack sheets; cleared on submit.
     */
    private var guestSheet: GuestDialog? = null
    /**
     * Created on the first bind and afterwards changed only by a dialog submission.
     */
    private var guest: GuestObject? = null
    private var config: HotelBookingGuestInfoConfig? = null

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HotelBookingGuestInfoConfig?) {
        this.config = config
        config?.let {
            val user = UserSession.getInstance().user

            // The cast requires widgetPlugin to be a HotelBookingGuestInfoWidget; attach runs on
            // every bind.
            plugin = it.widgetPlugin as HotelBookingGuestInfoWidget
            plugin?.attach()

            // force is false, so only the first bind seeds the guest; later binds keep edits made
            // in the dialog.
            updateOrCreateGuest(it.guestData?.cta?.title, user?.phone, user?.countryCode, false)

            // Note that the subtitle fills titleText, and an empty subtitle hides the whole
            // container.
            if (StringUtils4.isEmpty(it.guestData?.subTitle)) {
                binding.guestContainer.visibility = View.GONE
            } else {
                binding.guestContainer.visibility = View.VISIBLE
                binding.titleText.text = it.guestData?.subTitle
            }

            binding.apply {
                // newOrientation puts the guest name in subtitleText and the CTA subtitle, with no
                // icons, in iconText; otherwise the title and the guest name swap places and an
                // edit icon is added outside corporate mode.
                if (BooleanUtils.isTrue(it.guestData?.newOrientation)) {
                    subtitleText.text = guest?.name
                    iconText.text = it.guestData?.cta?.subtitle
                    iconText.hideIconDrawables()
                } else {
                    subtitleText.text = it.title
                    iconText.text = guest?.name
                    if (!UserSession.getInstance().isCorporateMode) {
                        iconText.setIconNames(null, null,
                                HotelWidgetUtil.resolveIconResource(it.guestData?.cta?.iconCode, ResourceUtils.getString(R.string.icon_pencil)),
                                null)
                    } else {
                        iconText.setIconNames(null, null, "", null)
                    }
                }

                // In corporate mode no listener is set, so the guest can't be edited.
                setClickListener(if (!UserSession.getInstance().isCorporateMode) {
                    this@HotelBookingGuestInfoWidgetView
                } else {
                    null
                })

                subtitleText.applyDecoration()
            }
        }
    }

    /**
     * The payload is ignored; a full bind runs.
     */
    override fun bindWithPayload(config: HotelBookingGuestInfoConfig?, payload: Any?) {
        bind(config)
    }

    override fun onClick(view: View?) {
        if (guestSheet == null || !guestSheet!!.isShowing) {
            guestSheet = hotelNavigator.showGuestDialog(guest, object : GuestDialog.Callback {
                override fun onGuestSubmitted(guest: GuestObject?) {
                    guestSheet?.dismiss()
                    guestSheet = null
                    // A null guest means the dialog was discarded, and the stored guest stays as
                    // it was.
                    if (guest == null) {
                        plugin?.trackGuestAction("discarded")
                    } else {
                        // Fields that are null in the submission keep their previous values.
                        updateOrCreateGuest(guest.name, guest.phone, guest.countryCode, true)
                        plugin?.trackGuestAction("updated")
                    }
                    // Uses the submitted guest, not the field, so a null name leaves the text
                    // untouched.
                    guest?.name?.let {
                        if (BooleanUtils.isTrue(config?.guestData?.newOrientation)) {
                            binding.subtitleText.text = it
                        } else {
                            binding.iconText.text = it
                        }
                    }
                }

                override fun onAddContactRequested() {
                    hotelNavigator.showContactSheet(object : ContactPickerDialogFragment.ContactSelectionCallback {
                        override fun onContactSelected(phoneNumber: String?, countryCode: String?) {
                            // The picked contact only fills the open dialog; the stored guest
                            // changes on submit.
                            guestSheet?.updateContact(phoneNumber, countryCode)
                        }

                    })
                    plugin?.trackAddContactRequested()
                }

            })
            plugin?.onContactSheetOpened()
            plugin?.trackEvent("change Contact clicked")
        }
    }

    /**
     * Creates the guest when absent whatever force is; an existing guest is overwritten only when
     * force is true.
     */
    private fun updateOrCreateGuest(name: String?, phone: String?, countryCode: String?, force: Boolean) {
        if(guest == null) {
            guest = GuestObject().apply {
                applyGuestDetails(this, name, phone, countryCode)
            }
        } else if(force) {
            guest?.apply {
                applyGuestDetails(this, name, phone, countryCode)
            }
        }
    }

    /**
     * Each null argument leaves its field unchanged; the guest is saved through the plugin even
     * when nothing changed.
     */
    private fun applyGuestDetails(guestObject: GuestObject, name: String?, phone: String?, countryCode: String?) {
        name?.let {
            guestObject.name = it
        }
        phone?.let {
            guestObject.phone = it
        }
        countryCode?.let {
            guestObject.countryCode = it
        }
        plugin?.saveGuest(guestObject)
    }

}
