/*
 * RecyclerView adapter that shows locale configs, each drawn by a LocaleListItemView bound with
 * its item and the selected locale. The first non-null list is installed with a full refresh.
 * Later lists are diffed against the current one, and only the inserted, removed or changed
 * positions are notified. Selection taps go to the external listener when one is set; otherwise
 * the adapter records the language itself and redraws every row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.changelanguage.model.LocaleItemConfig;
import com.lormevan.consumer.changelanguage.view.LocaleListItemView;

import java.util.List;

public class LocaleListAdapter extends RecyclerView.Adapter<LocaleListAdapter.ViewHolder> {

    public List<LocaleItemConfig> locales;
    /**
     * Starts from the device's current locale, so a row can show as selected before any tap.
     */
    public String selectedLocale = DeviceInfo.getCurrentLocale();
    public final CacheHelper diffCalculator = new CacheHelper();
    public LocaleListItemView.LocaleSelectListener listener;

    public LocaleListAdapter(LocaleListItemView.LocaleSelectListener listener) {
        this.listener = listener;
    }

    public String getSelectedLocale() {
        return selectedLocale;
    }

    public final void applyDiff(List<LocaleItemConfig> newData) {
        // The diff runs against the current list and is then given to dispatchUpdates with that
        // list before RecyclerView hears of any position change.
        ConfigDiffResult<LocaleItemConfig> diff = diffCalculator.calculateDiff(locales, newData);
        diffCalculator.dispatchUpdates(locales, diff);

        // Entry types: 1 inserted, 2 removed, 3 changed
        for (DiffEntry entry : diff.getEntries()) {
            switch (entry.getType()) {
                case 1:
                    notifyItemInserted(entry.getPosition());
                    break;

                case 2:
                    notifyItemRemoved(entry.getPosition());
                    break;

                case 3:
                    notifyItemChanged(entry.getPosition());
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.localeView.bind(locales.get(position), selectedLocale);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocaleListItemView localeView = new LocaleListItemView(parent.getContext());
        return new ViewHolder(localeView);
    }

    /**
     * While locales is null, including after a call with null, each call installs the list and
     * refreshes everything; only once a list is present do later calls go through the diff.
     */
    public void setLocales(List<LocaleItemConfig> newData) {
        if (null == locales) {
            locales = newData;
            notifyDataSetChanged();
        } else {
            applyDiff(newData);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter is safe to attach before setLocales.
        return locales == null ? 0 : locales.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LocaleListItemView localeView;

        public ViewHolder(View itemView) {
            super(itemView);

            localeView = (LocaleListItemView) itemView;
            localeView.setListener(this::onLocaleSelected);
        }

        /**
         * With a listener set, the adapter's own selectedLocale is left untouched, and rows keep
         * their old highlight until new data arrives.
         */
        private void onLocaleSelected(String lang, String country) {
            if (null != listener) {
                listener.onLocaleSelected(lang, country);
            } else {
                selectedLocale = lang;
                notifyDataSetChanged();
            }
        }
    }
}
