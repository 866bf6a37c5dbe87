/*
 * Hosts a tabbed screen for picking a language and, when the arguments ask for it, a country.
 * newInstance stores that flag; onCreateView inflates the binding, and onViewCreated builds the
 * pager adapter, links the tabs to the pager, and installs custom tab views and the toolbar's back
 * and done handlers. Tab colours follow selection through setTabColor, and the done handler reads
 * the adapter's first results to save a country code and report the choice to the hosting
 * activity.
 */
package unnamed

import kotlin.Unit

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.ui.view.IconTextView
import com.lormevan.consumer.ui.view.OyoTextView

class LanguageSwitcherFragment : BaseFragment() {

    private val tracker = CountryLanguageTracker()
    private var binding: ToolbarPagerBindingBase? = null
    private var pagerAdapter: TabPagerAdapter? = null

    override fun getScreenName(): String = Companion.getTitle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater and container passed in are not used; the binding is inflated from the
        // context and kept for later view access.
        val inflaterLocal = LayoutInflater.from(context)
        val viewBinding = ToolbarPagerBindingBase.inflate(inflaterLocal).also { binding = it }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument yields false, so the screen defaults to the single language tab.
        val showCountry = BooleanUtils.isTrue(arguments?.getBoolean(Companion.SHOW_COUNTRY_DROPDOWN))

        // Tab order follows this list, so with the flag set the country tab is index 0 and the
        // language tab index 1.
        val adapter = TabPagerAdapter(
            childFragmentManager,
            if (showCountry) {
                listOf(CountrySelectionFragment(), LanguageSwitcherFragment2())
            } else {
                listOf(LanguageSwitcherFragment2())
            }
        ).also { pagerAdapter = it }

        binding?.let {
            it.viewPager.adapter = adapter
            // Tabs are created here from the adapter's pages, so the customisation loop below must
            // run after this call.
            it.tabLayout.setupWithViewPager(it.viewPager)

            if (showCountry) {
                it.toolbar.setTitle(ResourceUtils.getString(R.string.country_language))
            } else {
                it.toolbar.setTitle(ResourceUtils.getString(R.string.language))
            }

            it.toolbar.setToolbarClickListener(object : ToolbarClickListener {
                override fun onBack() {
                    onBackClick()
                }

                override fun onDone() {
                    onDoneClick()
                }
            })

            // The first child of the TabLayout is taken as the strip holding the tab views; if it
            // is a LinearLayout, a 4-pixel divider in the window background colour is drawn
            // between tabs.
            val viewGroup = it.tabLayout.getChildAt(0)
            if (viewGroup is LinearLayout) {
                viewGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val shape = GradientDrawable().apply {
                    setColor(ResourceUtils.getColor(R.color.bg_window))
                    setSize(4, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                viewGroup.dividerDrawable = shape
            }

            val tabCount: Int = it.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tabAt: TabLayout.Tab? = it.tabLayout.getTabAt(i)
                val tabView = CustomTabBinding.inflate(LayoutInflater.from(context))
                val localAdapter = pagerAdapter
                if (localAdapter != null) {
                    tabView.labelView.text = localAdapter.getPageTitle(i)
                    val localTabIcon = localAdapter.getTabIcon(i)
                    if (localTabIcon != null) {
                        tabView.iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils2.dpToPx(20f).toFloat())
                        tabView.iconView.setIconNames(ResourceUtils.getString(localTabIcon), null, null, null)
                    }
                }
                tabAt?.customView = tabView.root
                tabAt?.customView?.apply {
                    setPadding(0, 0, 0, 0)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }
                // Tab 0 is shown first, so it starts in the stronger colour and every other tab in
                // the dimmer one; tabListener updates them afterwards.
                if (i == 0) {
                    setTabColor(tabAt, ResourceUtils.getColor(R.color.black_with_opacity_87))
                } else {
                    setTabColor(tabAt, ResourceUtils.getColor(R.color.black_with_opacity_54))
                }
            }
            it.tabLayout.addOnTabSelectedListener(tabListener)
        }
        tracker.trackPageOpen()
    }

    /**
     * Both handlers are lambdas held in properties set up when the fragment is constructed, so
     * they exist before onViewCreated wires them to the toolbar.
     */
    private val onBackClick = {
        tracker.trackCloseClicked()
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
        Unit
    }

    /**
     * The first description is saved as the country code whenever it is non-blank, even when the
     * check below keeps the screen open. Only when findFirstFlag is not true and the activity
     * implements ItemSelectionListener are the title and description passed on and tracked, and
     * the screen popped.
     */
    private val onDoneClick = {
        pagerAdapter?.let { adapter ->
            postMessageIfNotBlank(adapter.findFirstDescription())
            if (!BooleanUtils.isTrue(adapter.findFirstFlag()) && activity is ItemSelectionListener) {
                val description = adapter.findFirstDescription()
                val title = adapter.findFirstTitle()
                (activity as? ItemSelectionListener)?.onDataSelected(title, description)
                tracker.trackDoneClicked(title, description)
                activity?.onBackPressed()
            }
        }
        Unit
    }

    override fun requiresLogin(): Boolean = true

    private fun postMessageIfNotBlank(description: String?) {
        if (!description.isNullOrBlank()) {
            // The preference write runs on the background executor, so it may finish after the
            // screen has closed.
            BackgroundExecutor.getInstance().execute {
                AppPreferences.setUserSelectedCountryIso(description)
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            //no-op
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabColor(tab, ResourceUtils.getColor(R.color.black_with_opacity_54))
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabColor(tab, ResourceUtils.getColor(R.color.black_with_opacity_87))
        }
    }

    /**
     * The custom view is looked up again by the tab's position; it must hold tab_title as an
     * OyoTextView and tab_icon as an IconTextView, or the casts throw. Tabs without a custom view
     * are left unchanged.
     */
    private fun setTabColor(tab: TabLayout.Tab?, color: Int) {
        tab?.let {
            val position: Int = it.position
            val customView: View? = binding?.tabLayout
                ?.getTabAt(position)
                ?.customView
            if (customView != null) {
                (customView.findViewById<View>(R.id.tab_title) as OyoTextView).setTextColor(color)
                (customView.findViewById<View>(R.id.tab_icon) as IconTextView).setIconColor(color)
            }
        }
    }

    companion object {

        private const val SHOW_COUNTRY_DROPDOWN = "showCountryDropDown"

        fun getTitle(): String = "Country/Language switcher"

        fun newInstance(showCountryDropDown: Boolean): LanguageSwitcherFragment {
            val bundle = Bundle().apply {
                putBoolean(SHOW_COUNTRY_DROPDOWN, showCountryDropDown)
            }
            return LanguageSwitcherFragment().apply {
                arguments = bundle
            }
        }
    }
}
