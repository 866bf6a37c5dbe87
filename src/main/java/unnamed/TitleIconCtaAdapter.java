/*
 * Shows TitleIconCtaInfo entries in a RecyclerView, each inflated from
 * booking_list_icon_title_item and filled through BookingListIconTitleItemBinding. The list and
 * click listener are plain fields set by setters, and setItems stores the reference without
 * notifying the RecyclerView. Each holder sets its container orientation once, when created. It
 * forwards clicks on its root to the listener together with the item at the current adapter
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;

import java.util.List;

public final class TitleIconCtaAdapter extends RecyclerView.Adapter<TitleIconCtaAdapter.TitleIconCtaViewHolder> {

    public List<TitleIconCtaInfo> items;
    public OnItemClickListener listener;

    public final List<TitleIconCtaInfo> getItems() {
        return this.items;
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(TitleIconCtaViewHolder holder, int position) {
        // A null list or a null entry leaves the holder's previous content in place.
        List titleIconCtaInfo = this.items;
        if (titleIconCtaInfo != null) {
            TitleIconCtaInfo data = (TitleIconCtaInfo) titleIconCtaInfo.get(position);
            if (data != null) {
                holder.bind(data);
            }

        }
    }

    @Override
    public TitleIconCtaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_list_icon_title_item, parent, false);
        return new TitleIconCtaViewHolder(view);
    }

    public final void setItems(List<TitleIconCtaInfo> list) {
        this.items = list;
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        List titleIconCtaInfo = this.items;
        // A null list shows no rows.
        return titleIconCtaInfo == null ? 0 : titleIconCtaInfo.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TitleIconCtaInfo info, int position);
    }

    public final class TitleIconCtaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final BookingListIconTitleItemBinding binding;

        public TitleIconCtaViewHolder(View itemView) {
            super(itemView);
            BookingListIconTitleItemBinding bookingListIconTitleItemBinding = BookingListIconTitleItemBinding.bind(itemView);
            this.binding = bookingListIconTitleItemBinding;
            bookingListIconTitleItemBinding.getRoot().setOnClickListener(this);
            LinearLayout linearLayout = this.binding.container;
            // Orientation uses the list size at creation, so later list changes do not reorient
            // existing holders; 1 and 0 are LinearLayout's vertical and horizontal.
            List list = TitleIconCtaAdapter.this.getItems();
            // 超过 2 项时纵向排列
            linearLayout.setOrientation(BooleanUtils.toIntValue(list == null ? null : Integer.valueOf(list.size())) > 2 ? 1 : 0);
        }

        public final void bind(TitleIconCtaInfo data) {
            BookingListIconTitleItemBinding binding = this.binding;
            String nullIfBlank = BooleanUtils.nullIfBlank(data.getTitle());
            // A blank title leaves any earlier text on a recycled holder.
            if (nullIfBlank != null) {
                binding.titleView.setText(nullIfBlank);
            }

            // The parsed title color, or colorPrimary as the default, is used for both the title
            // and the icon.
            int colorInt = AppUtils2.parseColorOrDefault(data.getTitleColor(), ResourceUtils.getColor(R.color.colorPrimary));
            binding.titleView.setTextColor(colorInt);
            Number iconCode = data.getIconCode();
            // Without an icon code, the icon view keeps whatever it last showed.
            if (iconCode != null) {
                int icon = iconCode.intValue();
                binding.iconView.setIcon(Integer.valueOf(icon));
                binding.iconView.setColor(colorInt);
            }
        }

        @Override
        public void onClick(View view) {
            OnItemClickListener listener = TitleIconCtaAdapter.this.getListener();
            if (listener != null) {
                TitleIconCtaAdapter titleIconCtaAdapter = TitleIconCtaAdapter.this;
                int adapterPosition = getAdapterPosition();
                // The index is checked against the current list because it may have changed since
                // binding.
                if (adapterPosition != RecyclerView.NO_POSITION && AppUtils2.isValidIndex(titleIconCtaAdapter.getItems(), adapterPosition)) {
                    List titleIconCtaInfo = titleIconCtaAdapter.getItems();
                    // The item is looked up again at click time rather than captured at bind time.
                    listener.onItemClick(titleIconCtaInfo == null ? null : (TitleIconCtaInfo) titleIconCtaInfo.get(adapterPosition), adapterPosition);
                }

            }

        }
    }
}
