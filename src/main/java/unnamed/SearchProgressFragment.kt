/*
 * Shows a search-progress screen with a title, a subtitle and a row of tag labels built from a
 * SearchProgressConfig. newInstance stores the config in the arguments under "progress_config";
 * onCreateView inflates the layout, assigns the view fields from the binding, then reads that
 * config back and binds it. bindData and renderTags can also be called later to rebind, but they
 * only touch views that onCreateView has already assigned.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.search.results.info.SearchProgressConfig
import com.lormevan.consumer.ui.view.FlowLayout
import com.lormevan.consumer.ui.view.OyoTextView

class SearchProgressFragment : BaseFragment() {

    /**
     * Like the two view fields below, this stays null until onCreateView assigns it, and bindData
     * skips null views silently.
     */
    var titleView: TextView? = null

    var subtitleView: TextView? = null

    var tagContainer: FlowLayout? = null

    lateinit var binding: ProgressTagsBinding

    companion object {
        val TAG: String = SearchProgressFragment::class.java.simpleName

        /**
         * The key used here must match the one readArguments reads back.
         */
        fun newInstance(progressConfig: SearchProgressConfig) =
                SearchProgressFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("progress_config", progressConfig)
                    }
                }
    }

    private fun readArguments() {
        // Missing arguments or a missing config return early and leave the inflated layout
        // untouched.
        val searchProgressConfig: SearchProgressConfig = (arguments ?: return).getParcelable("progress_config") ?: return
        bindData(searchProgressConfig)
    }

    fun bindData(progressConfig: SearchProgressConfig) {
        Logger2.log("setData $TAG")
        titleView?.text = progressConfig.searchParamsText
        subtitleView?.text = StringUtils.toDisplayText(progressConfig.searchText)
        renderTags(progressConfig.tagList)
    }

    fun renderTags(tags: List<String>?) {
        // A null or empty list hides the whole container instead of showing an empty row.
        if (AppUtils.isNullOrEmptyCollection(tags)) {
            tagContainer?.visibility = View.GONE
            return
        } else {
            tagContainer?.visibility = View.VISIBLE
        }
        val inflater = LayoutInflater.from(baseActivity)
        tagContainer?.run {
            removeAllViews()
            // Reuse an existing tag view at this position, otherwise inflate and add a new one
            tags?.forEachIndexed { index, s ->
                val tag: OyoTextView = if (index < childCount) {
                    getChildAt(index) as OyoTextView
                } else {
                    (inflater.inflate(R.layout.guide_search_loading_tag,
                            this, false) as OyoTextView).also { addView(it) }
                }
                tag.text = s
            }
            val cSize = childCount
            val newSize = BooleanUtils.toInt(tags?.size)
            if (cSize > newSize) {
                removeViews(newSize, cSize - newSize)
            }
            // Starts the container 50 dp below its resting place and slides it up to 0 over 300 ms
            // each time tags are rendered.
            translationY = AppUtils.dpToPx(50f).toFloat()
            animate()?.translationY(0f)?.setDuration(300)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_progress, container, false)
        tagContainer = binding.tagsLayout
        titleView = binding.descriptionText
        subtitleView = binding.titleText
        // Must follow the field assignments above, otherwise bindData would find null views and
        // set nothing.
        readArguments()
        Logger2.log("onCreateView $TAG")
        return binding.root
    }

    override fun requiresLogin(): Boolean = false

    override fun getScreenName(): String = "Search Progress Fragment"

}
