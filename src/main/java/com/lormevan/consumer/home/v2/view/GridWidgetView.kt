/*
 * Shows a titled, horizontally scrolling grid of deals, with a See all button once the raw list
 * has more than three entries. init creates the item listener before the adapter that receives it,
 * and bind then pushes the row count and list into that adapter. A tap arrives as a column and a
 * row and is turned into an index into the raw list. It then goes to the Callback for native links
 * or to the navigator for anything else, and afterwards the plugin is told which index was tapped.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.DealWidgetContentVm
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import java.util.Locale
import unnamed.ActionHandler2
import unnamed.BindableView
import unnamed.GridWidgetAdapter
import unnamed.GridWidgetBinding
import unnamed.GridWidgetPlugin
import unnamed.ResourceUtils
import unnamed.setVisible
import unnamed.submitListSafely
import unnamed.toIntOrZero

class GridWidgetView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr),
    BindableView<GridWidgetConfig> {

    interface Callback {
        fun onActionRequested(url: String?, source: String?)
    }

    // Set in bind and read lazily when a tap arrives, so taps always use the most recently bound
    // config.
    private lateinit var config: GridWidgetConfig
    private lateinit var adapter: GridWidgetAdapter
    private var plugin: GridWidgetPlugin? = null
    // Must be assigned before initRecyclerView passes it to the adapter; swapping the two init
    // calls would read it uninitialized.
    lateinit var gridItemClickListener: GridWidgetAdapter.ItemListener
    var callback: Callback? = null
    private val binding: GridWidgetBinding =
        GridWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var navigator: ActionHandler2? = null

    companion object {
        /**
         * Compared with the raw list size rather than a row count, so the button appears only for
         * 4 or more entries.
         */
        private const val MAX_ROWS = 3
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ResourceUtils.getDimension(R.dimen.padding_dp_16).toInt().let { padding ->
            setPadding(padding, padding, padding, padding)
        }
        createItemClickListener()
        initRecyclerView()
        if (context is BaseActivity)
            this.navigator = ActionHandler2(context as BaseActivity)
    }


    // Row-major by rowCount: with rowCount 3, column 2 and row 1 give 2 + 1 × 3 = 5. A missing
    // rowCount turns into 0, so every row maps to the column index alone.
    private fun computeIndex(column: Int, row: Int): Int {
        return column + row * config.data?.rowCount.toIntOrZero()
    }


    private fun handleDealClick(deal: DealWidgetContentVm?) {
        val deal = deal ?: return

        val actionUrl = deal.actionUrl
        // A missing actionLink counts as web, and the check ignores case, so NATIVE is lowercased
        // to native and matches.
        var source = if (deal.actionLink != null) deal.actionLink else "web"
        source = source?.lowercase(Locale.getDefault())

        if ("native" == source) {
            // Native links go to the host callback with a source made from type and id; for
            // example, type grid and id 7 give grid_7. If no callback is set, nothing happens.
            callback?.onActionRequested(
                actionUrl, "${config.type}_${config.id}"
            )
        } else {
            // Every other link value, including unknown ones, opens through the navigator with a
            // fixed source tag.
            navigator?.openUrl(actionUrl, "leisure_store_widget")
        }
    }

    private fun showSeeAllButton(config: GridWidgetConfig) {
        // Hidden first, so a rebind with a short list clears a button left over from an earlier
        // bind.
        binding.seeAllButton.setVisible(false)
        val rawList = config.data?.rawGridList ?: return
        if (rawList.size <= MAX_ROWS) return
        binding.seeAllButton.apply {
            this.setVisible(true)
            text = config.data?.seeAllCTA?.title
            setOnClickListener { onSeeAllClick(config) }
        }
    }

    private fun onSeeAllClick(widgetConfig: GridWidgetConfig) {
        navigator?.let { navigator ->
            navigator.openUrl(widgetConfig.data?.seeAllCTA?.actionUrl)
        }
    }

    private fun createItemClickListener() {
        gridItemClickListener = object : GridWidgetAdapter.ItemListener {
            override fun onItemClick(column: Int, row: Int) {
                val i = computeIndex(column, row)
                with(config.data?.rawGridList) {
                    // A null list or an out-of-range index drops the tap silently; the plugin is
                    // told only after the deal has been handled.
                    if (this != null && i in indices) {
                        handleDealClick(this[i])
                        plugin?.onItemClicked(i)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        adapter = GridWidgetAdapter(gridItemClickListener)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            adapter = this@GridWidgetView.adapter
        }
    }


    override fun bind(config: GridWidgetConfig?) {
        // Hides the whole view for a null config or a plugin of another type, leaving the old
        // config in place.
        if (config == null || config.widgetPlugin is GridWidgetPlugin == false) {
            this.setVisible(false)
            return
        }
        setVisible(true)
        plugin = config.widgetPlugin as GridWidgetPlugin?
        binding.titleView.text = config.title.orEmpty()
        this.config = config
        // A missing rowCount passes 0 to the adapter.
        adapter.setRowCount(config.data?.rowCount.toIntOrZero())
        adapter.submitListSafely(config?.gridList)
        showSeeAllButton(config)
        plugin?.onBound()
            ?: run {
                this.setVisible(false)
            }
    }

    // The payload is ignored, so every update is a full rebind.
    override fun bindWithPayload(config: GridWidgetConfig?, payload: Any?) {
        bind(config)
    }
}
