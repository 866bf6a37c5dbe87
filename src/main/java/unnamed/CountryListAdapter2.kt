/*
 * Shows a selectable list of countries in a RecyclerView, each row with a name, a flag image and a
 * tick on the selected country, and narrows the list by a name search. submitCountries sets both
 * the full list and the shown list. The filter always reads the full list and replaces only the
 * shown list, so clearing the search brings every country back. A row click stores the chosen ISO
 * code, tells the listener, and rebinds all rows so that only the matching row keeps its tick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.Country
import com.lormevan.consumer.on_boarding.model.CountryVm
import java.util.Locale

/**
 * Adapter for country list based on CountryVm with filtering support
 */
class CountryListAdapter2 : RecyclerView.Adapter<CountryListAdapter2.CountryViewHolder>(), Filterable {

    /**
     * Rows currently shown; null until submitCountries is called, and getItemCount returns 0 while
     * it is null.
     */
    private var items: List<CountryVm>? = null
    /**
     * The unfiltered list that every search runs against.
     */
    private var allItems: List<CountryVm>? = null
    private var listener: CountrySelectionListener? = null

    /**
     * Starts from the code AppUtils2 returns and changes only on row clicks; bind compares each
     * row's code with it to colour the tick.
     */
    var selectedIsoCode: String? = AppUtils2.getSelectedCountryCode(true)
        private set

    interface CountrySelectionListener {
        fun onCountrySelected(countryObj: Country?)
    }

    fun setListener(listener: CountrySelectionListener) {
        this.listener = listener
    }

    fun submitCountries(newList: List<CountryVm>) {
        items = newList
        allItems = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The row is inflated without a parent, so its root gets no layout params from the
        // RecyclerView; onBindViewHolder sets them instead.
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context))
        return CountryViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Sets full width and wrap-content height on every bind, because the parentless inflate
        // left no usable params.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        items?.get(position)?.let { holder.bind(it, listener) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class CountryViewHolder(
        private val binding: ItemCountryBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(country: CountryVm, selectionListener: CountrySelectionListener?) {
            with(binding) {
                txtCountryName.text = country.countryName
                // Load country flag using ImageRequestBuilder
                ImageRequestBuilder.with(context)
                    .url(ApiQueryBuilder.countryFlagUrl(country.countryName))
                    .imageView(imgCountryFlag)
                    .into()
                
                // A recycled holder may still carry a green tick from an earlier row, so the else
                // branch resets it to transparent.
                if (country.countryIsoCode == selectedIsoCode) {
                    icoTick.setIconAndTextColor(ResourceUtils.getColor(R.color.btn_green_selector))
                } else {
                    icoTick.setIconAndTextColor(ResourceUtils.getColor(R.color.transparent))
                }
            }
            itemView.setOnClickListener { view: View -> 
                handleItemClick(view, selectionListener)
            }
        }

        private fun handleItemClick(
            it: View,
            selectionListener: CountrySelectionListener?,
        ) {
            // A holder that is no longer bound to a position ignores the click.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                binding.icoTick.setIconAndTextColor(ResourceUtils.getColor(R.color.btn_green_selector))
                // Reads the code from the clicked item's nested country, while bind compares
                // against the CountryVm's own countryIsoCode.
                selectedIsoCode = items?.get(adapterPosition)?.country?.countryIsoCode
                selectionListener?.onCountrySelected(items?.get(adapterPosition)?.country)
                // Rebinds every row so the tick on the previously selected country turns
                // transparent.
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val filteredList: MutableList<CountryVm> = ArrayList()

                // A null or empty query copies the full list; if no list was ever submitted, the
                // result is empty.
                if (constraint.isNullOrEmpty()) {
                    filteredList.addAll(allItems.orEmpty())
                } else {
                    // Matching is a case-insensitive substring test on the trimmed query: " In"
                    // becomes "in" and matches both "India" and "Finland".
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()
                    allItems?.let { list ->
                        for (country in list) {
                            if (country.countryName.lowercase(Locale.getDefault()).contains(filterPattern)) {
                                filteredList.add(country)
                            }
                        }
                    }
                }

                return FilterResults().apply {
                    values = filteredList
                }
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // While items is still null, the results are dropped; otherwise the shown list
                // becomes a copy of the filtered list.
                items?.toMutableList()
                    ?.apply {
                        clear()
                        @Suppress("UNCHECKED_CAST")
                        addAll(results?.values as List<CountryVm>)
                    }?.let { 
                        items = it.toList()
                    }

                notifyDataSetChanged()
            }
        }
    }
}
