/*
 * Renders a hotel guest-details form: a titled list of text fields driven by GuestDetailsAdapter
 * plus a footer line whose trailing call-to-action text is clickable. bind stores the config,
 * swaps the GuestDetailPlugin and feeds text fields and the saved guest list to the adapter. Edits
 * flow back through the adapter callback, which flags whether the guest matches a saved one and
 * forwards it with the form's validity to the plugin. While the view is attached to a window, the
 * plugin drives scrollListener, which asks visible rows to show their required-field state.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.hotel_v2.model.GuestDetailFooter
import com.lormevan.consumer.hotel_v2.model.GuestDetailWidgetConfig
import com.lormevan.consumer.hotel_v2.model.GuestInfo
import unnamed.BindableView
import unnamed.DisposableObserver2
import unnamed.FontManager
import unnamed.GuestDetailPlugin
import unnamed.GuestDetailsAdapter
import unnamed.GuestDetailsCallback
import unnamed.GuestListAdapter
import unnamed.GuestListBottomSheet
import unnamed.HotelGuestWidgetBinding
import unnamed.HotelPageNavigator
import unnamed.RequiredStateListener
import unnamed.ResourceUtils
import unnamed.StringUtils3

/**
 * Acts as both the guest-list bottom sheet listener and the guest click listener, so picking a
 * saved guest fills this form.
 */
class GuestDetailWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs), BindableView<GuestDetailWidgetConfig>,
    GuestListBottomSheet.Listener, GuestListAdapter.OnGuestClickListener {

    private val bindingLazy: Lazy<HotelGuestWidgetBinding> = lazy {
        HotelGuestWidgetBinding.inflate(LayoutInflater.from(context))
    }

    private val viewHotelGuestWidgetBinding: HotelGuestWidgetBinding get() = bindingLazy.value

    /**
     * The cast means this view must be inflated with a BaseActivity context; it fails on first
     * navigator use otherwise.
     */
    private val hotelNavigatorLazy = lazy { HotelPageNavigator(context as BaseActivity) }

    private val hotelNavigator: HotelPageNavigator
        get() = hotelNavigatorLazy.value
    private var adapter: GuestDetailsAdapter? = null
    private var guestList: List<GuestInfo>? = null
    private var config: GuestDetailWidgetConfig? = null
    private var widgetPlugin: GuestDetailPlugin? = null

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(viewHotelGuestWidgetBinding.root)

        adapter = GuestDetailsAdapter(object : GuestDetailsCallback {
            override fun onGuestChanged(guest: GuestObject?) {
                // A null guest is ignored entirely, and the plugin hears of the change only once
                // the adapter exists to report validity.
                guest?.shouldCreateGuest = isUniqueGuest(guest)
                guest?.let {
                    validation?.let {
                        widgetPlugin?.updateGuest(guest, it)
                    }
                }
            }
        })
        viewHotelGuestWidgetBinding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GuestDetailWidgetView.adapter
        }

        viewHotelGuestWidgetBinding.footer.typeface = FontManager.boldTypeface
    }

    /**
     * If both the title and the CTA text are empty, the title view keeps whatever it showed
     * before.
     */
    private fun setFooter(footer: GuestDetailFooter?) {
        val navText = footer?.title
        val clickableText = footer?.cta?.title
        if (!StringUtils3.isNullOrEmpty(navText) || !StringUtils3.isNullOrEmpty(clickableText)) {
            if (StringUtils3.isNullOrEmpty(clickableText)) {
                viewHotelGuestWidgetBinding.title.text = navText
            } else {
                val spannableString: SpannableString = if (StringUtils3.isNullOrEmpty(navText)) {
                    SpannableString(clickableText)
                } else {
                    SpannableString(navText + " " + clickableText)
                }

                // The span covers only the CTA part: for title "Saved guests" (12 chars) and CTA
                // "View", the text is "Saved guests View" and the span runs from 13 to 17.
                val start = if (StringUtils3.isNullOrEmpty(navText)) {
                    0
                } else {
                    navText!!.length + 1
                }

                spannableString.setSpan(object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        footer?.cta?.run {
                            // Only the two listed categories react; any other category makes the
                            // tap a no-op.
                            when (category) {
                                "show_guest_list" -> {
                                    // This view is passed as both the sheet listener and the click
                                    // listener, so onGuestClicked and onConfirm are called back
                                    // here.
                                    hotelNavigator.showGuestList(
                                        guestList,
                                        this@GuestDetailWidgetView,
                                        this@GuestDetailWidgetView
                                    )
                                    widgetPlugin?.showGuestPicker(context)
                                }
                                "login" -> {
                                    widgetPlugin?.showGuestPicker(context)
                                }
                                else -> {}
                            }
                        }
                    }


                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = ResourceUtils.getColor(R.color.text_red)
                    }

                },
                    start,
                    start + clickableText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
                viewHotelGuestWidgetBinding.title.movementMethod = LinkMovementMethod.getInstance()
                viewHotelGuestWidgetBinding.title.text = spannableString
            }
        }
    }

    override fun bind(config: GuestDetailWidgetConfig?, payload: Any?) {
        bind(config)
    }

    override fun bind(config: GuestDetailWidgetConfig?) {

        this.config = config
        config?.let {
            val newPlugin = config.widgetPlugin as GuestDetailPlugin?
            if (isAttachedToWindow && newPlugin !== widgetPlugin) {
                widgetPlugin?.unregisterCallback(scrollListener)
                newPlugin?.registerCallback(scrollListener)
            }
            widgetPlugin = newPlugin
        }

        viewHotelGuestWidgetBinding.run {
            config?.let {
                footer.text = config.title
                subtitle.text = config.subtitle
                config.data?.textFields?.let { adapter?.updateList(it) }
                config.footerData?.let { footerData ->
                    setFooter(footerData)
                } ?: run {
                    // A config without footer data clears the title rather than leaving an old CTA
                    // visible.
                    title.text = ""
                }

                // Null entries are dropped so later duplicate checks and the bottom sheet see only
                // real guests.
                guestList = config.data?.guestList?.filterNotNull()
            } ?: run {
                footer.text = ""
                subtitle.text = ""
            }
        }
    }

    override fun onGuestClicked(guest: GuestInfo, position: Int) {
        adapter?.fillFromGuestInfo(guest)
        widgetPlugin?.onRoomCountChanged(position)
    }

    override fun onConfirm() {
        adapter?.clearAllTexts()
    }

    val validation get() = adapter?.isFormValid()

    /**
     * A guest counts as a duplicate when some saved guest has the same phone and the same email,
     * with a null email treated as empty; with no saved list it is always unique.
     */
    private fun isUniqueGuest(guest: GuestObject?): Boolean {
        guestList?.let {
            it.forEach { oldGuest ->
                if (null != oldGuest
                    && oldGuest.phone == guest?.phone
                    && (oldGuest.email ?: "") == (guest?.email ?: "")
                ) {
                    return false
                }
            }
        }
        return true
    }

    private val scrollListener: DisposableObserver2<Any> = object : DisposableObserver2<Any>() {
        override fun onNext(t: Any) {
            // Only the rows currently laid out between the two layout-manager indices get
            // applyRequiredState(), and only those implementing RequiredStateListener.
            val layoutManager = viewHotelGuestWidgetBinding.list.layoutManager as LinearLayoutManager
            // With no laid-out rows both positions are -1, findViewByPosition returns null and
            // nothing is applied.
            for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                val currView = layoutManager.findViewByPosition(i)
                if (currView is RequiredStateListener) {
                    currView.applyRequiredState()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super stops the plugin from pushing scroll events into a detached
        // view.
        widgetPlugin?.unregisterCallback(scrollListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetPlugin?.registerCallback(scrollListener)
    }
}
