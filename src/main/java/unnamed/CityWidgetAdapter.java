/*
 * Shows a list of city widgets in a RecyclerView, one holder per CityWidgetConfig. Each config's
 * type number becomes the view type, and getTypeWidget turns that number into a CityWidget that
 * wraps one of three binders. Until setItems is called, the list holds one type-3 entry built from
 * empty strings. The listener is handed to each binder when its holder is created, so setListener
 * has to be called before holders are made.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class CityWidgetAdapter extends RecyclerView.Adapter<CityWidget> {

    public final Context context;
    public List<CityWidgetConfig> items = new ArrayList<>();
    public CityWidgetListener listener;

    public CityWidgetAdapter(Context context) {
        this.context = context;
        // Type 3 places this entry on the CityWidgetHolder binder, so the list is not empty before
        // setItems runs, and setItems removes it.
        CityWidgetConfig headerAtypeIsland = new CityWidgetConfig("", "", "");
        headerAtypeIsland.setTypeInt(3);
        items.add(headerAtypeIsland);
    }

    @Override
    public void onBindViewHolder(CityWidget holder, int position) {
        holder.bindConfig(items.get(position));
    }

    @Override
    public CityWidget onCreateViewHolder(ViewGroup parent, int viewType) {
        return getTypeWidget(viewType);
    }

    /**
     * Only types 1, 2 and 3 map to a holder; any other value returns null.
     */
    private CityWidget getTypeWidget(int typeInt) {
        CityWidget baseWidget;
        switch (typeInt) {
            case 1: {
                // The listener is read at this moment, so a later setListener does not reach
                // holders that already exist.
                baseWidget = new CityWidget(new NearbyCitiesWidget(context, listener), context);
                break;
            }
            case 2: {
                baseWidget = new CityWidget(new AdapterBinderB(context, listener), context);
                break;
            }
            case 3: {
                baseWidget = new CityWidget(new CityWidgetHolder(context, listener), context);
                break;
            }
            default:
                baseWidget = null;
        }
        return baseWidget;
    }

    /**
     * The entries are moved into the adapter's own list, so changes to the caller's list later do
     * not show. A null list leaves the adapter empty, and the header entry is gone in both cases.
     */
    public void setItems(final List<CityWidgetConfig> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setListener(CityWidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This number is the viewType that onCreateViewHolder then passes to getTypeWidget.
        return items.get(position).getTypeInt();
    }
}
