package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an offers list: binds one item and reports its taps to the click listener.
 */
public abstract class OffersViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final OfferClickListener clickListener;

    public OffersViewHolder(View view, Context context, OfferClickListener clickListener) {
        super(view);
        this.context = context;
        this.clickListener = clickListener;
    }

    public abstract void bind(ViewTypeProvider provider);
}
