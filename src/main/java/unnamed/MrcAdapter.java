/*
 * RecyclerView adapter that shows MrcItem entries, choosing one of three card views from the shape
 * of the list. setItems stores the list and the isDynamic flag, recomputes isEligible through
 * MrcHelper, and then refreshes every row. getItemViewType returns 3 when the list is dynamic, 2
 * for more than one item, and 1 otherwise, and onCreateViewHolder builds the matching view with
 * the shared HotelMrcListener. Every holder's bind receives the item and the shared eligibility
 * flag; the row view and the vertical view use that flag to set their expanded state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.MrcItem;

import java.util.List;

public final class MrcAdapter extends RecyclerView.Adapter<MrcAdapter.MrcViewHolder> {

    /**
     * When true, every position uses view type 3 whatever the list size.
     */
    public boolean isDynamic;

    public final HotelMrcListener mrcEventListener;

    public List<MrcItem> items;
    /**
     * Recomputed by updateEligibility for the whole list and shared by every bound card.
     */
    public boolean isEligible;

    public MrcAdapter(final HotelMrcListener mrcEventListener) {
        super();
        this.mrcEventListener = mrcEventListener;
    }

    public final void updateEligibility() {
        this.isEligible = MrcHelper.INSTANCE.checkEligibility(this.items);
    }

    public final FrameLayout.LayoutParams getItemLayoutParams(final View parent) {
        // Card width is 45% of the screen width, so a 1080 px screen gives 486 px cards; the
        // height wraps its content.
        int cardWidth = (int) (AppUtils2.getScreenWidth(parent.getContext()) * 0.45f);
        return new FrameLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void setItems(final List<MrcItem> items, final boolean isDynamic) {
        this.items = items;
        this.isDynamic = isDynamic;
        // Eligibility is refreshed before notifyDataSetChanged so that the rebinding cards read
        // the new value.
        updateEligibility();
        notifyDataSetChanged();
    }

    @Override
    public MrcViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1: {
                // Single MRC hotel
                final HotelMrcListener listener = this.mrcEventListener;
                final Context context = parent.getContext();
                final HotelMrcItemView view = new HotelMrcItemView(listener, context, null, 0, 12, null);
                return new MrcItemViewHolder(view);
            }
            case 2: {
                // Multiple MRC hotels, each card sized to a share of the screen width
                final HotelMrcListener listener = this.mrcEventListener;
                final Context context = parent.getContext();
                final HotelMrcRowView view = new HotelMrcRowView(listener, context, null, 0, 12, null);
                view.setLayoutParams(getItemLayoutParams(view));
                return new MrcLayoutViewHolder(view);
            }
            case 3: {
                final HotelMrcListener listener = this.mrcEventListener;
                final Context context = parent.getContext();
                final HotelMrcVerticalItemView view = new HotelMrcVerticalItemView(listener, context, null, 0, 12, null);
                return new MrcHorizontalViewHolder(view);
            }
            // Any view type other than 1 to 3 gets the single-item view.
            default: {
                final HotelMrcListener listener = this.mrcEventListener;
                final Context context = parent.getContext();
                final HotelMrcItemView view = new HotelMrcItemView(listener, context, null, 0, 12, null);
                return new MrcItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(final MrcViewHolder holder, final int position) {
        // A null list or a null entry leaves the holder unbound, so a recycled holder keeps
        // showing its previous data.
        if (!(this.items == null)) {
            final MrcItem mrcItem = this.items.get(position);
            if (!(mrcItem == null)) {
                holder.bind(mrcItem, this.isEligible);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return BooleanUtils.nullToZero(this.items == null ? null : this.items.size());
    }

    @Override
    public int getItemViewType(final int position) {
        if (this.isDynamic)
            return 3;
        // For example, a two-item list gives type 2 at every position, so all cards use the row
        // view at 45% width; a one-item list gives type 1.
        return this.items == null ? 0 : this.items.size() > 1 ? 2 : 1;
    }

    /**
     * Base holder that lets onBindViewHolder bind any of the three card views through a single
     * call.
     */
    public abstract static class MrcViewHolder extends RecyclerView.ViewHolder {

        public MrcViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MrcItem mrcItem, Boolean eligible);

    }

    public static final class MrcItemViewHolder extends MrcViewHolder {

        public final View view;

        public MrcItemViewHolder(View mrcItemView) {
            super(mrcItemView);
            this.view = mrcItemView;
        }

        /**
         * The single-item card ignores the eligibility flag.
         */
        @Override
        public void bind(MrcItem mrcItem, Boolean eligible) {
            ((HotelMrcItemView) this.view).setData(mrcItem);
        }

    }

    public static final class MrcLayoutViewHolder extends MrcViewHolder {

        public final View view;

        public MrcLayoutViewHolder(View mrcItemView) {
            super(mrcItemView);
            this.view = mrcItemView;
        }

        @Override
        public void bind(MrcItem mrcItem, Boolean eligible) {
            ((HotelMrcRowView) this.view).setExpanded(BooleanUtils.nullToFalse(eligible));
            ((HotelMrcRowView) this.view).setData(mrcItem);
        }

    }

    public static final class MrcHorizontalViewHolder extends MrcViewHolder {

        public final View view;

        public MrcHorizontalViewHolder(View mrcItemView) {
            super(mrcItemView);
            this.view = mrcItemView;
        }

        @Override
        public void bind(MrcItem mrcItem, Boolean eligible) {
            ((HotelMrcVerticalItemView) this.view).setExpanded(BooleanUtils.nullToFalse(eligible));
            ((HotelMrcVerticalItemView) this.view).setData(mrcItem);
        }

    }

}
