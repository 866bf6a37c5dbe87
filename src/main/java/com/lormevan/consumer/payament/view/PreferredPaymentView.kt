/*
 * A collapsible preferred-payment section that lists saved cards in a RecyclerView, where each row
 * offers a CVV field, pay now, delete, pay-later and card-info controls that forward to a
 * SavedCardPresenter. setPresenter must run before bind, because it creates the lateinit adapter
 * that bind fills. bind hides the section when there are no stored cards; otherwise it drops the
 * add-new-card entry and marks the first card selected. Selection is single: tapping a row clears
 * every card's flag, sets the tapped one and rebinds all rows, so only the selected card shows its
 * CVV and pay-now controls.
 */
package com.lormevan.consumer.payament.view

import unnamed.AppUtils2
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lormevan.consumer.R
import com.lormevan.consumer.payament.viewmodel.PreferredPaymentViewConfig
import com.lormevan.consumer.ui.view.OyoEditText

import unnamed.CollectionUtils
import unnamed.DisplayUtils
import unnamed.FontUtils
import unnamed.ImageLoader
import unnamed.ItemPreferredCardBinding
import unnamed.ResourceUtils
import unnamed.RoundedBackgroundFactory
import unnamed.SavedCardData
import unnamed.SavedCardHolderCallback
import unnamed.SavedCardPresenter
import unnamed.ViewPreferredPaymentBinding
import unnamed.ViewUtils

class PreferredPaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    val binding: ViewPreferredPaymentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_preferred_payment, this, true)
    var mPaymentPresenter: SavedCardPresenter? = null
    private lateinit var storedCardAdapter: StoredCardAdapter

    fun toggleExpand() {
        // Reads the container state before toggling, then rotates the arrow from 0 to 180 degrees
        // when opening and from 180 back to 0 when closing, over 300 ms.
        var start: Float
        var end: Float
        if (binding.ppvExpandCollapseContainer.isCollapsed()) {
            binding.ppvExpandCollapseContainer.expand()
            start = 0f
            end = 180f
        } else {
            binding.ppvExpandCollapseContainer.collapse()
            start = 180f
            end = 0f
        }
        ObjectAnimator.ofFloat(binding.ppvExpandArrow, View.ROTATION, start, end)
                .setDuration(300)
                .start()
    }

    init {
        binding.ppvHeaderText.setTypeface(FontUtils.headerTypeface)
        binding.ppvHeader.setOnClickListener {
            toggleExpand()
        }
    }

    /**
     * Binds preferred payment options data with UI components.
     */
    fun bind(preferredPaymentViewConfig: PreferredPaymentViewConfig) {
        // Both a null list and an empty list hide the whole section, and the adapter is not
        // touched.
        if (preferredPaymentViewConfig.storedCards.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        var mImageLoader = ImageLoader.with(context)
        mImageLoader.placeholder(R.drawable.payment_card);

        visibility = View.VISIBLE
        // Every stored card is shown; the add-new-card entry that the presenter may append is left
        // out.
        storedCardAdapter.storedCards = preferredPaymentViewConfig.storedCards!!.filterNot { it.isAddNewCard }
        // The first remaining card starts selected, so it binds in editing mode with the CVV field
        // and pay now visible.
        CollectionUtils.applyAt(storedCardAdapter.storedCards, 0) { it.selected = true }
        storedCardAdapter.notifyDataSetChanged()
        binding.ppvHeaderIcon.setImageResource(R.drawable.ic_pref_payment)
    }

    /**
     * Shows/hides divider at the bottom
     */
    fun setBottomDividerVisibility(boolean: Boolean) {
        binding.ppvBottomDivider?.visibility = if (boolean) View.VISIBLE else View.INVISIBLE
    }

    fun setPresenter(presenter: SavedCardPresenter?) {
        this.mPaymentPresenter = presenter
        // Each call builds a fresh adapter and attaches it; bind uses this lateinit adapter, so
        // calling bind first throws.
        storedCardAdapter = StoredCardAdapter(presenter)
        binding.ppvPreferredPaymentContainer.adapter = storedCardAdapter
    }

    class StoredCardAdapter(private val presenter: SavedCardPresenter?)
        : RecyclerView.Adapter<StoredCardViewHolder>(), StoredCardActionListener {
        var storedCards: List<SavedCardData>? = null

        override fun getItemCount(): Int {
            return storedCards?.size ?: 0
        }

        override fun onBindViewHolder(holder: StoredCardViewHolder, position: Int) {
            // storedCards is set by bind; before that getItemCount returns 0, so this is not
            // reached.
            holder.bind(storedCards!![position], presenter, this)
        }

        /**
         * Clears every card, then applies isSelected to the first card with a matching cardId; a
         * false value, sent when the selected row is tapped again, leaves no card selected.
         */
        override fun onPreferredChanged(cardId: String?, isSelected: Boolean) {
            storedCards?.forEach { it.selected = false }
            storedCards?.find { it.cardId == cardId }?.let { it.selected = isSelected }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoredCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preferred_card, parent, false)
            return StoredCardViewHolder(view)
        }
    }

    interface StoredCardActionListener {
        fun onPreferredChanged(cardId: String?, isSelected: Boolean)
    }

    /**
     * Implements SavedCardHolderCallback so the presenter can ask the row to focus its CVV field.
     */
    class StoredCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SavedCardHolderCallback {
        private val binding = DataBindingUtil.bind<ItemPreferredCardBinding>(itemView)
        private var storedCard: SavedCardData? = null
        private var listener: StoredCardActionListener? = null

        init {
            // Gives the CVV box a transparent background with 4 dp rounded corners and a 1 dp
            // stroke coloured black_with_opacity_30.
            binding?.ipcCvv?.clearFocus()
            val cornerRadius = AppUtils2.dpToPx(4F)
            val strokeWidth = AppUtils2.dpToPx(1F)
            val strokeColor = ResourceUtils.getColor(R.color.black_with_opacity_30)
            val gradient = RoundedBackgroundFactory.getRoundedDrawable(Color.TRANSPARENT, cornerRadius) as GradientDrawable
            gradient.setStroke(strokeWidth, strokeColor)
            binding?.ipcCvv?.background = gradient
            // storedCard is still null here, so pay now starts disabled.
            updatePayNowEnabled(null)
            binding?.root?.setOnClickListener {
                // Sends the negated selection, so tapping the selected card deselects it and
                // tapping another selects that one.
                listener?.onPreferredChanged(storedCard?.cardId, !storedCard?.selected!!)
            }
            // Set on delete until bind replaces it with the presenter's deleteCard call.
            binding?.ipcDelete?.setOnClickListener(NoOpClickListener)
        }

        override fun requestCvvFocus() {
            // Focus is requested 200 ms later by FocusCvvRunnable, which also toggles the
            // keyboard.
            binding?.ipcCvv?.postDelayed(FocusCvvRunnable(binding?.ipcCvv, this), 200)
        }

        fun bind(storedCardVm: SavedCardData, presenter: SavedCardPresenter?, listener: StoredCardActionListener?) {
            storedCard = storedCardVm
            this.listener = listener

            binding?.ipcCardNumber?.text = storedCardVm.cardNumber
            ImageLoader.with(itemView.context).run {
                url(storedCardVm.cardIconUrl)
                into(binding?.ipcCardIcon)
                placeholder(R.drawable.payment_card)
                crossFade(true)
                execute()
            }

            binding?.ipcPayNow?.text = storedCardVm.payNowText
            // Each bind replaces any earlier LengthFilter on the CVV field with one for this
            // card's cvvMaxLength, keeping the other filters.
            binding?.ipcCvv?.filters = AppUtils2.appendIfAbsent(binding?.ipcCvv?.filters?.filterNot { it is InputFilter.LengthFilter }?.toTypedArray(), InputFilter.LengthFilter(storedCardVm.cvvMaxLength))
            binding?.ipcPayNow?.setOnClickListener(PayNowClickListener(binding!!, this, storedCardVm, presenter))
            // adapterPosition is read at click time, so the row's current position is used even
            // after items shift.
            binding?.ipcDelete?.setOnClickListener { presenter?.deleteCard(adapterPosition) }
            // Each bind adds another watcher; every attached watcher recomputes pay-now state from
            // the card currently held in storedCard.
            binding?.ipcCvv?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    updatePayNowEnabled(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            binding?.ipcPayLater?.setData(storedCardVm.payLaterInfo)
            binding?.ipcCardInfo?.setData(storedCardVm.cardInfo)
            binding?.ipcCardInfo?.setOnClickListener { presenter?.onCardInfoClicked(storedCardVm.cardInfo) }
            setEditing(storedCardVm.selected)
        }

        /**
         * Pay now is enabled only when the typed length equals an allowed CVV length; for example,
         * with cvvLengths [3, 4], 3 or 4 characters enable it and 2 do not, and a null or empty
         * list keeps it disabled.
         */
        fun updatePayNowEnabled(s: String?) {
            var enablePayNow = false
            val sLength = s?.length ?: 0
            if (!AppUtils2.isNullOrEmptyCollection(storedCard?.cvvLengths)) {
                storedCard!!.cvvLengths.forEach {
                    if (sLength == it) {
                        enablePayNow = true
                        return@forEach
                    }
                }
            }
            binding?.ipcPayNow?.isEnabled = enablePayNow
        }

        /**
         * Selected card: CVV and pay now are shown and enabled, delete is hidden, card info
         * appears only when pay later is chosen, and the number is darker. Unselected card: the
         * reverse, with pay later and card info hidden and the number dimmed.
         */
        fun setEditing(isEditing: Boolean) {
            if (binding == null) return
            with(binding) {
                if (isEditing) {
                    ipcCvv?.visibility = View.VISIBLE
                    ipcPayNow?.visibility = View.VISIBLE
                    ipcCvv?.isEnabled = true
                    ipcDelete?.visibility = View.GONE
                    if (ipcPayLater?.isPayLaterSelected()!!) {
                        ipcCardInfo.show()
                    }
                    ipcCardNumber?.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87))
                } else {
                    ipcCvv?.visibility = View.GONE
                    ipcPayNow?.visibility = View.GONE
                    ipcCvv?.isEnabled = false
                    ipcDelete?.visibility = View.VISIBLE
                    ViewUtils.hide(ipcPayLater)
                    ViewUtils.hide(ipcCardInfo)
                    ipcCardNumber?.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_40))
                }
            }
        }

        class FocusCvvRunnable(private val editText: OyoEditText?,
                               private val holder: StoredCardViewHolder) : Runnable {
            override fun run() {
                with(editText) {
                    this?.requestFocus()
                    // The keyboard is toggled only when the CVV field exists.
                    if (this != null) AppUtils2.toggleKeyboard(holder.itemView.context)
                }
            }
        }

        class PayNowClickListener(
                private val binding: ItemPreferredCardBinding,
                private val holder: StoredCardViewHolder,
                card: SavedCardData,
                private val presenter: SavedCardPresenter?) : View.OnClickListener {

            override fun onClick(view: View?) {
                // The trimmed CVV, the pay-later info and the holder's current position go to the
                // presenter. The field is then cleared even when no presenter is set, and through
                // the watcher this disables pay now again.
                val cvv = binding.ipcCvv.text.toString().trim()
                presenter?.run {
                    payWithCard(holder.adapterPosition, cvv.toString(),
                            binding.ipcPayLater.payLaterPaymentInfo, holder)
                }
                binding.ipcCvv.text?.clear()
            }
        }

        object NoOpClickListener : View.OnClickListener {
            override fun onClick(v: View?) {}
        }
    }

}
