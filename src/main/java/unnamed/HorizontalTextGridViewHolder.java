package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.oyowidget.view.HorizontalGridWidgetView;

/** Recycler row for a text grid widget; a tile tap is reported as a card action once a listener is set. */
public class HorizontalTextGridViewHolder extends BaseViewHolder2 {

    public CardActionListener listener;

    public HorizontalTextGridViewHolder(HorizontalTextGridWidget widget) {
        super(widget);
        widget.getView().setListener(new HorizontalGridWidgetView.TileListener() {
            @Override
            public void onTileClick(int position) {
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
