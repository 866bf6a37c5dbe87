/*
 * Shows sort options in a bottom sheet and reports the chosen one. setSortOptions must be called
 * before onCreate runs, or only the heading appears. onCreate inflates the layout, takes the
 * listener from a RatingReviewDetailActivity host, then adds the heading and one row per option. A
 * tap goes through SortOptionSelectionListener, which forwards the option to listener and
 * dismisses.
 */
package unnamed


import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.ReviewSortOptionItemView
import com.lormevan.consumer.hotel_v2.view.rating_review_detail.RatingReviewDetailActivity

class SortOptionDialog(context: BaseActivity) : BottomSheetDialogWrapper(context) {

    private var sortOptions: List<SortOption>? = null
    private var optionsContainer: LinearLayout? = null
    var listener: SortOptionResultListener? = null
        private set

    /**
     * One lazily created listener is shared by every option row.
     */
    private val selectionListener: SortOptionItemListener by lazy {
        SortOptionSelectionListener(this@SortOptionDialog)
    }

    fun addHeading() {
        // Clearing first keeps the heading as the first child when views are rebuilt.
        optionsContainer?.removeAllViews()
        val headingView = LayoutInflater.from(context)
            .inflate(R.layout.heading_view, null)
        optionsContainer?.addView(headingView)
    }

    fun addOptionViews() {
        val options = sortOptions ?: return

        // Counts down so only the last row gets false; with 3 options the flags are true, true,
        // false.
        var index = options.size - 1

        options.forEach {
            val sortOptionView = ReviewSortOptionItemView(context, null, 0)
            sortOptionView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            sortOptionView.bindSortOption(it, index != 0)
            sortOptionView.setListener(selectionListener)
            optionsContainer?.addView(sortOptionView)
            index--
        }
    }

    fun setSortOptions(sortOptions: List<SortOption>) {
        this.sortOptions = sortOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.review_sort_option_dialog, null, false)
        optionsContainer = contentView.findViewById<LinearLayout>(R.id.sort_option_ll)
        setContentView(contentView)
        // Any other host leaves listener null, so a selection just dismisses the sheet.
        if (activity is RatingReviewDetailActivity) {
            listener = activity as RatingReviewDetailActivity
        }
        addHeading()
        addOptionViews()
    }
}
