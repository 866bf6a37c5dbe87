/*
 * Shows one developer-options record as text taken from the "key_ga_config" extra: either a GA
 * entry as its basic part, a comma and newline, then its dimension part, or a log's raw text. The
 * options menu hides the selection icon and makes the share item send the GA view model's share
 * text through a chooser. It also wires every SearchView in the menu back to this activity. Each
 * query change or submit re-renders the stored text through CurlHighlighter, and an empty query or
 * closing the search shows it plain again.
 */
package com.lormevan.consumer.developer_options.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.developer_options.model.DevOptionsGAConfig
import com.lormevan.consumer.developer_options.model.DevOptionsLogsConfig
import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig
import unnamed.CurlHighlighter
import unnamed.IconFont
import unnamed.StringUtils4

class GADetailsActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {


    private var textView: TextView? = null
    /**
     * Set only in the GA branch of init, so for a log record shareGaDetails returns without
     * sending anything.
     */
    private var gaConfig: DevOptionsGAConfig? = null
    private var gaText = ""

    override fun onQueryTextSubmit(query: String?): Boolean {
        updateText(query)
        return true
    }

    override fun onClose(): Boolean {
        updateText("")
        return true
    }

    private fun init() {
        // Any record that is not a DevOptionsGAConfig is cast to DevOptionsLogsConfig below, so a
        // missing extra or another type makes that cast throw.
        val data = intent.getParcelableExtra<IDevOptionsItemConfig>("key_ga_config")
        setToolbarTitleColor(R.color.white)
        textView = findViewById(R.id.ga_text_view)
        if (data is DevOptionsGAConfig) {
            setToolbarTitleText("GA Details")
            gaConfig = intent.getParcelableExtra("key_ga_config")
            gaText = gaConfig?.gaBasic + ",\n" + gaConfig?.gaDimension
            textView?.text = gaText
        } else {
            setToolbarTitleText("LOG Details")
            gaText = (data as DevOptionsLogsConfig).log
            textView?.text = gaText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithToolbar(R.layout.activity_developer_options_ga_details, true)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dev_options_log_selected, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dev_options_logs_share_curl -> shareGaDetails()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.dev_options_logs_select_unselect_icon)?.isVisible = false
        menu?.findItem(R.id.dev_options_logs_share_curl)?.setIcon(IconFont.getIcon(getString(R.string.icon_refer_earn)))
        // Runs on every menu preparation and registers this activity as the query and close
        // listener of each SearchView action view.
        if (menu != null) {
            for (i in 0 until menu.size()) {
                (menu.getItem(i).actionView as? SearchView)?.let {
                    it.setOnQueryTextListener(this)
                    it.setOnCloseListener(this)
                }
            }
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        updateText(newText)
        return false
    }

    private fun updateText(query: String?) {
        // Highlighting always starts from the stored gaText, so a shorter or cleared query never
        // works on an already highlighted result.
        if (StringUtils4.isEmpty(query))
            textView?.text = gaText
        else
            textView?.text = CurlHighlighter.INSTANCE.highlight(gaText, query)
    }

    private fun shareGaDetails() {
        val config = gaConfig ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_TEXT, config.getVM().getShareText())
        startActivity(Intent.createChooser(intent, "Copy or Share"))
    }

    override fun getSource(): String? {
        return "Developer Options GA Details Activity"
    }
}
