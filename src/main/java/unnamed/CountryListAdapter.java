/*
 * Country picker adapter with one header row followed by one row per entry in countries. Row 0 is
 * a HighlightCountrySelectionView showing countryList and the selected code. Rows 1 to n show
 * countries[position - 1]. As a SectionIndexer it builds first-letter sections in getSections,
 * which also fills sectionPositions for getPositionForSection. Row taps reach the listener only
 * for entries with a non-empty country code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.on_boarding.model.CountryVm;
import com.lormevan.consumer.on_boarding.view.HighlightCountrySelectionView;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    /**
     * Selected country code shown in the header; null when no country or no code was given.
     */
    public String countryCode;
    /**
     * Countries shown inside the header view, separate from the row list.
     */
    public List<CountryVm> countryList;
    /**
     * Backing list for rows 1 and up; row position minus one indexes into it.
     */
    public List<CountryVm> countries;
    public boolean isRtl;
    public CountrySelectionListener listener;
    /**
     * Adapter position of the first row in each section, built in step with the section labels by
     * getSections.
     */
    public ArrayList<Integer> sectionPositions;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HighlightCountrySelectionView selectionView;

        public HeaderViewHolder(View view) {
            super(view);
            this.selectionView = (HighlightCountrySelectionView) view;
        }

        public void bind(List<CountryVm> countryList, String selectedCountryCode) {
            this.selectionView.showCountries(countryList, selectedCountryCode);
            this.selectionView.setCountrySelectionListener(CountryListAdapter.this.listener);
        }
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OyoTextView nameView;

        public CountryViewHolder(View view) {
            super(view);
            this.nameView = (OyoTextView) view.findViewById(R.id.tv_highlightcountryselection_name);
            view.setOnClickListener(this);
        }

        public void bind(CountryVm countryVm) {
            String rtlText;
            String countryName;
            // Chooses the right-to-left or left-to-right label according to the direction read
            // once in the adapter's constructor.
            if (isRtl) {
                rtlText = countryVm.getRtlText();
            } else {
                rtlText = countryVm.getLtrText();
            }
            // Entries without a code show their plain country name instead of the directional
            // label.
            if (countryVm.getCountryCode() == null) {
                countryName = countryVm.getCountryName();
            } else {
                countryName = rtlText;
            }
            this.nameView.setText(countryName);
            OyoTextView nameView = this.nameView;
            // Entries without a country code are shown in bold.
            nameView.setTypeface(nameView.getTypeface(), countryVm.getCountryCode() == null ? 1 : 0);
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, seen while the row is being removed or rebound.
            // Otherwise the header offset is subtracted, so tapping row 3 reads countries.get(2).
            if (adapterPosition != -1) {
                adapterPosition--;
                if (!StringUtils4.isNullOrEmpty(countries.get(adapterPosition).getCountryCode())) {
                    listener.onCountrySelected(countries.get(adapterPosition).getCountry());
                }
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Valid only after getSections has run, since that call creates and fills
        // sectionPositions.
        return this.sectionPositions.get(section).intValue();
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Walks positions 0 to size inclusive because the header takes one extra slot. For example,
     * the names Albania, Algeria and Brazil give the sections #, A and B at positions 0, 1 and 3.
     * Each country name must have at least one character. A letter seen before is never added
     * again, even if it appears out of order.
     */
    @Override
    public Object[] getSections() {
        String initial;
        List sections = new ArrayList();
        // Rebuilt on every call so the positions always match the labels returned from this call.
        this.sectionPositions = new ArrayList<>();
        int size = this.countries.size();
        for (int i = 0; i <= size; i++) {
            // The header row at position 0 always falls under the "#" section.
            if (i == 0) {
                initial = "#";
            } else {
                initial = String.valueOf(this.countries.get(i - 1).getCountryName().substring(0, 1)).toUpperCase();
            }
            if (!sections.contains(initial)) {
                sections.add(initial);
                this.sectionPositions.add(Integer.valueOf(i));
            }
        }
        return sections.toArray(new String[0]);
    }

    public void setListener(CountrySelectionListener countrySelectionListener) {
        this.listener = countrySelectionListener;
    }

    public void setSelectedCountry(Country country) {
        String code;
        if (country != null && country.getCountryCode() != null) {
            code = country.getCountryCode();
        } else {
            code = null;
        }
        this.countryCode = code;
        // The selection is displayed only in the header, so only row 0 is rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return this.countries.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        // Type 1 rows are offset by one to skip the header; any other type is left unbound.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                ((CountryViewHolder) viewHolder).bind(this.countries.get(position - 1));
                return;
            }
            return;
        }
        ((HeaderViewHolder) viewHolder).bind(this.countryList, this.countryCode);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a header view built in code; type 1 rows are inflated from the item layout
        // without attaching to the parent.
        if (viewType != 0) {
            if (viewType != 1) {
                return null;
            }
            return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_selection, parent, false));
        }
        return new HeaderViewHolder(new HighlightCountrySelectionView(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        return position == 0 ? 0 : 1;
    }

    public CountryListAdapter(List<CountryVm> countries, List<CountryVm> countryList) {
        this.countries = countries;
        this.countryList = countryList;
        // Layout direction is read once here, so rows keep it until the adapter is recreated.
        this.isRtl = new AnimationHelper().isRtl();
    }
}
