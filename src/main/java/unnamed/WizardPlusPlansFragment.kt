/*
 * Shows subscription plans in a full-screen, rounded bottom-sheet dialog, driven by a view model
 * that is shared with the parent fragment when there is one. Instances come from the companion's
 * create, which puts the referral code, source and CTA into the arguments and stores the payment
 * callback in a static field. onCreate reads the arguments back and hands them to the view model.
 * onViewCreated must build both recyclers before it binds the widget binder and observes the live
 * data, because the observers write into those adapters. Each observed stream goes to one handler,
 * which switches between the list, error and no-plans states, forwards navigation to the
 * navigator, or dismisses the sheet.
 */
package unnamed

import androidx.recyclerview.widget.DividerItemDecoration

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.payament.model.WizardPlusPaymentModel
import com.lormevan.consumer.payament.order.WizardPaymentConfig
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig

class WizardPlusPlansFragment : BaseBottomSheetDialog() {
    /**
     * Used to log page open and close, and passed to loadPage and onActionClick.
     */
    private val screenName: String = "Wizard Plus Plans"
    // Scoped to the parent fragment when there is one, so both share the same view model
    private val viewModel: WizardPlusPlansViewModel by lazy {
        // The provider calls the factory only when the owner's store holds no instance of this
        // class, so a recreated fragment under the same owner gets the existing view model.
        ViewModelProviders.of(parentFragment ?: this, ViewModelFactory { WizardPlusPlansViewModel() }).get(WizardPlusPlansViewModel::class.java)
    }
    private val binding: WizardPlusPlansBinding by lazy {
        // First touched in onCreate, so onCreateView returns that same inflated tree.
        WizardPlusPlansBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in setupMainRecycler only when context is non-null, and read by bindAdapters and
     * onPlansLoaded.
     */
    private lateinit var adapter: OyoWidgetAdapter
    private lateinit var headerAdapter: OyoWidgetAdapter
    /**
     * Read from the arguments in onCreate; a non-empty value is one condition for the
     * already-member toast.
     */
    private var referralCode: String? = null
    private var source: String? = null
    /**
     * Built in onCreate from the host activity; every handler checks it for null before use.
     */
    private var presenter: WizardPlusNavigator? = null
    /**
     * The callback this instance was given, compared by identity with the static callback in
     * onDestroy.
     */
    private var ownCallback: HotelPriceSavingAdapter.PaymentModelCallback? = null
    override fun getTheme(): Int {
        return R.style.Oyo_Dialog_Full_Screen_Rounded_Corners
    }

    /**
     * Dismisses only when BooleanUtils.isTrue accepts the flag; otherwise the sheet stays open.
     */
    private fun handleDismissFlag(fragment: WizardPlusPlansFragment, b1: Boolean?) {
        if (BooleanUtils.isTrue(b1)) {
            fragment.dismissAndNotify()
        }
    }

    /**
     * Forwards the config to the navigator unchanged, null included.
     */
    private fun onPaymentConfig(fragment: WizardPlusPlansFragment, config: WizardPaymentConfig?) {
        if (fragment.presenter != null) {
            fragment.presenter!!.launchPaymentActivity(config)
        }
    }

    private fun onMessage(fragment: WizardPlusPlansFragment, s: String?) {
        if (fragment.presenter != null) {
            fragment.presenter!!.showMessage(s)
        }
    }

    /**
     * Passes the selected model to the static callback if one is set, then dismisses whether or
     * not one was set.
     */
    private fun onPaymentSuccess(fragment: WizardPlusPlansFragment, model: WizardPlusPaymentModel?) {
        if (WizardPlusPlansFragment.callback != null) {
            WizardPlusPlansFragment.callback!!.onModelSelected(model)
        }
        fragment.dismissAndNotify()
    }

    /**
     * Shows the no-plans state whatever flag value arrives.
     */
    private fun onPaymentError(fragment: WizardPlusPlansFragment, b1: Boolean?) {
        fragment.showNoPlansState()
    }

    /**
     * All three must hold: the stored subscription status equals "MEMBER", StringUtils4 finds the
     * referral code non-empty, and a navigator exists.
     */
    private fun showAlreadyMemberMessage() {
        if ("MEMBER" == UserPrefs.getWizardSubscriptionStatus() && !StringUtils4.isEmpty(referralCode) && presenter != null) {
            presenter!!.showToast(ResourceUtils.getString(R.string.already_wizard_member))
        }
    }

    /**
     * A non-null config opens the terms page built from it, and null opens the default terms.
     * Without a navigator nothing happens.
     */
    private fun onTncConfig(fragment: WizardPlusPlansFragment, config: WizardTncPageConfig?) {
        if (config != null && fragment.presenter != null) {
            fragment.presenter!!.showTermsPage(config)
        } else if (fragment.presenter != null) {
            fragment.presenter!!.openDefaultTnc()
        }
    }

    /**
     * For a null or empty list, the error toast and the error state are shown and the adapter
     * keeps its previous items. For a list of three widgets, the list state is shown, the member
     * toast is checked, and then all three are submitted.
     */
    private fun onPlansLoaded(fragment: WizardPlusPlansFragment, list: List<OyoWidgetConfig>?) {
        if (list == null || list.isEmpty()) {
            if (fragment.presenter != null) {
                fragment.presenter!!.showErrorToast()
            }
            fragment.showErrorState()
            return
        }
        fragment.showListState()
        fragment.showAlreadyMemberMessage()
        fragment.adapter.submitWidgetList(list)
    }

    /**
     * Submits whatever arrives, null included, and leaves visibility unchanged.
     */
    private fun onHeaderPlansLoaded(fragment: WizardPlusPlansFragment, list: List<OyoWidgetConfig>?) {
        fragment.headerAdapter.submitWidgetList(list)
    }

    /**
     * Only a non-null colour string changes the background, and Color.TRANSPARENT is the fallback
     * given to parseColor.
     */
    private fun onPageConfig(fragment: WizardPlusPlansFragment, config: WizardPageConfig?) {
        val bgColor = config?.getBgColor()
        if (bgColor != null) {
            fragment.binding.contentContainer.setBackgroundColor(AppUtils2.parseColor(bgColor, Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a state restore, the new instance adopts the static callback as its own, so the
        // identity check in onDestroy can still match.
        if (savedInstanceState != null) ownCallback = callback
        // -1 is MATCH_PARENT for both width and height.
        binding.root.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // A host that is not a BaseActivity throws ClassCastException here.
        val activity: BaseActivity = context as BaseActivity
        presenter = WizardPlusNavigator(activity)
        if (arguments != null) {
            referralCode = arguments!!.getString("referal_code")
            source = arguments!!.getString("source")
        }
        // Runs even when there are no arguments, passing null on.
        viewModel.parseArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindAdapters, which reads both lateinit adapters.
        setupRecyclers()
        // LiveData delivers its latest value to an observer that is added later, so results set
        // during loadPage still reach the handlers.
        viewModel.loadPage(getScreenName())
        viewModel.getTracker().logPageOpen(getScreenName())
        bindAdapters(viewModel.getWidgetBinder())
        observeViewModel(viewModel)
        // 1 is DividerItemDecoration.VERTICAL, and the divider drawable is transparent, so plan
        // items are separated only by space.
        val dividerItemDecoration = DividerItemDecoration(context, 1)
        dividerItemDecoration.setDrawable(
            DrawableUtils.createDividerDrawable(requireContext(), 16, R.color.transparent))
        // Red fill with corners of 4 dp converted to pixels.
        val info = DrawableUtils.createRoundedDrawable(
            ResourceUtils.getColor(context, R.color.red),
            AppUtils2.dpToPx(4f)
        )
        binding.actionButton.background = info
        binding.actionButton.setOnClickListener { view1 -> onBookClick(view1) }
        binding.plansRecyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupHeaderRecycler() {
        // If context is null here, headerAdapter stays uninitialised and the adapter assignment
        // below throws.
        context?.let { headerAdapter = OyoWidgetAdapter(it) }
        binding.headerRecyclerView.layoutManager = LinearLayoutManagerWrapper(binding.headerRecyclerView.context, RecyclerView.VERTICAL, false)
        binding.headerRecyclerView.adapter = headerAdapter
        // With no item animator, items submitted later appear without change animations.
        binding.headerRecyclerView.itemAnimator = null
    }

    private fun setupMainRecycler() {
        context?.let { adapter = OyoWidgetAdapter(it) }
        val layoutManager = LinearLayoutManagerWrapper(binding.plansRecyclerView.context, RecyclerView.VERTICAL, false)
        // Scrolling of the plans list is switched off through the wrapper.
        layoutManager.setScrollEnabled(false)
        binding.plansRecyclerView.layoutManager = layoutManager
        binding.plansRecyclerView.adapter = adapter
        binding.plansRecyclerView.itemAnimator = null
    }

    private fun setupRecyclers() {
        setupHeaderRecycler()
        setupMainRecycler()
    }

    /**
     * One binder serves both adapters, so header and content widgets are built the same way.
     */
    private fun bindAdapters(widgetBinder: WidgetBinder) {
        adapter.widgetFactory = widgetBinder
        headerAdapter.widgetFactory = widgetBinder
    }

    /**
     * Leaves actionButton and noPlansView as they were.
     */
    private fun showListState() {
        binding.emptyStateContainer.visibility = View.GONE
        binding.headerRecyclerView.visibility = View.VISIBLE
        binding.plansRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Unlike the error state, this one hides the action button.
     */
    private fun showNoPlansState() {
        binding.emptyStateContainer.visibility = View.VISIBLE
        binding.actionButton.visibility = View.GONE
        binding.noPlansView.visibility = View.VISIBLE
        binding.headerRecyclerView.visibility = View.GONE
        binding.plansRecyclerView.visibility = View.GONE
    }

    /**
     * Keeps the action button visible and hides the no-plans view.
     */
    private fun showErrorState() {
        binding.emptyStateContainer.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
        binding.noPlansView.visibility = View.GONE
        binding.headerRecyclerView.visibility = View.GONE
        binding.plansRecyclerView.visibility = View.GONE
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is added again
     * when onViewCreated runs for a new view.
     */
    private fun observeViewModel(viewModel: WizardPlusPlansViewModel) {
        viewModel.getLiveData().contentWidgets.observe(viewLifecycleOwner) { list -> onPlansLoaded(this, list) }
        viewModel.getLiveData().headerWidgets.observe(viewLifecycleOwner) { list -> onHeaderPlansLoaded(this, list) }
        viewModel.getLiveData().pageConfig.observe(viewLifecycleOwner) { config -> onPageConfig(this, config) }
        viewModel.getLiveData().dismissEvent.observe(viewLifecycleOwner) { b1 -> handleDismissFlag(this, b1) }
        viewModel.getLiveData().paymentConfig.observe(viewLifecycleOwner) { config -> onPaymentConfig(this, config) }
        viewModel.getLiveData().toastMessage.observe(viewLifecycleOwner) { s -> onMessage(this, s) }
        viewModel.getLiveData().planSelection.observe(viewLifecycleOwner) { model -> onPaymentSuccess(this, model) }
        viewModel.getLiveData().paymentError.observe(viewLifecycleOwner) { b1 -> onPaymentError(this, b1) }
        viewModel.getLiveData().tncConfig.observe(viewLifecycleOwner) { config -> onTncConfig(this, config) }
    }

    private fun onBookClick(view: View) {
        viewModel.onActionClick(getScreenName())
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun shouldDismissOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Uses the style from getTheme; the same cast rule as in onCreate applies.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: BaseActivity = context as BaseActivity
        val dialog = RoundedBottomSheetDialog(activity, theme)
        return dialog
    }

    /**
     * The host is refreshed before the dialog is removed.
     */
    override fun dismiss() {
        if (activity is Refreshable) {
            (activity as Refreshable?)!!.refresh()
        }
        super.dismiss()
    }

    /**
     * Goes through the overridden dismiss, then calls refresh on a Refreshable host again.
     */
    fun dismissAndNotify() {
        dismiss()
        if (activity is Refreshable) {
            (activity as Refreshable?)!!.refresh()
        }
    }

    /**
     * Runs also when the dialog closes without the overridden dismiss, such as on cancel, so the
     * host is refreshed in that case too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is Refreshable) {
            (activity as Refreshable?)!!.refresh()
        }
    }

    override fun onDestroy() {
        viewModel.getTracker().logPageClosed(getScreenName())
        // Clears the static callback only when the activity is not changing configuration and the
        // static still holds this instance's own callback. A newer instance that replaced it keeps
        // it.
        if (activity?.isChangingConfigurations != true && callback === ownCallback) callback = null
        super.onDestroy()
    }

    companion object {
        /**
         * A static field, replaced, not kept per instance, when another instance is created, and
         * cleared when the instance that set it is destroyed.
         */
        private var callback: HotelPriceSavingAdapter.PaymentModelCallback? = null

        /**
         * Entry point for Java callers; it forwards all four values to create.
         */
        @JvmStatic
        fun newInstance(
            referralCode: String?,
            source: String?,
            paymentCallback: HotelPriceSavingAdapter.PaymentModelCallback?,
            cta: CTA?
        ): WizardPlusPlansFragment {
            return create(referralCode, source, paymentCallback, cta)
        }

        /**
         * cta defaults to null, so Kotlin callers may omit it.
         */
        fun create(
            referralCode: String?,
            source: String?,
            paymentCallback: HotelPriceSavingAdapter.PaymentModelCallback?,
            cta: CTA? = null
        ): WizardPlusPlansFragment {
            val instance = WizardPlusPlansFragment()
            val args = Bundle()
            args.putString("referal_code", referralCode)
            args.putString("source", source)
            args.putParcelable("cta", cta)
            instance.arguments = args
            // Stored both on the instance and statically, so the identity check in onDestroy
            // matches until another instance replaces the static.
            instance.ownCallback = paymentCallback
            // Overwrites any callback set by an earlier instance.
            callback = paymentCallback
            return instance
        }
    }
}
