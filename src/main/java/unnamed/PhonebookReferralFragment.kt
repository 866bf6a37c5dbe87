/*
 * Runs a referral screen built from the user's contacts: it gets a view model, watches its
 * LiveData streams, and shows a header, a widget list, loading states and a share widget inside a
 * bottom sheet. onCreate builds the view model and sets the permission helper as its navigator.
 * onViewCreated sets up the list, registers every observer and then calls start. An invite click
 * either syncs contacts or asks for permission, and that answer returns through dispatchResults.
 * shareStarted and shareWidget hold the share session, and dismiss resets them, including when the
 * sheet collapses or hides.
 */
package unnamed


import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactData
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData
import com.lormevan.consumer.referral.phonebook.ui.views.HeaderWidgetView
import com.lormevan.consumer.referral.phonebook.ui.views.PhonebookShareWidgetView

class PhonebookReferralFragment : CallbackForwardingBase() {

    /**
     * These three are set in order: viewModel in onCreate, binding in onCreateView, adapter in
     * onViewCreated. Reading one before its step throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NudgeWidgetAdapter
    private lateinit var binding: FragmentReferralPhonebookBinding
    private lateinit var viewModel: PhoneBookReferralViewModel

    private var shareWidget: PhonebookShareWidgetView? = null
    private var shareHelper: PermissionHelper? = null
    private var listener: LoginCallbacks? = null
    /**
     * Set in onViewCreated and overwritten by the permission result. It is passed to every
     * viewModel.start call and decides whether an invite click loads contacts or requests
     * permission.
     */
    private var hasContactsPermission: Boolean = false
    private var bottomSheet: BottomSheetBehavior<View>? = null
    /**
     * False until the first non-null share config binds the widget. It separates that first bind
     * from later pages, and dismiss clears it.
     */
    private var shareStarted: Boolean = false

    /**
     * Handed to the activity in forwardMessage, so a retry restarts the view model with its second
     * argument true.
     */
    private val retryListener: RetryClickListener = object : RetryClickListener {
        override fun onRetryClick() {
            viewModel.start(hasContactsPermission, true)
        }
    }

    /**
     * Given to the contact permission dialog after a denial, and reports the open or close choice
     * to the view model as true or false.
     */
    private val sheetListener: SheetStateListener = object : SheetStateListener {
        override fun onOpen() {
            viewModel.onAlertDialogButtonClick(true)
        }

        override fun onClose() {
            viewModel.onAlertDialogButtonClick(false)
        }
    }

    override fun getScreenName(): String {
        return "Phonebook Referral Page"
    }

    override fun requiresLogin(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement LoginCallbacks or attaching fails at once. listener is
        // used only by forwardMessage.
        if (context !is LoginCallbacks) {
            throw RuntimeException(
                "Calling Activity does not implement RefMilestoneFragmentInteractionListener"
            )
        } else
            listener = context
    }

    override fun shouldHandleBack(): Boolean {
        // While the sheet is expanded, back collapses it and consumes the event. The collapse then
        // reaches the callback from setupBottomSheet, which calls dismiss.
        return if (bottomSheet != null && bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            super.shouldHandleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper must exist before the view model so it can become the navigator. The cast
        // throws if the host is not a BaseActivity.
        shareHelper = PermissionHelper(activity as BaseActivity)
        val factory: (() -> PhoneBookReferralViewModel)? = { PhoneBookReferralViewModel() }
        // ViewModelProviders keeps one instance per fragment scope, so the view model and its
        // LiveData survive configuration changes.
        val vm: PhoneBookReferralViewModel =
            if (factory == null) {
                ViewModelProviders.of(this).get(PhoneBookReferralViewModel::class.java)
            } else {
                ViewModelProviders.of(
                    this,
                    BaseViewModelFactory(factory)
                ).get(PhoneBookReferralViewModel::class.java)
            }
        viewModel = vm
        viewModel.navigator = shareHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReferralPhonebookBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phonebookList.layoutManager = LinearLayoutManager(context)
        adapter = NudgeWidgetAdapter(context, viewModel.eventBus)
        binding.phonebookList.adapter = adapter
        // Observers are registered before start, so the fragment receives each state that start
        // emits.
        hasContactsPermission = !PermissionUtils.hasPermissions(
            PermissionUtils.CONTACT_PERMISSIONS, activity
        )
        observeContacts()
        observeViewModel()
        viewModel.start(hasContactsPermission, false)
        if (hasContactsPermission) viewModel.syncContactsBackground()
    }

    /**
     * Only CHANGING transitions are enabled, each lasting 250 ms. setupBottomSheet puts a new one
     * on rootLayout every time it runs.
     */
    fun createLayoutTransition(): LayoutTransition {
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(LayoutTransition.CHANGING, 250)
        return layoutTransition
    }

    /**
     * Each call builds a new widget, with the current total contact count and pagination on, and
     * puts it in the sheet. It then asks for page 1, and the answer returns through onShareConfig
     * or onShareFailure.
     */
    fun showShareWidget() {
        shareWidget = PhonebookShareWidgetView(requireContext(), null, 0)
        shareWidget?.setEventManager(viewModel.eventBus)
        shareWidget?.layoutParams = LinearLayoutCompat.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        shareWidget?.paginationEnabled = true
        shareWidget?.totalContacts = viewModel.totalContactCount
        setupBottomSheet(shareWidget)
        viewModel.fetchContacts(1)
        viewModel.onContactViewOpen()
    }

    fun observeViewModel() {
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner,
            Observer { onLoadingChanged(it.isTrue()) })
        viewModel.syncResponseLiveData.observe(viewLifecycleOwner,
            Observer { onResultChanged(it) })
        viewModel.inviteContact.observe(viewLifecycleOwner,
            Observer { onInviteContacts(it) })
        viewModel.shareDataLiveData.observe(viewLifecycleOwner,
            Observer { onShareDataReady(it) })
        viewModel.mappedShareConfig.observe(viewLifecycleOwner,
            Observer { onShareConfig(it) })
        viewModel.mappedShareText.observe(viewLifecycleOwner,
            Observer { onShareFailure(it) })
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner,
            Observer<String> { msg -> onToastMessage(msg) })
    }

    /**
     * Request code 135 must match the check in dispatchResults. The click is reported to the view
     * model on both branches.
     */
    private fun onInviteContacts(contacts: InviteContactData?) {
        if (contacts != null) {
            if (hasContactsPermission)
                loadContacts()
            else PermissionUtils.requestPermissions(
                activity,
                PermissionUtils.CONTACT_PERMISSIONS,
                135,
                null
            )
            viewModel.onInviteContactsClicked()
        }
    }

    private fun onShareDataReady(data: PhonebookShareData?) {
        if (data != null) showShareWidget()
    }

    /**
     * The first config binds the widget and marks the flow as coming from the contact book. Later
     * configs, such as the next pages, hide the lottieView loader and apply the data with false.
     * Both branches clear wait so another page can be requested.
     */
    private fun onShareConfig(config: PhoneBookShareConfig?) {
        if (config != null) {
            if (!shareStarted) {
                shareStarted = true
                shareWidget?.bind(config)
                viewModel.setFromContactBook(true)
            } else {
                shareWidget?.hideLoader(shareWidget?.binding?.lottieView)
                shareWidget?.applyShareData(config.data, false)
            }
            shareWidget?.wait = false
        }
    }

    /**
     * A failure before any bind closes the sheet. After a bind it undoes the page step: pageNo 3
     * becomes 2, while 1 stays 1. The text is shown in both cases.
     */
    private fun onShareFailure(text: String?) {
        if (text != null) {
            if (!shareStarted) dismiss()
            else {
                shareWidget?.pageNo?.let {
                    if (it > 1) shareWidget?.pageNo = it - 1
                }
                shareWidget?.hideLoader(shareWidget?.binding?.lottieView)
            }
            shareWidget?.wait = false
            shareHelper?.showMessage(text)
        }
    }

    fun observeContacts() {
        viewModel.headerImage.observe(
            viewLifecycleOwner,
            Observer { onHeaderConfig(it) })
        viewModel.widgetsLiveData.observe(
            viewLifecycleOwner,
            Observer { onContactsLoaded(it) })
        viewModel.syncingStateLiveData.observe(
            viewLifecycleOwner,
            Observer { onEmptyStateChanged(it) })
    }

    /**
     * This toggles the widget's lottieAnimation view. The share config and failure handlers hide
     * lottieView instead.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            shareWidget?.startSyncAnimation(shareWidget?.binding?.lottieAnimation, true)
        } else {
            shareWidget?.hideLoader(shareWidget?.binding?.lottieAnimation)
        }
    }

    /**
     * Until contacts are synced, both ERROR and SUCCESS hide the full-screen loader and restart
     * with true. ERROR after syncing closes the share sheet. Any ERROR shows its message, and
     * other statuses are ignored.
     */
    private fun onResultChanged(response: Resource2<*>) {
        when (response.status) {
            Resource2.Status2.ERROR -> {
                if (!viewModel.isContactsSynced) {
                    setLoading(false)
                    viewModel.start(hasContactsPermission, true)
                } else dismiss()
                shareHelper?.showMessage(response.error?.message)
            }
            Resource2.Status2.SUCCESS -> {
                if (!viewModel.isContactsSynced) {
                    setLoading(false)
                    viewModel.start(hasContactsPermission, true)
                }
            }
            else -> {
            }
        }
    }

    private fun onToastMessage(msg: String?) {
        forwardMessage(msg)
    }

    /**
     * Empties and hides the sheet and clears the share state, so the next share data starts again
     * on the first-bind path.
     */
    fun dismiss() {
        binding.rootLayout.removeAllViews()
        binding.rootLayout.visibility = View.GONE
        shareStarted = false
        viewModel.setFromContactBook(false)
        shareWidget = null
    }

    /**
     * Registers the retry listener with the activity before passing the message to the superclass.
     */
    override fun forwardMessage(msg: String?) {
        listener?.onUserLoaded(retryListener)
        super.forwardMessage(msg)
    }

    /**
     * contentLayout and loadingAnimation follow the same flag. The animation runs uncached and
     * loops until cancelAnimation.
     */
    fun setLoading(isLoading: Boolean) {
        binding.contentLayout.setVisible(isLoading)
        binding.loadingAnimation.setVisible(isLoading)
        if (isLoading) {
            binding.loadingAnimation.setAnimation(R.raw.contact_sync_anim)
            binding.loadingAnimation.setCacheComposition(false)
            binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
            binding.loadingAnimation.playAnimation()
        } else
            binding.loadingAnimation.cancelAnimation()
    }

    /**
     * A callback is added only when the behavior instance changes, which stops repeated calls from
     * stacking callbacks that would each run dismiss. The sheet is expanded before its contents
     * are replaced with child.
     */
    fun setupBottomSheet(child: View?) {
        binding.rootLayout.layoutTransition = createLayoutTransition()
        val sheet = BottomSheetBehavior.from<View>(binding.rootLayout)
        if (sheet !== bottomSheet) {
            bottomSheet = sheet
            bottomSheet?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {

                // Collapsing or hiding the sheet closes the share widget
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.rootLayout.visibility = View.VISIBLE
        binding.rootLayout.removeAllViews()
        binding.rootLayout.addView(child)
    }

    /**
     * The full-screen loader shows only before the first sync. The sync result comes back through
     * syncResponseLiveData to onResultChanged.
     */
    fun loadContacts() {
        if (!viewModel.isContactsSynced) setLoading(true)
        viewModel.syncContacts()
    }

    /**
     * If granted, contacts load. If denied, the view model records that the dialog was seen, and
     * the dialog's buttons report through sheetListener.
     */
    override fun dispatchResults(requestCode: Int, grantResults: IntArray) {
        // 135 is the contacts permission request
        if (requestCode == 135) {
            hasContactsPermission = PermissionUtils.verifyPermissions(grantResults)
            if (hasContactsPermission)
                loadContacts()
            else {
                viewModel.contactAlertDialogViewed()
                shareHelper?.showContactPermissionDialog(sheetListener)
            }
        }
    }

    /**
     * A non-null config replaces any earlier header view, and null hides the container.
     */
    private fun onHeaderConfig(it: ReferralHeaderImageConfig?) {
        if (it != null) {
            val headerView = HeaderWidgetView(requireContext(), null)
            headerView.bind(it)
            binding.listContainer.removeAllViews()
            binding.listContainer.addView(headerView)
            binding.listContainer.visibility = View.VISIBLE
        } else binding.listContainer.visibility = View.GONE
    }

    /**
     * A null or empty list is ignored, so the items shown before stay.
     */
    private fun onContactsLoaded(contacts: List<OyoWidgetConfig>?) {
        if (!AppUtils2.isNullOrEmptyCollection(contacts)) {
            adapter.updateItems(contacts)
            adapter.notifyDataSetChanged()
            notifyDelegateEnd()
        }
    }

    /**
     * Both the content layout and the progress bar follow the syncing state.
     */
    private fun onEmptyStateChanged(toShow: Boolean) {
        binding.contentLayout.setVisible(toShow)
        binding.progressBar.setVisible(toShow)
    }

    /**
     * Connects the permission dialog's buttons to the view model. sheetListener is the only
     * implementation here.
     */
    interface SheetStateListener {
        fun onOpen()
        fun onClose()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PhonebookReferralFragment {
            return PhonebookReferralFragment()
        }

    }
}
