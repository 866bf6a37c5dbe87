/*
 * RecyclerView adapter over OyoWidgetConfig items that builds a widget for each item type and
 * binds the config into it. getItemViewType returns each item's type int. onCreateViewHolder then
 * builds the matching widget with the shared listener and header flag. onBindViewHolder passes the
 * item at that position to the holder's widget.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class WidgetConfigAdapter4 extends BaseRecyclerAdapter<OyoWidgetConfig> {

    public SavedHotelActionListener listener;
    public boolean hasHeader;

    public WidgetConfigAdapter4(Context context) {
        super(context);
    }

    /**
     * Should be set before holders are created, since onCreateViewHolder passes the current
     * listener into each new widget.
     */
    public void setListener(SavedHotelActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // This type int decides which widget onCreateViewHolder builds: 113 or 114.
        return items.get(position).getTypeInt();
    }

    /**
     * Read only when a holder is created, so a later change does not reach widgets already built.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 viewHolder = (BaseViewHolder2) holder;
        OyoWidgetConfig config = items.get(position);
        // The cast relies on onCreateViewHolder wrapping each widget it builds in a
        // BaseViewHolder2.
        viewHolder.widget.bind(config);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 viewHolder = null;
        switch (viewType) {
            case 113:
                UserShortlistWidget tracking = new UserShortlistWidget(context, listener);
                tracking.setShowBookButton(hasHeader);
                viewHolder = new BaseViewHolder2(tracking);
                break;

            case 114:

                WizardWidgetPresenter shortlisting = new WizardWidgetPresenter(context, listener);
                shortlisting.setShowBookButton(hasHeader);
                viewHolder = new BaseViewHolder2(shortlisting);
                break;

        }

        return viewHolder;
    }

}
