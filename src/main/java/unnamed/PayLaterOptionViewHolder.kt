/*
 * Holds one pay-later option row inflated into a parent group and shows its title and description.
 * It keeps its radio button in step with a shared active-position LiveData. Clicks on the title,
 * subtitle or radio button report this row's bound position to the selection listener, and the
 * observer then checks only the row whose position equals the emitted value. bind must run before
 * any click, since the position starts at -1.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo
import com.lormevan.consumer.payament.v2.view.PayLaterOptionContainerView

internal class PayLaterOptionViewHolder(
    private val parentViewGroup: ViewGroup,
    private val selectionListener: PayLaterOptionContainerView.OptionSelectionListener,
    activePositionLiveData: LiveData<Int?>
) : View.OnClickListener, LifecycleOwner {
    /**
     * With attachToRoot set to true, the row is added to parentViewGroup the first time binding is
     * read, which happens in init.
     */
    private val binding by lazy {
        PaylaterOptionItemViewBinding.inflate(
            LayoutInflater.from(parentViewGroup.context),
            parentViewGroup, true
        )
    }

    /**
     * The lifecycle comes from the hosting activity, so the observer lives as long as it does. The
     * parent's context must be a FragmentActivity.
     */
    override fun getLifecycle(): Lifecycle {
        return (parentViewGroup.context as FragmentActivity).lifecycle
    }

    private var activePosition = -1

    init {
        binding.paylaterInfoContainer.isEnabled = false
        binding.paylaterOptionTitle.typeface = FontManager.semiBoldTypeface
        activePositionLiveData.observe(this, Observer {
            // A null emission unchecks every row; a value of 2 checks only the row bound at
            // position 2.
            binding.paylaterRadioButton.isChecked = it != null && activePosition == it
            binding.paylaterInfoContainer.isEnabled = it != null && activePosition == it
        })
    }

    fun bind(option: PayLaterOptionInfo, position: Int) {
        activePosition = position
        binding.apply {
            paylaterOptionTitle.text = option.title
            paylaterOptionSubtitle.text = option.description
            paylaterOptionTitle.setOnClickListener(this@PayLaterOptionViewHolder)
            paylaterOptionSubtitle.setOnClickListener(this@PayLaterOptionViewHolder)
            paylaterRadioButton.setOnClickListener(this@PayLaterOptionViewHolder)
        }
    }

    override fun onClick(v: View?) {
        onOptionSelected()
    }

    fun onOptionSelected() {
        // The container is enabled at once rather than waiting for the observer to echo the new
        // selection.
        binding.paylaterInfoContainer.isEnabled = true
        selectionListener.onOptionSelected(activePosition)
    }
}
