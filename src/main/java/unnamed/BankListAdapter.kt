/*
 * Keeps a private list of Bank items that backs a RecyclerView. setBanks or setTopBanks replace
 * the list and call notifyDataSetChanged, and onBindViewHolder fills each row through
 * BankViewHolder.bindBank. A tap on a row looks up the bank at its bound position and hands it to
 * the listener registered by setOnBankClickListener.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Bank

/**
 * Shows banks (every bank, or only the ones flagged as top banks) and reports taps through OnBankClickListener.
 */
class BankListAdapter : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {

    /**
     * The only source for getItemCount and onBindViewHolder; only the two setters change it, and
     * both clear it first.
     */
    private val bankList = ArrayList<Bank>()
    private var listener: OnBankClickListener? = null

    /**
     * Does nothing when no listener is set; the view argument is not used.
     */
    private fun onItemClick(position: Int, view: View) {
        listener?.onBankSelected(bankList[position])
    }

    interface OnBankClickListener {
        fun onBankSelected(bank: Bank)
    }

    class BankViewHolder(val binding: BankItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBank(bank: Bank) {
            binding.bankNameView.text = bank.bankName
            // A resource id of 0 means there is no bundled logo for this bank code, so the logo is
            // loaded from imageName instead.
            val resId: Int = UrlUtils.getBankLogo(bank.bankCode)
            if (resId != 0) {
                binding.bankLogo.setImageResource(resId)
            } else {
                ImageLoader.with(binding.bankLogo.context).url(bank.imageName).imageView(binding.bankLogo).into()
            }
            val bankLogoSize = AppUtils2.dpToPx(26f)
            val strokeWidth = AppUtils2.dpToPx(1f)
            val strokeColor = ResourceUtils.getColor(binding.root.context, R.color.bank_border_color)
            // Every logo gets a transparent background with a 1dp border in bank_border_color,
            // built from the 26dp logo size, whichever way the logo itself was loaded.
            val drawable = DrawableUtils.createRoundedDrawable(Color.TRANSPARENT, bankLogoSize) as GradientDrawable
            drawable.setStroke(strokeWidth, strokeColor)

            binding.bankLogo.background = drawable
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        // Inflate using BankItemBinding
        val binding = BankItemBinding.inflate(LayoutInflater.from(parent.context))

        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bank = bankList[position]
        holder.bindBank(bank)
        holder.binding.root.setOnClickListener { view ->
            onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int {
        return bankList.size
    }

    /**
     * Null or empty input leaves the list empty and still refreshes the view. Otherwise only banks
     * with isTopBank are kept, in input order, so five banks with two flagged give two rows.
     */
    fun setTopBanks(bankOptions: List<Bank>?) {
        bankList.clear()

        if (CollectionUtils.isEmpty(bankOptions)) {
            notifyDataSetChanged()
            return
        }
        for (bankOption in bankOptions!!) {
            if (bankOption.isTopBank) {
                bankList.add(bankOption)
            }
        }
        notifyDataSetChanged()
    }

    /** Replaces the whole list with every bank given, top banks or not. */
    fun setBanks(banks: List<Bank>?) {
        bankList.clear()
        banks?.let { bankList.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnBankClickListener(listener: OnBankClickListener?) {
        this.listener = listener
    }

}
