/*
 * Shows a referral nudge as a list of widgets, then lets the user open a full-screen
 * contact-sharing sheet inside a bottom dialog. The nudge response arrives as a fragment argument
 * and is handed to the view model in onViewCreated. The view model pushes results back through the
 * observers registered in observeViewModel, and the fragment reacts by filling the adapter,
 * toggling sync feedback or building the share sheet. The flags hasShareWidget and isPaginating,
 * together with shareWidget, form shared state: the first share config joins the list, and later
 * ones bind or page into the open sheet. Closing the sheet resets these flags, so the next opening
 * starts with a fresh bind.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.DataButtonWidget
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse
import com.lormevan.consumer.referral.phonebook.ui.views.PhonebookShareWidgetView

/**
 * Fragment which shows the phonebook referral nudge
 */
class PhonebookReferralNudgeFragment : BaseFragment() {

    private lateinit var viewModel: PhoneBookDialogViewModel

    lateinit var binding: PhonebookReferralNudgeBinding

    lateinit var adapter: NudgeWidgetAdapter

    /**
     * Created in onCreate from the host activity, which must be a BaseActivity or the cast fails;
     * it is also set as the view model's navigator.
     */
    private var permissionHelper: PermissionHelper? = null

    /**
     * Decides whether a button click opens the sheet directly or first requests contact
     * permission; set in onViewCreated and updated from the permission result.
     */
    private var permissionGranted: Boolean = false

    /**
     * True once the open sheet has been bound with its first config; later configs then append
     * contacts as a page instead of rebinding, and messages roll back the page number.
     */
    private var isPaginating: Boolean = false

    /**
     * Becomes true on the first share config and is never reset; it moves sync feedback from the
     * overlay to the sheet's own loader and enables the scroll-to-open gesture.
     */
    private var hasShareWidget: Boolean = false

    /**
     * Non-null from the moment showShareWidget builds the sheet until dismissShareWidget clears it
     * along with the dialog.
     */
    private var shareWidget: PhonebookShareWidgetView? = null

    /**
     * Reused across sheet openings until dismissed; while it exists, a back press closes the whole
     * nudge.
     */
    private var shareDialog: RoundedBottomSheetDialog? = null

    /**
     * Local copy of the list widgets, so the share config can be appended and the button config
     * removed before the list goes back to the adapter.
     */
    private val widgets = mutableListOf<OyoWidgetConfig>()

    /**
     * Read again on each access from the bundle written by newInstance; null when no response was
     * passed.
     */
    private val nudgeArguments get() = arguments?.getParcelable<ReferralNudgeResponse>(KEY_DATA)

    /**
     * Lets the dialog's back press close only the sheet; returns false when no sheet is showing.
     */
    private val backPressCallback = object : RoundedBottomSheetDialog.BackPressListener {
        override fun onBackPressed(): Boolean {
            return dismissShareWidget()
        }
    }

    /**
     * Reports the opening or closing of the contact permission dialog to the view model as true or
     * false.
     */
    private val permissionCallback = object : PhonebookReferralFragment.SheetStateListener {
        override fun onOpen() {
            viewModel.onAlertDialogButtonClick(true)
        }

        override fun onClose() {
            viewModel.onAlertDialogButtonClick(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(activity as BaseActivity)
        // Scoped to this fragment, so the view model outlives configuration changes; the
        // initializer object creates the instance.
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory(PhonebookViewModelInitializer))
            .get(PhoneBookDialogViewModel::class.java)
        viewModel.navigator = permissionHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhonebookReferralNudgeBinding.inflate(inflater)
        return binding.root
    }

    /**
     * While a share dialog exists, a back press closes the nudge through the parent instead of
     * using the default handling.
     */
    override fun shouldHandleBack(): Boolean {
        return if (shareDialog == null) {
            super.shouldHandleBack()
        } else {
            dismiss()
            true
        }
    }

    /**
     * Resets paging and the view model's synced flag so the next opening binds its first config
     * fresh; returns whether there was a sheet to close.
     */
    private fun dismissShareWidget(): Boolean {
        if (shareWidget == null) return false
        else {
            isPaginating = false
            viewModel.setSynced(false)
            shareWidget = null
            shareDialog?.dismiss()
            shareDialog = null
            return true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the contact sync request is handled here; on denial the view model logs the alert
        // view before the explanation dialog appears.
        if (requestCode == REQUEST_CONTACT_SYNC) {
            permissionGranted = PermissionUtils.verifyPermissions(grantResults)
            if (permissionGranted) {
                showShareWidget()
            } else {
                viewModel.contactAlertDialogViewed()
                permissionHelper?.showContactPermissionDialog(permissionCallback)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionGranted = !PermissionUtils.hasPermissions(PermissionUtils.CONTACT_PERMISSIONS, activity)
        observeViewModel()
        setupRecyclerView()
        // Observers are registered before the response is handed over, so results emitted while it
        // is handled reach the fragment.
        viewModel.start(nudgeArguments)
        if (permissionGranted) {
            viewModel.syncContactsBackground()
        }
    }

    override fun requiresLogin(): Boolean = false

    override fun getScreenName(): String = "Phonebook Referral Nudge"

    private fun observeViewModel() {
        viewModel.getReferralResult().observe(viewLifecycleOwner, ::onNudgeResponse)
        viewModel.getButtonWidget().observe(viewLifecycleOwner, ::onDataButtonClicked)
        viewModel.getShareDataLiveData2().observe(viewLifecycleOwner, ::onShareDataChanged)
        viewModel.mappedShareText.observe(viewLifecycleOwner, ::onMessageReceived)
        viewModel.syncResponseLiveData.observe(viewLifecycleOwner, ::onContactsStatus)
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, ::onSyncingChanged)
        viewModel.mappedShareConfig.observe(viewLifecycleOwner, ::onPhonebookConfig)
    }

    /**
     * Creates the dialog on first use and sets the given view as its content on every call; a null
     * view does nothing.
     */
    fun showShareDialog(view: View?) {
        view?.let {
            if (shareDialog == null) {
                shareDialog = RoundedBottomSheetDialog(
                    activity as BaseActivity,
                    R.style.SheetDialog_RoundedCorners
                )
                shareDialog?.setBackPressListener(backPressCallback)
            }
            shareDialog?.setContentView(it)
            shareDialog?.show()
        }
    }

    /**
     * Closing is delegated to the parent fragment; with any other kind of parent nothing happens.
     */
    private fun dismiss() {
        val parentFragment = parentFragment
        if (parentFragment is OnDismissListener) {
            parentFragment.onDismiss()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = NudgeWidgetAdapter(context, viewModel.eventBus)
        binding.recyclerView.adapter = adapter
        // Scrolling down and then starting a new drag while already at the bottom opens the sheet,
        // but only after the share config has arrived and while no sheet page is bound.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // keep a flag for scrolledDown
            var scrolledDown = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // opens the share widget when the user keeps dragging at the end of the list
                if (scrolledDown
                    && hasShareWidget
                    && !isPaginating
                    && newState == RecyclerView.SCROLL_STATE_DRAGGING
                    && !recyclerView.canScrollVertically(1)
                ) {
                    // Cleared so that one gesture opens the sheet only once; the next downward
                    // scroll arms it again.
                    scrolledDown = false
                    showShareWidget()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the latest delta counts: dy of 12 arms the gesture, while dy of -3 or 0
                // disarms it.
                scrolledDown = dy > 0
            }
        })
    }

    /**
     * Full-screen overlay used only before the share config arrives; the animation is loaded each
     * time without caching and loops until syncing ends.
     */
    private fun setSyncing(isSyncing: Boolean) {
        binding.syncOverlay.setVisible(isSyncing)
        binding.syncAnimation.setVisible(isSyncing)
        if (isSyncing) {
            with(binding.syncAnimation) {
                setAnimation(R.raw.contact_sync_anim)
                setCacheComposition(false)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } else {
            binding.syncAnimation.cancelAnimation()
        }
    }

    /**
     * Without a share config this only starts a contact sync; with one, the sheet view is built
     * once, padded below the status bar and shown in the dialog.
     */
    private fun showShareWidget() {
        if (hasShareWidget) {
            if (shareWidget == null) {
                shareWidget = PhonebookShareWidgetView(requireContext(), null, 0).also {
                    it.setEventManager(viewModel.eventBus)
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val statusBarHeight = AppUtils2.getStatusBarHeight(it.resources)
                    it.binding.rootLayout.setPadding(0, statusBarHeight, 0, 0)
                    it.binding.referralContainer.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    it.paginationEnabled = true
                    it.totalContacts = viewModel.getTotalContacts()
                }
            }
            showShareDialog(shareWidget)
            viewModel.onContactViewOpen()
        }
        // Sync starts on every call, whether or not the sheet was shown.
        viewModel.syncContacts()
    }

    private fun handleNudgeResponse(jsonResponse: Resource<ReferralNudgeResponse>?) {
        // A success fills the adapter with its phonebook widgets and copies the view model's
        // widget configs for later edits; an error or any other state closes the nudge.
        when (jsonResponse) {
            is Resource.Success -> {
                val response = jsonResponse.data
                // A success without widgets leaves the list unchanged.
                response?.phoneBookWidgets?.let {
                    adapter.updateItems(it)
                    adapter.notifyDataSetChanged()
                    widgets.addAll(viewModel.getWidgetConfigs())
                }
            }
            is Resource.Error -> {
                dismiss()
            }
            else -> {
                dismiss()
            }
        }
    }

    private fun onNudgeResponse(jsonResponse: Resource<ReferralNudgeResponse>?) {
        jsonResponse?.let { handleNudgeResponse(it) }
    }

    private fun onContactsStatus(vo: Resource2<SyncContactsResponse>?) {
        vo?.let {
            // A successful sync fetches the first contacts page; a failure hides the overlay, or
            // closes the nudge once the sheet exists, and then shows the error message. Other
            // statuses are ignored.
            when (it.status) {
                Resource2.Status2.SUCCESS -> {
                    viewModel.fetchContacts(1)
                }
                Resource2.Status2.ERROR -> {
                    if (!hasShareWidget)
                        setSyncing(false)
                    else {
                        dismissShareWidget()
                        dismiss()
                    }
                    permissionHelper?.showMessage(it.error?.message)
                }
                else -> {
                }
            }
        }
    }

    private fun onSyncingChanged(isSyncing: Boolean?) {
        // Sends the loading state to the sheet's own animation once the share config exists, and
        // otherwise to the full-screen overlay.
        isSyncing?.let { syncing ->
            val contactSyncing = syncing.isTrue()
            if (contactSyncing) {
                if (hasShareWidget) {
                    shareWidget?.let {
                        it.startSyncAnimation(it.binding?.lottieAnimation, true)
                    }
                } else {
                    setSyncing(true)
                }
            } else {
                if (hasShareWidget) {
                    shareWidget?.let {
                        it.hideLoader(it.binding?.lottieAnimation)
                    }
                } else {
                    setSyncing(false)
                }
            }
        }
    }

    private fun onPhonebookConfig(config: PhoneBookShareConfig?) {
        // The first config joins the list in place of the button widget, the next binds the open
        // sheet and starts paging, and later ones append their contacts and clear the sheet's wait
        // flag.
        config?.let {
            if (!hasShareWidget) {
                hasShareWidget = true
                // The total is taken from the config only while the view model's total is zero.
                if (viewModel.getTotalContacts() == 0) {
                    viewModel.setTotalContacts(it.data?.totalContacts?.toIntOrNull().orZero())
                }
                widgets.add(it)
                viewModel.buttonConfig?.let { widgets.remove(it) }
                adapter.updateItems(widgets)
                adapter.notifyDataSetChanged()
                viewModel.isShownFromHome = true
                viewModel.onSyncedSheetOpen()
            } else {
                if (!isPaginating) {
                    isPaginating = true
                    viewModel.setSynced(true)
                    shareWidget?.bind(config)
                } else {
                    shareWidget?.binding?.lottieView?.visibility = View.GONE
                    shareWidget?.contactsAdapter?.updateContacts(it.data?.contacts, false)
                    shareWidget?.wait = false
                }
            }

        }
    }

    /**
     * Without permission, the click starts the system request that onRequestPermissionsResult
     * answers; the click is logged either way.
     */
    private fun onDataButtonClicked(dataButtonWidget: DataButtonWidget?) {
        dataButtonWidget?.let {
            if (permissionGranted) {
                showShareWidget()
            } else {
                requestPermissions(PermissionUtils.CONTACT_PERMISSIONS, REQUEST_CONTACT_SYNC)
            }
            viewModel.logInviteFriends(it.label)
        }
    }

    /**
     * Any non-null share data opens the sheet.
     */
    private fun onShareDataChanged(data: PhonebookShareData?) {
        data?.let {
            showShareWidget()
        }
    }

    private fun onMessageReceived(s: String?) {
        // During paging a message undoes the page advance, but never below page 1 (page 3 becomes
        // 2, page 1 stays 1), and stops the loader; outside paging it closes the nudge. The
        // message is shown in both cases.
        s?.let {
            if (isPaginating) {
                shareWidget?.let { shareWidget ->
                    val pageNo = shareWidget.pageNo
                    if (pageNo > 1) {
                        shareWidget.pageNo = (pageNo - 1)
                    }
                }
                shareWidget?.let {
                    it.hideLoader(it.binding?.lottieView)
                }
                shareWidget?.wait = false
            } else {
                dismiss()
            }
            permissionHelper?.showMessage(it)
        }
    }

    companion object {
        private const val KEY_DATA = "data"

        /**
         * Matched in onRequestPermissionsResult to recognise the contact permission answer.
         */
        private const val REQUEST_CONTACT_SYNC = 135

        /**
         * A null response is stored as well, and the view model then receives null.
         */
        fun newInstance(response: ReferralNudgeResponse?): PhonebookReferralNudgeFragment {
            val fragment = PhonebookReferralNudgeFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, response)
            fragment.arguments = bundle
            return fragment
        }
    }
}
