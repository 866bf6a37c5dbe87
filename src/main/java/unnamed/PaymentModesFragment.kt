/*
 * Shows the payment modes of a payment page as a scrolling list driven by page-state events. On
 * view creation it takes the event manager, action listener and logging provider from the parent
 * activity and wires them into a PaymentModesAdapter. It then registers an observer under key 3,
 * and onDestroyView removes that same observer under the same key. Each page state sets the
 * toolbar title and icon and replaces the list contents. Dragging the list hides the soft
 * keyboard.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.payament.v2.view.PaymentViewV2

class PaymentModesFragment : BaseFragment() {

    private var titleIcon = 0

    private lateinit var binding: FragmentPaymentModesBinding
    private var adapter: PaymentWidgetsAdapter? = null
    private var eventManager: PaymentLiveDataDispatcher? = null
    private var actionListener: OptionSelectionListener? = null

    private val paymentPageObserver: DisposableObserver2<PaymentFragmentViewConfig> = PaymentStateObserver()

    /**
     * In right-to-left layouts the icon goes to the left of the title; otherwise it goes to the
     * right.
     */
    private fun setTitleIcon(@StringRes icon: Int) {
        if (AnimationHelper().isRtl) {
            toolbar.setTitleLeftIcon(icon)
        } else {
            toolbar.setTitleRightIcon(icon)
        }
    }

    /**
     * Must run after the adapter exists, because a null adapter silently drops the listener; the
     * listener is also null when the activity does not provide one.
     */
    private fun attachActionListener() {
        actionListener = (activity as? PaymentOptionHost)?.paymentOptionListener
        adapter?.setPaymentOptionListener(actionListener)
    }

    /**
     * A tap on the toolbar's info icon goes to the activity's option listener and does nothing if
     * none was attached.
     */
    override fun onTitleIconClick() {
        actionListener?.onInfoClicked(screenName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_modes,
                container, false)
        return binding.root
    }

    /**
     * Uses the same key and observer instance that onViewCreated registered, so no page-state
     * events reach this fragment after its view is destroyed.
     */
    override fun onDestroyView() {
        eventManager?.removeObserver(3, paymentPageObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity
        // Any parent other than PaymentViewV2 fails fast with IllegalArgumentException before any
        // wiring happens.
        if (parentActivity !is PaymentViewV2) {
            throw IllegalArgumentException("Expects parent of type Payment View")
        }
        eventManager = (parentActivity as? PaymentOptionHost)?.paymentLiveDataDispatcher
        initToolbar()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        adapter = PaymentWidgetsAdapter().also {
            it.setActionListener(eventManager)
        }
        val divider = DividerDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)
        divider.setDrawable(DrawableUtils.createDividerDrawable(recyclerView.context,
                8, R.color.white_label_clr))
        recyclerView.addItemDecoration(divider)
        // Called after the adapter is created and before it is set on the list, so the adapter
        // holds the listener from the first bind.
        attachActionListener()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(PaymentModesScrollListener(recyclerView))
        (parentActivity as? AnalyticsHost)?.let {
            adapter?.setLoggingProvider(it)
        }
        eventManager?.observe(3, paymentPageObserver)
    }

    override fun requiresLogin(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return "Payment Page"
    }

    private inner class PaymentStateObserver : DisposableObserver2<PaymentFragmentViewConfig>() {
        override fun onChanged(data: PaymentFragmentViewConfig?) {
            toolbar.setTitle(data?.paymentPageTitle)
            // The info icon appears only when the app config enables payment-page trust and the
            // state asks for the toolbar icon; in every other case titleIcon is used.
            if (AbConfigManager.getInstance().isPaymentPageTrustEnabled() && data?.shouldShowToolbarIcon.booleanOrFalse()) {
                setTitleIcon(R.string.icon_info)
            } else {
                setTitleIcon(titleIcon)
            }
            adapter?.submitListSafely(data?.paymentPageResponse?.data?.widgetList)
            binding.recyclerView.requestFocusFromTouch()
        }
    }

    private inner class PaymentModesScrollListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Checks the listened view's scroll state, so the keyboard hides as soon as a drag
            // starts.
            if (view.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                AppUtils2.hideSoftKeyboard(baseActivity)
            }
        }

    }
}
