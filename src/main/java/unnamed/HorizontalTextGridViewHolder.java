package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.view.HorizontalGridWidgetView;

/** Recycler row for a text grid widget; a tile tap opens its link and is reported as a card action once a listener is set. */
public class HorizontalTextGridViewHolder extends BaseViewHolder2 {

    public CardActionListener listener;

    public HorizontalTextGridViewHolder(final HorizontalTextGridWidget widget) {
        super(widget);
        final ActionHandler2 navigator = new ActionHandler2((BaseActivity) widget.getContext());
        widget.getView().setListener(new HorizontalGridWidgetView.TileListener() {
            @Override
            public void onTileClick(int position) {
                // Opens the tapped tile's link, as the image-and-tag list's tiles do.
                navigator.openUrl(widget.getConfig().getTileConfigList().get(position).getActionUrl());
                if (listener != null) {
                    listener.onCardAction();
                }
            }

            @Override
            public void onScrollIdle() {
            }
        });
        widget.getView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }
}
