/*
 * Shows a developer-options list of logged entries in a RecyclerView, with search filtering,
 * multi-selection and a contextual action mode. The "activeTabType" fragment argument picks one of
 * three presenters. The presenter pushes lists back through onHotelsChanged and handles clear,
 * share and select-all requests. A selection tracker built over the list starts the action mode on
 * the first selection and finishes it when the selection empties. It keeps the selected count in
 * the action mode title and survives recreation through the saved-instance bundle.
 */
package unnamed

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormevan.consumer.R
import com.lormevan.consumer.developer_options.presenter.DevOptionsCurlsPresenter
import com.lormevan.consumer.developer_options.presenter.DevOptionsGAPresenter
import com.lormevan.consumer.developer_options.presenter.DevOptionsLogsListPresenter
import com.lormevan.consumer.developer_options.presenter.DevOptionsLogsPresenter

class DevOptionsLogsListFragment : BaseFragment(), HotelsListener,
    ActionMode.Callback, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    lateinit var presenter: DevOptionsLogsListPresenter
    lateinit var tracker: SelectionTracker<Long>
    lateinit var listAdapter: DevOptionLogsAdapter
    lateinit var navigator: DevOptionsNavigator
    lateinit var interactor: DevOptionsInteractor

    private var actionMode: ActionMode? = null

    lateinit var listView: RecyclerView
        private set

    lateinit var emptyView: View
        private set

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?,
                              bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_developer_options_logs, viewGroup, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The navigator and interactor must exist before initViews, because createPresenter passes
        // them to whichever presenter it builds.
        navigator = DevOptionsNavigator(baseActivity)
        interactor = DevOptionsInteractor()
        setHasOptionsMenu(true)
        initViews()
        // Starts only after initViews, so the adapter and empty view are ready when the presenter
        // delivers its first list.
        presenter.start()
        if (bundle != null) {
            // The tracker is created in initViews, so restoring the saved selection has to come
            // after it.
            tracker.onRestoreInstanceState(bundle)
        }
    }

    private fun initViews() {
        // Must come first: the adapter built below takes the presenter's item click listener.
        createPresenter()
        emptyView = findViewSafe(R.id.developer_options_empty_view)
        listView = findViewSafe(R.id.developer_options_logs_list_view)
        listAdapter = DevOptionLogsAdapter(requireContext(), presenter.getItemClickListener())
        val layoutManager = LinearLayoutManager(context)
        listView.layoutManager = layoutManager
        listView.adapter = listAdapter
        val controller = SelectionController(listView)
        tracker = controller.getSelection()
        val trackerObserver = object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                onItemToggled(key, selected)
            }

            fun onItemToggled(key: Long, selected: Boolean) {
                // Selection keys are Long but the presenter takes an Int position, so large keys
                // are truncated. A key is a row of the searched list; the presenter counts the
                // whole list, as a tapped row's position does.
                presenter.onItemSelectionChanged(listAdapter.positionInAllItems(key.toInt()), selected)
            }

            override fun onSelectionChanged() {
                if (!tracker.hasSelection()) {
                    // Finishing the mode ends up in onDestroyActionMode, which clears the
                    // selection and resets actionMode to null.
                    actionMode?.finish()
                } else if (actionMode == null) {
                    // Only the first selected item starts an action mode. Later changes just
                    // update its title, for example to a count of 3 after a third row is picked.
                    actionMode = activity!!.startActionMode(this@DevOptionsLogsListFragment)
                }
                actionMode?.title =
                    getString(R.string.count_selected, tracker.selection.size())
            }
        }
        controller.addObserver(trackerObserver)
        // Lets the presenter work through the selection controller, such as when it handles the
        // select/unselect action.
        presenter.setCountListener(controller)
        listAdapter.setSelectionTracker(tracker)
    }

    private fun createPresenter() {
        // Without arguments, or with a tab type other than 0, 1 or 2, presenter stays unassigned.
        // Its first use in initViews then throws UninitializedPropertyAccessException.
        val args = arguments ?: return
        val tabType = args.getInt("activeTabType", -1)
        when (tabType) {
            0 -> {
                presenter = DevOptionsCurlsPresenter(this,
                    navigator, interactor)
            }
            1 -> {
                presenter = DevOptionsLogsPresenter(this, navigator, interactor)
            }
            2 -> {
                presenter = DevOptionsGAPresenter(this, navigator, interactor)
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query is filtered as an empty string. Returning false lets the SearchView also
        // run its default submit action.
        listAdapter.filter.filter(query ?: "")
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        listAdapter.filter.filter(newText ?: "")
        // Returning true marks the text change as fully handled by this filtering.
        return true
    }

    override fun onClose(): Boolean {
        // Filters with an empty query when search closes. Returning false keeps the SearchView's
        // default clearing and collapsing.
        listAdapter.filter.filter("")
        return false
    }

    override fun onHotelsChanged(fullList: List<DevOptionsItemVM>?) {
        // A null or empty list shows the empty view, and the adapter still receives the list, null
        // included.
        emptyView.visibility = if (fullList.isNullOrEmpty()) View.VISIBLE else View.GONE
        listAdapter.setItems(fullList)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dev_options_logs_select_unselect_icon -> {
                presenter.onCountRequested()
                return true
            }
            R.id.dev_options_logs_share_curl -> {
                presenter.onShareClicked()
                return true
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Clearing here keeps the list from showing selected rows with no action mode. Resetting
        // actionMode lets the next selection start a new one.
        tracker.clearSelection()
        this.actionMode = null
    }

    override fun getScreenName(): String {
        return "Developer Options Logs List Fragment"
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater
            .inflate(R.menu.menu_dev_options_log_selected, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The search entry is hidden while the contextual action mode is shown.
        menu.findItem(R.id.dev_options_logs_search_view).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dev_options_logs_clear_icon) {
            presenter.onClearClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dev_options_logs_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchIcon = menu.findItem(R.id.dev_options_logs_search_view)
        val iconHelper = IconHelper
        searchIcon.setIcon(iconHelper.getIconDrawable(getString(R.string.icon_search)))
        // A safe cast: if the action view is not this SearchView type, the search listeners are
        // never attached.
        val searchView = searchIcon.actionView as? SearchView
        searchView?.apply {
            setOnQueryTextListener(this@DevOptionsLogsListFragment)
            setOnCloseListener(this@DevOptionsLogsListFragment)
        }
        val clearIcon = menu.findItem(R.id.dev_options_logs_clear_icon)
        clearIcon.setIcon(iconHelper.getIconDrawable(getString(R.string.icon_delete)))
    }

    override fun requiresLogin(): Boolean {
        return false
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Saves the selection into the bundle that onActivityCreated later hands back to the
        // tracker.
        tracker.onSaveInstanceState(savedInstanceState)
    }
}
