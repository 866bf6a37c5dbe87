/*
 * Shows a searchable country list and reports the picked country's ISO code. The presenter created
 * in onViewCreated sends country view models back through showCountries into the adapter. Tapping
 * a row passes the country to the presenter, and getSearchQuery reads the adapter's selected ISO
 * code. When the arguments ask for a toolbar, its Done action saves that code, tells the host
 * activity and goes back. Scrolling the list moves the header views through the layout manager's
 * offset listener. The order matters: onCreateView inflates the binding, then onViewCreated builds
 * the adapter before it starts the presenter.
 */
package unnamed

import org.aspectj.runtime.reflect.Factory

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.on_boarding.model.CountryVm
import com.lormevan.consumer.social_login.fragment.presenter.CountrySelectionPresenterV2
import com.lormevan.consumer.ui.custom.OffsetLayoutManager

class CountrySelectionFragment : BaseFragment(), CountrySelectionView {

    /**
     * Set only in onCreateView; every later use goes through ?. or let, so code that runs before
     * inflation does nothing.
     */
    private var binding: CountryBinding? = null
    private var adapter: CountryListAdapter2? = null
    private var presenter: CountryPresenter? = null

    /**
     * Countries sent while the adapter is still null are dropped, which is why the presenter is
     * started only after the adapter exists.
     */
    override fun showCountries(allCountries: List<CountryVm>) {
        (adapter as CountryListAdapter2?)?.submitCountries(allCountries)
    }

    override fun getScreenName(): String = Companion.screenName

    /**
     * Despite its name, this returns the ISO code the adapter holds as selected, not the search
     * box text; it is null until onViewCreated creates the adapter.
     */
    override fun getSearchQuery(): String? = adapter?.selectedIsoCode
    override fun getIcon(): Int? = IconUtils.getIcon(1195).iconId
    override fun getTitle(): String = ResourceUtils.getString(R.string.country)

    override fun requiresLogin(): Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CountryBinding.inflate(LayoutInflater.from(context))
        return binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils2.setupHideKeyboardOnTouch(view, baseActivity)
        adapter = CountryListAdapter2()
        // Null countries are ignored; the cast holds because the only assignment to presenter
        // creates a CountrySelectionPresenterV2.
        adapter?.setListener(object : CountryListAdapter2.CountrySelectionListener {
            override fun onCountrySelected(country: Country?) {
                if (country != null) {
                    (presenter as CountrySelectionPresenterV2).setSelectedCountry(country)
                }
            }
        })
        binding?.let {
            val layoutManager = OffsetLayoutManager(context).apply {
                resetOnEmpty = false
                anchorView = it.scrollableHeader
                pinnedView = it.pinnedHeader
                // Each offset the layout manager reports is passed with this same layout manager
                // and the binding to applyScrollOffset.
                setOffsetListener { offset ->
                    applyScrollOffset(this, it, offset)
                }
            }
            it.countryRecyclerView?.apply {
                setLayoutManager(layoutManager)
                // The this@ qualifier is needed because inside apply a bare adapter would refer to
                // the RecyclerView's own property, so without it the list would never get the
                // fragment's adapter.
                adapter = this@CountrySelectionFragment.adapter
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        .apply {
                            setDrawable(DrawableUtils.createDividerDrawable(context, 1,
                                R.color.gray_12))
                        })
            }
            it.searchBox.addTextWatcher(object : SimpleTextWatcher2() {
                override fun afterTextChanged(editable: Editable?) {
                    // Every edit reruns the adapter's filter on the full current text; the adapter
                    // decides what matches.
                    adapter?.getFilter()?.filter(editable)
                }

            })
        }
        presenter = CountrySelectionPresenterV2(this)
        (presenter as CountrySelectionPresenterV2).start()
        arguments?.let {
            // The toolbar is shown only when the arguments hold show_toolbar as true; a missing
            // key reads as false, and with no arguments the toolbar stays untouched.
            if (it.getBoolean("show_toolbar")) {
                binding?.let {
                    it.toolbar.setVisibility(View.VISIBLE)
                    it.toolbar.setTitle(ResourceUtils.getString(R.string.country))
                    it.toolbar.setToolbarClickListener(object : ToolbarClickListener {
                        override fun onBack() {
                            activity?.onBackPressed()
                        }

                        override fun onDone() {
                            val userCountryIso = getSearchQuery()
                            // Done does nothing when no country is selected or the code is blank.
                            if (userCountryIso == null || StringUtils4.isBlank(userCountryIso)) {
                                return
                            }
                            // The preference write runs on the background executor, so it may
                            // finish after the activity has been notified and has handled back.
                            BackgroundExecutor.getInstance().execute {
                                AppPreferences.setUserSelectedCountryIso(userCountryIso)
                            }
                            // Only hosts that implement ItemSelectionListener receive the code,
                            // keyed by DeviceInfo.getCountryKey().
                            if (activity is ItemSelectionListener) {
                                (activity as ItemSelectionListener?)?.onDataSelected(
                                    DeviceInfo.getCountryKey(),
                                    userCountryIso)
                            }
                            activity?.onBackPressed()
                        }

                    })

                }
            }
        }
    }

    companion object {
        fun getScreenNameConstant() = Companion.screenName
        private val screenName = "Country selection fragment"
        val factory = CountrySelectionFragment.Factory()

        // Moves the header views according to the current scroll offset of the list
        private fun applyScrollOffset(
            layoutManager: OffsetLayoutManager,
            binding: CountryBinding, offset: Int) {
            val maxOffset = layoutManager.computeOffsetLimit()
            if (maxOffset < 0) {
                return
            }
            // Clamps the offset into 0..maxOffset and negates it, e.g. maxOffset 200 with offset
            // 350 gives -200, and offset -10 gives 0.
            val translationY = -Math.max(0, Math.min(layoutManager.offset, maxOffset))
            // The fraction left to scroll: translationY -50 with maxOffset 200 gives 1 - 0.25 =
            // 0.75; a zero limit yields 0 instead of dividing by zero.
            var bgAlpha = if (maxOffset == 0) 0f else 1 - Math.abs(translationY * 1f / maxOffset)
            binding.pinnedHeader.translationY = bgAlpha
            binding.headerBackground.translationY = bgAlpha
            binding.scrollableHeader.translationY = translationY.toFloat()
        }
    }

    class Factory {
        fun newInstance(bundle: Bundle): CountrySelectionFragment {
            val fragment = CountrySelectionFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getScreenName(): String {
            return CountrySelectionFragment.getScreenNameConstant()
        }

    }
}
