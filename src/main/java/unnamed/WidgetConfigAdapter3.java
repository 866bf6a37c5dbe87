/*
 * RecyclerView adapter over OyoWidgetConfig items. It picks a holder from each item's integer type
 * and binds the item through the holder's presenter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class WidgetConfigAdapter3 extends BaseRecyclerAdapter<OyoWidgetConfig> {

    public final Context context;
    public final String sourceName;
    public AlertView listener;

    public WidgetConfigAdapter3(Context context, String sourceName) {
        super(context);
        this.context = context;
        this.sourceName = sourceName;
    }

    /**
     * The listener is read when the holder is created, so setListener must run before holders
     * exist; holders made earlier keep the previous value, possibly null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 273 is rendered as a booking card, everything else falls back
        return (viewType == 273) ? new BookingCardForegroundWidget(new BookingCardWidget(context, sourceName, this.listener))
                : new WidgetViewHolder(new FallbackViewModel(context));
    }

    public final void setListener(AlertView listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's integer type becomes the view type, and onCreateViewHolder branches on it.
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OyoWidgetConfig item = getItem(position);
        // The item's position is stored on the config object itself before binding; holders other
        // than BasePresenterHolder are left unbound.
        item.setPosition(position);
        if (holder instanceof BasePresenterHolder) {
            ((BasePresenterHolder) holder).presenter.bind(item);
        }
    }
}
