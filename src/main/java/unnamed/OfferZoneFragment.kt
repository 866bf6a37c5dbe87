/*
 * Shows a list of widget configs in a RecyclerView, fed by an OfferZoneViewModel that is shared at
 * activity scope. onCreateView inflates the binding and, only when arguments exist, sets the
 * request, builds the list, subscribes to the view model's LiveData streams and starts the first
 * fetch. After that the view model pushes full lists, single-config removals and updates, loading
 * state and retry signals. The fragment reports the visible item range back to the view model on
 * scroll and after each full replace. The bottom navigation helper is resolved in onViewCreated
 * and applied in every onResume.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.offerzone.model.common.OzDataConfigIntent

class OfferZoneFragment : BaseFragment() {

    companion object {

        fun newInstance(config: OzDataConfigIntent): OfferZoneFragment {
            return OfferZoneFragment().apply {
                arguments = Bundle().also { args -> args.putParcelable("offer_zone_config", config) }
            }
        }
    }

    private lateinit var binding: FragmentOfferZoneBinding
    private lateinit var adapter: OfferZoneAdapter
    /**
     * -1 marks that no range has been reported yet; an empty list also yields -1 from the layout
     * manager, so scrolling it reports nothing.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    private var shouldBottomNavVisible = false
    private var configHelper: ConfigHelper? = null

    private val headerPresenter by lazy { ActivityLauncher2(baseActivity) }

    /**
     * Scoped to the host activity, so the instance outlives this fragment's recreation and the
     * factory runs only when none exists; activity!! throws if the fragment is detached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            BaseViewModelFactory {
                OfferZoneViewModel(AppContextHolder.INSTANCE.context)
            })[OfferZoneViewModel::class.java]
    }

    private val layoutManager by lazy {
        LinearLayoutManager(baseActivity)
    }

    /**
     * apply returns the receiver, so this always returns true, consuming every back press, and it
     * notifies the view model as a side effect.
     */
    override fun shouldHandleBack() = true.apply {
        viewModel.onBackPressed()
    }

    private fun bindScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
                // Report only when the visible range has changed
                if (firstVisibleItemPos != firstVisiblePosition || lastVisibleItemPos != lastVisiblePosition) {
                    setVisibleRange(firstVisibleItemPos, lastVisibleItemPos)
                }
            }
        })
    }

    private fun updateVisibleRange() {
        // Unlike the scroll path, this reports even when the range has not changed.
        setVisibleRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
    }

    private fun setVisibleRange(position: Int, position1: Int) {
        firstVisiblePosition = position
        lastVisiblePosition = position1
        viewModel.onVisibleRangeChanged(firstVisiblePosition, lastVisiblePosition)
    }

    private fun setupRecyclerView() {

        val recyclerView = binding.recyclerView

        recyclerView.run {
            setLayoutManager(this@OfferZoneFragment.layoutManager)
            val divider = DividerItemDecoration(this.context, 1)
            divider.setDivider(
                DrawableUtils.createDividerDrawable(
                    this.context,
                    32,
                    R.color.bg_window
                )
            )
            addItemDecoration(divider)
            // The qualifier is needed because inside run, adapter resolves to
            // RecyclerView.adapter.
            this@OfferZoneFragment.adapter = OfferZoneAdapter(baseActivity)
            this.adapter = this@OfferZoneFragment.adapter
        }
    }

    private fun onItemsLoaded(items: List<OyoWidgetConfig>) {
        adapter.replaceAll(items)
        // A full replace can change what is on screen without any scroll, so the range is pushed
        // here.
        updateVisibleRange()
    }

    private fun onWidgetConfigLoaded(config: OyoWidgetConfig) {
        // Each config arriving on the widgetConfig stream is removed from the adapter.
        adapter.deleteConfig(config)
    }

    private fun onWidgetConfigUpdated(config: OyoWidgetConfig) {
        adapter.updateConfig(config)
    }


    private fun onFilteredItemsLoaded(configs: List<OyoWidgetConfig>) {
        // Unlike onItemsLoaded, this does not re-report the visible range.
        adapter.setConfigs(configs)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading)
            binding.loadingView.show()
        else
            binding.loadingView.hide()
    }

    private fun onRetryStateChanged(retry: Boolean?) {
        // A null or false value is ignored; only true triggers a new fetch.
        if (retry == true) {
            loadData()
        }
    }

    override fun requiresLogin() = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<FragmentOfferZoneBinding>(
                inflater,
                R.layout.fragment_offer_zone,
                container,
                false
            )
        // Without arguments the list gets no layout manager, adapter or observers, and nothing is
        // fetched.
        if (arguments != null) {
            viewModel.setRequest(OfferZoneRequest())
            setupRecyclerView()
            observeViewModel()
            viewModel.fetchData()
        }
        // Missing arguments or a missing key both leave the bottom nav hidden.
        shouldBottomNavVisible = arguments?.getBoolean("shouldBottomNavVisible") ?: false
        return binding.root
    }

    private fun loadData() {
        viewModel.fetchData()
    }

    override fun onResume() {
        super.onResume()
        refreshConfig()
    }

    /**
     * Does nothing until onViewCreated has set configHelper; onResume comes after onViewCreated,
     * so the helper is in place there unless the resolver returned null.
     */
    fun refreshConfig() {
        configHelper?.let {
            binding.configView.showMenu(it, shouldShowBottomNav())
        }
    }

    private fun shouldShowBottomNav(): Boolean {
        return shouldBottomNavVisible
    }

    private fun observeViewModel() {

        viewModel.run {

            // Tied to the view lifecycle, so the observers are removed when the view is destroyed
            // and do not pile up across view recreations.
            items().observe(viewLifecycleOwner, Observer(::onItemsLoaded))
            widgetConfig().observe(viewLifecycleOwner, Observer(::onWidgetConfigLoaded))
            widgetConfigUpdates().observe(viewLifecycleOwner, Observer(::onWidgetConfigUpdated))
            filteredItems().observe(viewLifecycleOwner, Observer(::onFilteredItemsLoaded))
            loading().observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            retry().observe(viewLifecycleOwner, Observer(::onRetryStateChanged))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScrollListener()
        val bottomNavTabResolver = BottomNavTabResolver()

        // The cast throws if the host is not a BaseActivity.
        configHelper = bottomNavTabResolver.resolveBottomNavTab(activity as BaseActivity)
    }

    override fun getScreenName() = "Offer Zone Fragment"
}
