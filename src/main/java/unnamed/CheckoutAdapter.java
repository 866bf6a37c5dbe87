package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpPricingWidgetView;

/**
 * Rows of the checkout bottom sheet: the pricing widget (type 206) with its payment options; other
 * widget types get an empty row.
 */
public final class CheckoutAdapter extends ListAdapter<OyoWidgetConfig, CheckoutAdapter.ViewHolder> {
    public final Context context;
    public final CheckoutWidgetListener listener;

    public CheckoutAdapter(Context context, CheckoutWidgetListener listener) {
        super(WidgetDiffUtil.INSTANCE.getDiffCallback());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getTypeInt();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 206) {
            CheckoutExpPricingWidgetView view = new CheckoutExpPricingWidgetView(context, null, 0);
            view.setCheckoutListener(listener);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }
        return new ViewHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OyoWidgetConfig config = getItem(position);
        if (holder.itemView instanceof CheckoutExpPricingWidgetView && config instanceof CheckoutExpPricingConfig) {
            ((CheckoutExpPricingWidgetView) holder.itemView).bind((CheckoutExpPricingConfig) config);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
