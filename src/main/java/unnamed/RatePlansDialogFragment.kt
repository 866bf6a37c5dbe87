/*
 * Shows a dialog listing a hotel's rate plans, loaded from the request URL and body in its
 * arguments. newInstance stores those strings in the arguments, while the listener and provider
 * are plain fields set only there. onViewCreated starts the load and then binds the list and the
 * LiveData observers. From then on, loading shows or hides the loader and a config fills the title
 * and list. An error or refresh event closes the dialog. List callbacks go to HotelPageNavigator
 * and to the view model's tracking methods. A booking CTA is completed with the config's booking
 * data and passed to the listener.
 */
package unnamed

import kotlin.Unit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.manager.BookingBtnPresenter
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody
import com.lormevan.consumer.hotel_v2.model.common.CTAData

class RatePlansDialogFragment : BaseDialogFragment(),
    HotelMrcListener {
    private lateinit var adapter: MrcAdapter
    private var listener: ShowRatePlanListener? = null
    private var provider: HotelWizardContract? = null
    private val title = "Rate Plans Page"

    /**
     * The factory builds a fresh repository only when no HotelRatePlanViewModel is stored for
     * this fragment yet, so the loaded state survives a configuration change.
     */
    private val viewModel : HotelRatePlanViewModel by lazy {
        val factory = BaseViewModelFactory {
            HotelRatePlanViewModel(RoomCategoriesRepository(RoomCategoriesDataSource()))
        }
        ViewModelProviders.of(this, factory)
            .get(HotelRatePlanViewModel::class.java)
    }

    /**
     * Created on first use, which needs the fragment to be attached to a BaseActivity.
     */
    private val presenter by lazy { HotelPageNavigator(activity as BaseActivity) }
    /**
     * Inflated lazily the first time onCreateView or another caller reads it, and the same binding
     * is reused afterwards.
     */
    private val binding: RatePlanPageBinding by lazy { RatePlanPageBinding.inflate(layoutInflater) }

    private fun onLoadingChanged(loading: Boolean?) {
        // The loader is shown only when BooleanUtils.isTrue reports true; any other value hides
        // it.
        if (BooleanUtils.isTrue(loading)) {
            binding.loaderView.show()
        } else {
            binding.loaderView.hide()
        }
    }

    private fun onErrorReceived(error: String) {
        // An empty error shows no message but still closes the dialog.
        if (!StringUtils.isEmpty(error)) {
            presenter.showMessage(error)
        }
        // Uses the state-loss variant because the observer may fire after the fragment's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun onCompleted(event: Unit?) {
        dismissAllowingStateLoss()
    }

    private fun onConfigLoaded(config: HotelMrcConfig?) {
        binding.titleView.text = config?.title
        // A null config or list passes null to the adapter rather than keeping the previous items.
        // Every room is a vertical row: only it lists the room's rate plans and hands a picked
        // plan's CTA to onCtaClick.
        adapter.setItems(config?.data?.mrcList, true)
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun setupRecyclerView(binding: RatePlanPageBinding) {
        FontManager.applyBoldTypeface(binding.titleView)
        // This fragment is the adapter's listener, so item callbacks arrive in the listener
        // methods below.
        adapter = MrcAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DeepLinkRouter.getItemDecoration(requireContext()))
    }

    private fun observeViewModel() {
        // Registered after setupRecyclerView, so the lateinit adapter is already set when a config
        // arrives.
        viewModel.loading.observe(viewLifecycleOwner, { onLoadingChanged(it) })
        viewModel.error.observe(viewLifecycleOwner, Observer { onErrorReceived(it) })
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer { onCompleted(it) })
        viewModel.mrcConfigUpdates.observe(viewLifecycleOwner, Observer { onConfigLoaded(it) })
    }

    // Section:: MRC Listener Methods
    override fun onUrlClick(position: Int, url: String) {
        // Opens the media screen with only the URL; the position is passed to the view model for
        // tracking.
        presenter.openHotelMedia(url, null, null, null, null, false)
        viewModel.onGalleryClick(position)
    }

    override fun onUrlOpen(position: Int, url: String, context: Context) {
        // Without a provider, hotel2 is null when the deep link is routed.
        DeepLinkRouter.routeDeepLink(url, provider?.hotel2, presenter)
        viewModel.onAmenityMoreClick(position)
    }

    override fun onItemClick(position: Int) {
        viewModel.onCategoryViewed(position)
    }

    /**
     * Request callbacks from the adapter are ignored here.
     */
    override fun onRequestAction(position: Int, dataPosition: Int, body: RequestUrlBody?) {}
    override fun onRequestOpen(body: RequestUrlBody?, context: Context) {}
    override fun onRequestClick(position: Int, body: RequestUrlBody?) {}
    // End-Section:: MRC Listener Methods

    override fun getScreenName(): String {
        return title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // Changes the existing window attributes in place, and does nothing if there is no dialog
        // or window.
        params?.windowAnimations = R.style.DialogFadeInOutAnimation
    }

    fun onDismissed() {}
    override fun allowsBackPress(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.Oyo_Booking_Dialog_Theme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setOnClickListener { onCloseClicked(it) }
        val url = arguments?.getString("request_url")

        val requestUrl = url
        // A missing URL closes the dialog before any load starts or any observer is attached.
        if (requestUrl == null) {
            dismiss()
            return
        }
        val requestBody = arguments?.getString("request_body")

        // Loading starts before the observers are registered. Values set in the meantime are still
        // delivered, because LiveData gives an observer its latest value when it becomes active.
        viewModel.loadRatePlans(requestUrl, requestBody, provider)
        setupRecyclerView(binding)
        observeViewModel()
    }

    override fun onCtaClick(
        pageId: Int,
        position: Int,
        dataPosition: Int,
        ctaData: CTAData?,
        title: String?,
        ratePlanId: String?,
        ratePlanPriceIds: String?,
        arrayList: String?
    ) {
        // Reads the view model's current config, so bookingData is null if no config has loaded
        // yet.
        val bookingData = viewModel.mrcConfig?.data?.bookingData
        // Runs before the listener call so the listener gets ctaData after the booking fields have
        // been added. Here, title means the parameter, not the screen-name field.
        BookingBtnPresenter.addBookingFields(ctaData, bookingData, ratePlanPriceIds, arrayList)
        listener?.onBookingSelected(dataPosition, ctaData, title, ratePlanId)
        // Tracking is recorded even when no listener was set.
        viewModel.onBookingBtnClick(pageId, position, ratePlanId)
    }

    companion object {
        fun newInstance(
            requestUrl: String,
            requestBody: String,
            listener: ShowRatePlanListener,
            provider: HotelWizardContract?
        ): RatePlansDialogFragment {
            val f = RatePlansDialogFragment()
            val args = Bundle()
            args.putString("request_url", requestUrl)
            args.putString("request_body", requestBody)
            f.arguments = args
            // Not saved in the arguments, so a fragment recreated by the system has a null
            // listener and provider.
            f.listener = listener
            f.provider = provider
            return f
        }
    }
}
