/*
 * Keeps a row of header tabs in step with a RecyclerView of anchored sections, matching each tab's
 * HeaderAnchorable tag to an Anchorable list entry by stringId. Choosing a tab runs onTabChosen,
 * which finds the matching list index, tells the HeaderAnchorListener and scrolls the list.
 * Scrolling the list goes through scrollToAnchor, which finds and selects the matching tab. The
 * flags skipNextScroll and skipNextTabSelect stop each direction from echoing back into the other.
 * bindRecyclerView and an anchor list must be set before either path does anything, and
 * updateAnchors rebuilds the tabs only when the header list changed.
 */
package com.lormevan.consumer.hotel_v2.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.AppUtils2
import unnamed.BackgroundExecutor
import androidx.databinding.DataBindingUtil
import unnamed.BooleanUtils
import unnamed.CacheHelper
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.HeaderAnchorListener
import unnamed.ResourceUtils
import unnamed.TabsLayoutBinding

class HeaderAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {
    private var recyclerView: RecyclerView? = null
    /**
     * Anchorables in list order; a RecyclerView position indexes straight into this list, and a
     * found index is used as a scroll position, so it must line up with the adapter's items.
     */
    private var anchorList: List<Anchorable>? = null
    /**
     * Offset passed with the target position when scrolling the list; it is 2 until
     * bindRecyclerView replaces it.
     */
    private var scrollOffset = 2

    private var scrollListener: HeaderAnchorListener? = null
    private var headerAnchorList: List<HeaderAnchorable>? = null
    /**
     * Tab index selected after the tabs are rebuilt; only updateAnchors sets it.
     */
    private var selectedTab = 0
    /**
     * Lazy because binding is assigned further down in initialization order.
     */
    private val tabLayout by lazy { binding.tabsLayout }
    private val listUtil: CacheHelper by lazy {
        CacheHelper()
    }
    /**
     * The measured height, which is 0 until the tab layout has been laid out.
     */
    val tabLayoutHeight: Int
        get() = tabLayout.height
    private val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_header_anchor,
        this,
        true
    ) as TabsLayoutBinding
    /**
     * Read on first tab creation and cached for later tabs.
     */
    private val screenWidthPx: Int by lazy { AppUtils2.getScreenWidth(context) }

    /**
     * Set when a tab choice scrolls the list, so that the next scrollToAnchor call is dropped
     * once.
     */
    private var skipNextScroll = false
    private var skipNextTabSelect = false

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabChosen(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) =Unit

    /**
     * Leaves a pending skip in place when the tab change reports the old tab as unselected, so
     * onTabChosen can consume it for the selection that follows.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    @Suppress("MagicNumber")
    private fun createTab(headerAnchorable: HeaderAnchorable): TabLayout.Tab {
        val tabPaddingY = AppUtils2.dpToPx(3f)
        val tabLayoutPadding = AppUtils2.dpToPx(6f)
        val tabPadding = AppUtils2.dpToPx(10f)
        val tab = tabLayout.newTab()

        val tabView = OyoTextView(context)
        tabView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Each tab is at least a fifth of the screen wide, so 1080 px gives 216 px and no more
        // than five fit at once.
        tabView.minimumWidth = screenWidthPx / 5
        tabView.textSize = 14f
        tabView.setPadding(tabPadding, tabPaddingY, tabPadding, tabLayoutPadding)
        tabView.text = headerAnchorable.headerText
        tabView.gravity = Gravity.CENTER
        tabView.maxLines = 1
        tabView.ellipsize = TextUtils.TruncateAt.END
        tabView.setTypeface(FontManager.boldTypeface)

        tabView.background =
            ResourceUtils.getDrawable(tabView.context, R.drawable.bg_red_rounded_solid_selector)
        tabView.setTextColor(
            ContextCompat.getColorStateList(
                tabView.context,
                R.color.bg_selector_white_with_gray
            )
        )

        tabView.setSingleLine(true)
        tabView.ellipsize = TextUtils.TruncateAt.END


        tab.setCustomView(tabView)
        tab.setTag(headerAnchorable)

        return tab
    }

    fun scrollToAnchor(selectedPosition: Int) {
        // -1 stands for no list position.
        if (AppUtils2.isNullOrEmptyCollection(anchorList) || selectedPosition == -1) {
            return
        }
        // Drops one call after onTabChosen has scrolled the list, then clears the flag so later
        // calls proceed.
        if (skipNextScroll) {
            skipNextScroll = false
            return
        }
        // A one-slot array carries the tab index found in inBackground over to onComplete; -1
        // means no tab matched.
        val selectedTabIndex = intArrayOf(-1)
        BackgroundExecutor.getInstance().newTask()
            .inBackground {
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    val tabAt = tabLayout.getTabAt(i)
                    if (tabAt != null) {
                        val hEA = tabAt.tag as? HeaderAnchorable
                        // An out-of-range position never matches, so the index stays -1 and no tab
                        // is selected.
                        if (AppUtils2.isValidIndex(
                                anchorList,
                                selectedPosition
                            ) && anchorList!![selectedPosition].stringId == hEA?.stringId
                        ) {
                            selectedTabIndex[0] = i
                            break
                        }
                    }
                }
            }
            .onComplete {
                if (selectedTabIndex[0] != -1) {
                    // Marks this selection as programmatic so onTabChosen does not scroll the list
                    // back; a reselected tab calls nothing, so the mark ends with this select.
                    skipNextTabSelect = true
                    tabLayout.getTabAt(selectedTabIndex[0])?.select()
                    skipNextTabSelect = false
                }
            }
            .execute()
    }

    fun onTabChosen(tab: TabLayout.Tab?) {
        if (tab == null || AppUtils2.isNullOrEmptyCollection(anchorList)) {
            return
        }
        if (skipNextTabSelect) {
            skipNextTabSelect = false
            return
        }
        // Same one-slot holder as in scrollToAnchor; it holds the first anchorList index whose
        // stringId equals the tab tag's, or -1.
        val selectedIndex = intArrayOf(-1)
        BackgroundExecutor.getInstance().newTask()
            .inBackground {
                selectedIndex[0] = anchorList!!.indexOfFirst {
                    it.stringId == (tab.tag as? HeaderAnchorable)?.stringId
                }
                (tab.tag as? HeaderAnchorable)?.let { headerAnchorable ->
                    scrollListener?.onHeaderAnchored(headerAnchorable)
                }
            }
            .onComplete {
                // Scrolls only when an anchor matched and this view is visible; setting
                // skipNextScroll first makes the next scrollToAnchor call return without selecting
                // a tab.
                if (selectedIndex[0] != -1 && visibility == View.VISIBLE) {
                    skipNextScroll = true
                    recyclerView?.let {
                        BooleanUtils.scrollToPositionWithOffset(
                            it,
                            selectedIndex[0],
                            scrollOffset
                        )
                    }
                }
            }
            .execute()
    }

    /**
     * Until this is called, recyclerView and scrollListener are null, so tab choices neither
     * scroll nor notify.
     */
    fun bindRecyclerView(
        recyclerView: RecyclerView,
        headerAnchorListener: HeaderAnchorListener,
        scrollOffset: Int
    ) {
        this.recyclerView = recyclerView
        this.scrollListener = headerAnchorListener
        this.scrollOffset = scrollOffset
    }

    /**
     * A null or empty list is ignored, so the previous anchors stay in use.
     */
    fun setAnchorList(anchorables: List<Anchorable>?) {
        if (AppUtils2.isNullOrEmptyCollection(anchorables)) {
            return
        }
        anchorList = anchorables
    }

    /**
     * Rebuilds the tabs without recording the list in headerAnchorList, so the next updateAnchors
     * diff does not compare against these tabs.
     */
    fun setHeaderTabs(headerAnchorList: List<HeaderAnchorable>?) {
        setupTabLayout(headerAnchorList)
        return
    }

    fun updateAnchors(
        headerAnchorList: List<HeaderAnchorable>?,
        anchorables: List<Anchorable>?,
        position: Int
    ) {
        // Either list being empty hides the tabs and keeps all previous state, including
        // anchorList.
        if (AppUtils2.isNullOrEmptyCollection(anchorables) || AppUtils2.isNullOrEmptyCollection(
                headerAnchorList
            )
        ) {
            tabLayout.visibility = GONE
            return
        }

        // Nothing to rebuild when the header anchors did not change
        if (this.headerAnchorList != null && BooleanUtils.orFalse(
                listUtil.diffList(
                    this.headerAnchorList!!,
                    headerAnchorList!!
                ).changes?.isEmpty()
            )
        ) {
            // Only the anchors are swapped; position is ignored and the current tab stays
            // selected. A null changes result counts as changed, since orFalse turns it into
            // false.
            anchorList = anchorables
            return
        }

        // position becomes the tab that setupTabLayout selects; anchorList and headerAnchorList
        // are stored only after the rebuild.
        selectedTab = position
        setupTabLayout(headerAnchorList)
        anchorList = anchorables
        this.headerAnchorList = headerAnchorList
        return
    }

    /**
     * Listeners come off before tabs are removed, added and selected, so none of these
     * programmatic changes reach onTabChosen; this view is added back as the last step.
     */
    private fun setupTabLayout(headerAnchorList: List<HeaderAnchorable>?) {
        if (AppUtils2.isNullOrEmptyCollection(headerAnchorList)) {
            tabLayout.visibility = GONE
            return;
        }
        tabLayout.visibility = VISIBLE
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        headerAnchorList!!.forEach {
            tabLayout.addTab(createTab(it))
        }
        // TabLayout selects the first tab added, so an out-of-range selectedTab, such as 5 with
        // three tabs, finds no tab and leaves tab 0 selected.
        tabLayout.getTabAt(selectedTab)?.select()
        tabLayout.addOnTabSelectedListener(this)
    }
}
