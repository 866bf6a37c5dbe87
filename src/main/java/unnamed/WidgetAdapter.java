/*
 * Shows a list of widget configs in a RecyclerView, choosing the view by each config's typeInt.
 * createItemViewHolder wraps a widget in a FullWidthViewHolder for types 148, 149, 150 and 153,
 * and returns null for any other type. Binding writes the row position into the config and then
 * hands the config to the widget.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class WidgetAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {
    public WidgetCallback callback;

    public WidgetAdapter(Context context) {
        super(context);
    }

    public void setCallback(WidgetCallback callback) {
        this.callback = callback;
    }

    /** The widgets report their taps to the callback when it also listens for them. */
    public final WidgetInteractionListener interactionListener() {
        return callback instanceof WidgetInteractionListener ? (WidgetInteractionListener) callback : null;
    }

    public void updateItem(OyoWidgetConfig oyoWidgetConfig, int position) {
        // Out-of-range positions are ignored, so nothing is replaced or redrawn.
        if (AppUtils2.isValidIndex(this.items, position)) {
            this.items.set(position, oyoWidgetConfig);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemTypeAt(int position) {
        return this.items.get(position).getTypeInt();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder2 baseViewHolder2 = null;
        if (viewType != 153) {
            switch (viewType) {
                case 148:
                    baseViewHolder2 = new FullWidthViewHolder(new FullWidthWidgetView(this.context));
                    break;
                case 149:
                    // interactionListener() is read when the holder is built, so a callback set
                    // later does not reach widgets already created.
                    baseViewHolder2 = new FullWidthViewHolder(new CollectionWidgetView(this.context, interactionListener()));
                    break;
                case 150:
                    baseViewHolder2 = new FullWidthViewHolder(new PrizeCollectionGridWidget(this.context, interactionListener()));
                    break;
            }
        } else {
            baseViewHolder2 = new FullWidthViewHolder(new ShakeWinRewardWidget(this.context));
        }
        return baseViewHolder2;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) viewHolder;
        OyoWidgetConfig oyoWidgetConfig = this.items.get(position);
        // The config is given its current position before the widget sees it.
        oyoWidgetConfig.setPosition(position);
        baseViewHolder2.widget.bind(oyoWidgetConfig);
    }
}
