/*
 * Shows a paged list of hotel reviews with a toolbar title, sort options and filter tabs, driven
 * by a presenter that reports back through the view callbacks. onCreate inflates the binding and
 * starts the presenter, and each result arrives in onDataLoaded, which sets the load-more state
 * and passes the data to renderData. The page field is the shared state: zero means a first or
 * reset load that sets the title, sort options, adapter data and tabs, while any higher page only
 * appends reviews. Sorting and resetting both set page back to zero and clear the list, so the
 * next result is treated as a fresh first page.
 */
package com.lormevan.consumer.hotel_v2.view.rating_review_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailData
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewNavigationHeaders
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption
import com.lormevan.consumer.hotel_v2.presenter.RatingReviewDetailPresenter
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.FontManager
import unnamed.HotelNavigator
import unnamed.IRatingReviewDetailPresenter
import unnamed.RatingReviewDetailActivityBinding
import unnamed.RatingReviewDetailInteractor
import unnamed.RatingReviewDetailView
import unnamed.ReviewAdapter
import unnamed.ReviewScrollListener
import unnamed.SortOptionListener
import unnamed.booleanOrTrue

class RatingReviewDetailActivity : BaseActivity(), RatingReviewDetailView, SortOptionListener {
    private val hotelNavigatorLazy: Lazy<HotelNavigator> =
        lazy { HotelNavigator(this) }
    /**
     * Built on first access, once the activity has its intent, and given this activity as its
     * view.
     */
    private val presenterLazy: Lazy<IRatingReviewDetailPresenter> =
        lazy {
            RatingReviewDetailPresenter(
                this, RatingReviewDetailInteractor(), HotelNavigator(mActivity),
                intent
            )
        }
    private lateinit var binding: RatingReviewDetailActivityBinding
    /**
     * Last page number reported by the scroll listener; zero selects the first-page branch in
     * renderData.
     */
    private var page: Int = 0
    private var sortOptions: List<SortOption>? = null
    /**
     * Type of the last applied sort option, kept so selectSortOption can flag the matching option.
     */
    private var sortType: String? = null
    private var adapter: ReviewAdapter? = null
    private var scrollListener: ReviewScrollListener? = null

    private val presenter: IRatingReviewDetailPresenter
        get() = presenterLazy.value

    private val navigator: HotelNavigator
        get() = hotelNavigatorLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned before the presenter starts, so any view callback it
        // triggers can reach the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.rating_review_detail_activity)
        presenter.start()
        setStatusBarStyled(ContextCompat.getColor(this, android.R.color.white), true, false)
    }

    /**
     * Rebuilds the list from scratch, with a new adapter and a new scroll listener.
     */
    override fun onRetry() {
        showLoader(null)
        setupRecyclerView()
    }

    override fun showLoader(message: String?) {
        binding.loaderView.show()
    }

    override fun hideLoader() {
        binding.loaderView.hide()
    }

    /**
     * With page at zero, the next onDataLoaded takes the first-page path and replaces the list
     * instead of appending to it.
     */
    override fun resetList() {
        page = 0
        adapter?.clear()
        showLoader(null)
    }

    override fun onSortDismissed() {
        sortOptions?.isNotEmpty()
        navigator.showSortOptions(sortOptions!!)
        presenter.onStop()
    }

    fun enableLoadMore() {
        scrollListener?.setLoadMoreEnabled(true)
    }

    fun setupRecyclerView() {
        scrollListener?.let { binding.reviewDetailRecyclerView.removeOnScrollListener(it) }
        val layoutManager = LinearLayoutManager(this)
        scrollListener = object : ReviewScrollListener(layoutManager) {
            // Records the requested page, marks the listener as loading and asks the presenter to
            // fetch again.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                this@RatingReviewDetailActivity.page = page
                scrollListener?.setLoading(true)
                presenter.onRetry()
            }
        }
        adapter = ReviewAdapter()
        binding.reviewDetailRecyclerView.run {
            this.layoutManager = layoutManager
            adapter = this@RatingReviewDetailActivity.adapter
            scrollListener?.let { addOnScrollListener(it) }
        }
        // Load-more starts out enabled, and onDataLoaded switches it off once a response is the
        // last page.
        enableLoadMore()
    }

    // Marks the last chosen sort option as selected, on the calling thread.
    fun selectSortOption() {
        if (sortType == null) return
        // Only the first option whose type matches is flagged, so at most one option per call.
        sortOptions?.firstOrNull { TextUtils.equals(it.type, sortType) }?.isSelected = true
    }

    fun renderData(data: RatingReviewDetailData?) {
        if (data == null) return
        // Example: after onSortOptionSelected sets page to 0, the response replaces the list and
        // reaches setupTabs; after onLoadMore reports page 2, the reviews are appended.
        if (page == 0) {
            setTitleAndSortOptions(data.title, data.sortOptions)
            data.reviews?.let {
                adapter?.setData(
                    it as MutableList<ReviewData>,
                    data.ratingsData,
                    data.filters
                )
            }
            setupTabs(data.navigationHeaders?.toList())
        } else {
            data.reviews?.let { adapter?.appendData(it as MutableList<ReviewData>) }
        }
    }

    override fun onDataLoaded(data: RatingReviewDetailData?) {
        val isLast = data?.isLast.booleanOrTrue()
        // Load-more stays on only while booleanOrTrue yields false for the response's isLast.
        scrollListener?.setLoadMoreEnabled(!isLast)
        renderData(data)
        // Runs after rendering and works on the sort options kept from the latest first page.
        selectSortOption()
        hideLoader()
    }

    fun setTitleAndSortOptions(title: String?, options: List<SortOption>?) {
        binding.reviewDetailToolbar.setTitle(title ?: "")
        if (options?.isNotEmpty() == true) binding.reviewDetailToolbar.showSortIcon()
        this.sortOptions = options
    }

    override fun onSortOptionSelected(sortOption: SortOption) {
        // Without a type nothing is requested, and the list, the toolbar, the presenter and
        // sortType are all left unchanged.
        val type = sortOption.type ?: return
        showLoader(null)
        // Empties the list at once while the first page of the new sort is loading.
        adapter?.setData(null, null, null)
        page = 0
        binding.reviewDetailToolbar.markSortApplied()
        presenter.onSortChanged(type)
        sortType = type
    }

    override fun getScreenName(): String {
        return "Rating Review Detail Screen"
    }

    fun setupTabs(headers: List<ReviewNavigationHeaders>?) {
        // Tabs are built only once, so later first-page loads, such as one after a sort, keep the
        // existing tabs.
        if (binding.reviewDetailTablayout.tabCount > 0) return
        if (headers?.isEmpty().booleanOrTrue()) {
            binding.reviewDetailTablayout.visibility = View.GONE
            return
        }
        binding.reviewDetailTablayout.visibility = View.VISIBLE

        headers?.forEach {
            val tab = binding.reviewDetailTablayout.newTab()
            tab.text = it.tabTitle
            tab.tag = it.type
            // The custom layout's android.R.id.text1 view is cast to OyoTextView so it can be
            // given the tab typeface and the colour selector.
            tab.setCustomView(R.layout.item_tablayout_rewards)
            val text =
                tab.customView!!.findViewById<View>(android.R.id.text1) as OyoTextView?
            text!!.typeface = FontManager.semiBoldTypeface
            text.setTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.bg_selector_white_with_gray
                )
            )
            binding.reviewDetailTablayout.addTab(tab)
        }

        // Added after the tabs are built, so adding tabs does not trigger a filter call.
        binding.reviewDetailTablayout.addOnTabSelectedListener(tabListener)
    }

    private val tabListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passes the header type stored as the tab tag, or null if the tag is not a
                // String; unselect and reselect events do nothing.
                presenter.onFilterSelected(tab.tag as? String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
}
