/*
 * Shows the empty or error panel of a search-results screen, driven by a Config that onCreate
 * reads from the fragment arguments. onViewCreated first puts every view into a default visibility
 * state, then bindConfig picks between the server-error panel and the empty-state panel. The
 * empty-state path may hand over to the corporate variant. Button clicks route back into a
 * SearchResultsViewModel that is shared with the parent fragment. Config is written to and read
 * from a Parcel field by field, so both directions must keep the same order.
 */
package com.lormevan.consumer.search_v2.presentation.ui.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProviders
import com.lormevan.consumer.R
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.BaseViewModelFactory
import unnamed.ResourceUtils
import unnamed.ResultsInfoBinding
import unnamed.InfoWidgetsConfig
import unnamed.SearchResultsViewModel

class ResultsInfoFragmentV2 : BaseFragment() {

    // Shared with the parent fragment when this one is hosted inside another fragment
    val viewModel: SearchResultsViewModel by lazy {
        val owner = parentFragment ?: this
        // The factory lambda runs only when the owner has no stored SearchResultsViewModel yet, so
        // the parent and child share one instance. Because of lazy, the owner is fixed by
        // whichever call first touches viewModel.
        ViewModelProviders.of(owner, BaseViewModelFactory { SearchResultsViewModel() })
            .get(SearchResultsViewModel::class.java)
    }

    /**
     * Set in onCreateView; every view helper below throws UninitializedPropertyAccessException if
     * it is called before then.
     */
    lateinit var binding: ResultsInfoBinding

    /**
     * Stays null when the arguments carry no "result_info_config" entry; onViewCreated then leaves
     * only the defaults from resetViews on screen.
     */
    var config: Config? = null

    override fun requiresLogin(): Boolean = true

    override fun getScreenName(): String = "result_info_fragment_v2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readConfigArgument()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetViews()
        config?.let {
            bindConfig(it)
        }
    }

    fun readConfigArgument() {
        config = arguments?.getParcelable("result_info_config")
    }

    fun loadResults(config: Config): InfoWidgetsConfig {
        // Zeroes both result counts before the view model builds the widget config for the info
        // view.
        viewModel.setResultCounts(0, 0)
        return viewModel.createInfoFragment(config)
    }

    /**
     * Default layout: progress icon, image, title and primary button shown; header and secondary
     * button hidden. The corporate and couple branches rely on this, since they only switch the
     * header and secondary button on and never hide them again.
     */
    fun resetViews() {
        setProgressVisible(true)
        setImageVisible(true)
        setTitleVisible(true)
        setPrimaryButtonVisible(true)
        setHeaderVisible(false)
        setSecondaryButtonVisible(false)
    }

    fun showCorporateEmptyState(
        filtersApplied: Boolean,
        applicableOnCorporateWallet: Boolean
    ) {
        binding.imageView.setImageResource(R.drawable.img_search_failure_corporate)
        setProgressVisible(false)
        binding.titleView.setText(
            if (applicableOnCorporateWallet)
                R.string.no_oyo_in_corporate_limit
            else
                R.string.no_oyo_outside_corporate_limit
        )
        binding.primaryButton.setText(
            if (applicableOnCorporateWallet)
                R.string.within_limits_corporate_action_text
            else
                R.string.outside_limits_corporate_action_text
        )
        // The label above and this toggle both follow applicableOnCorporateWallet, so a click asks
        // for the opposite wallet filter from the current one.
        binding.primaryButton.setOnClickListener {
            viewModel.updateCorporateWalletFilter(!applicableOnCorporateWallet)
        }
        if (filtersApplied) {
            binding.secondaryButton.setText(R.string.edit_filters)
            binding.secondaryButton.setOnClickListener {
                viewModel.openFilterFragment()
            }
            setHeaderVisible(true)
            setSecondaryButtonVisible(true)
        }
    }

    /**
     * Only the progress icon is hidden here; header and secondary button keep whatever state
     * resetViews left.
     */
    fun showErrorState(message: String?) {
        setProgressVisible(false)
        binding.imageView.setImageDrawable(
            ResourceUtils.getDrawable(baseActivity, R.drawable.img_no_search_result)
        )
        binding.titleView.setText(message)
        binding.primaryButton.setText(ResourceUtils.getString(R.string.try_again))
        binding.primaryButton.setOnClickListener {
            viewModel.refreshListing()
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setImageVisible(visible: Boolean) {
        binding.imageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHeaderVisible(visible: Boolean) {
        binding.headerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPrimaryButtonVisible(visible: Boolean) {
        binding.primaryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondaryButtonVisible(visible: Boolean) {
        binding.secondaryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleVisible(visible: Boolean) {
        binding.titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A server error takes priority over every empty-state flag, and in that case the info view
     * gets no dispatched action.
     */
    fun bindConfig(config: Config) {
        if (config.isServerError) {
            showErrorState(config.serverErrorMessage)
        } else {
            bindEmptyState(config)
            binding.infoView.dispatchAction(loadResults(config))
        }
    }

    fun bindEmptyState(config: Config) {
        // Returns before any view is touched, which also skips the corporate and couple handling.
        if (isNotActive) {
            return
        }

        // Kotlin's infix and does not short-circuit, so AppUtils.isRelMode() is called even when
        // isFilterOnCouple is false.
        val dating = config.isFilterOnCouple and AppUtils.isRelMode()
        binding.iconView.setText(
            when {
                config.isNoHotelInCity -> R.string.icon_oyo_marker
                else -> R.string.icon_filter
            }
        )
        binding.imageView.setImageResource(R.drawable.img_search_failure_filters)
        // The first match wins. For example, isFilterOnCouple, rel mode and isNoHotelInCity all
        // true give the couple message, while the icon still shows the marker and the button reads
        // edit_search.
        binding.titleView.setText(
            when {
                dating -> R.string.msg_empty_for_couple
                config.isShowingShortlisted -> R.string.msg_no_shortlists
                config.isNoHotelInCity -> R.string.not_currently_present_at_location
                else -> R.string.no_result_found
            }
        )
        binding.primaryButton.setText(
            when {
                config.isNoHotelInCity or !config.isFiltersApplied -> R.string.edit_search
                else -> R.string.edit_filters
            }
        )
        // The icon and the failure image stay visible only for the no-hotel-in-city case;
        // otherwise both are hidden even though their content was just set.
        setProgressVisible(config.isNoHotelInCity)
        setImageVisible(config.isNoHotelInCity)
        // In corporate mode the corporate panel replaces the image, title, button text and click
        // action set above, and the couple-filter button is never offered.
        if (config.isCorporateModeOn) {
            showCorporateEmptyState(
                config.isFiltersApplied,
                config.isFilterOnCorporateWallet
            )
        } else {
            binding.primaryButton.setOnClickListener {
                // Uses the same condition as the label, so "edit search" goes back and "edit
                // filters" opens the filter screen.
                if (config.isNoHotelInCity or !config.isFiltersApplied) {
                    viewModel.navigator.onBackPressed()
                } else {
                    viewModel.openFilterFragment()
                }
            }
            if (dating) {
                binding.secondaryButton.setText(R.string.msg_shake_to_see_all)
                binding.secondaryButton.setOnClickListener {
                    viewModel.updateCoupleFilter(false)
                }
                setHeaderVisible(true)
                setSecondaryButtonVisible(true)
            }
        }
    }

    @Keep
    data class Config(
            val isServerError: Boolean = false,
            val serverErrorMessage: String? = null,
            val isNoHotelInCity: Boolean = false,
            val isFiltersApplied: Boolean = false,
            val isCorporateModeOn: Boolean = false,
            val isFilterOnCorporateWallet: Boolean = false,
            val isFilterOnCouple: Boolean = false,
            val isShowingShortlisted: Boolean = false,
            val isMicroStayEnabled: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Boolean is written as an Int of 1 or 0. The sequence must match createFromParcel
         * exactly, so a new field has to be added at the same position in both.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isServerError) 1 else 0)
            out.writeString(serverErrorMessage)
            out.writeInt(if (isNoHotelInCity) 1 else 0)
            out.writeInt(if (isFiltersApplied) 1 else 0)
            out.writeInt(if (isCorporateModeOn) 1 else 0)
            out.writeInt(if (isFilterOnCorporateWallet) 1 else 0)
            out.writeInt(if (isFilterOnCouple) 1 else 0)
            out.writeInt(if (isShowingShortlisted) 1 else 0)
            out.writeInt(if (isMicroStayEnabled) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                override fun createFromParcel(parcel: Parcel): Config {
                    // Constructor arguments are positional, so this read order is the write order
                    // above; any non-zero Int reads as true.
                    return Config(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                // Returns an array of nulls of the requested size, as the Parcelable.Creator
                // contract expects.
                override fun newArray(size: Int): Array<Config?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object
}
