/*
 * Shows a RecyclerView list of rows built from ITitleSubtitleViewer items. onCreateViewHolder
 * inflates the row layout, and each new ItemViewHolder binds to it. Depending on the two shimmer
 * flags fixed at construction, the holder also starts shimmer on the caption and subtitle views.
 * onBindViewHolder takes the item at the position from the list given through setItems and copies
 * its non-blank texts into the row. setItems only stores the reference and sends no change
 * notification.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.common.ITitleSubtitleViewer;

import java.util.List;

public final class BcpTitleSubtitleAdapter extends RecyclerView.Adapter<BcpTitleSubtitleAdapter.ItemViewHolder> {

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TitleSubtitleItemBinding binding;


        /**
         * Shimmer is started once per holder, here. bindData never starts or stops it, so a
         * recycled row keeps the shimmer state it was created with.
         */
        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BcpTitleSubtitleAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            TitleSubtitleItemBinding bind = TitleSubtitleItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            if (BcpTitleSubtitleAdapter.isTitleShimmerEnabled(BcpTitleSubtitleAdapter.this)) {
                this.binding.caption.startShimmer();
            }
            if (BcpTitleSubtitleAdapter.isSubtitleShimmerEnabled(BcpTitleSubtitleAdapter.this)) {
                this.binding.subtitle.startShimmer();
            }
        }

        /**
         * Each text is written only when nullIfBlank leaves it non-null. A blank or null value
         * leaves the view's previous text in place, which on a recycled row is the text of an
         * earlier item.
         */
        public final void bindData(ITitleSubtitleViewer iTitleSubtitleViewer) {
            Intrinsics.checkNotNullParameter(iTitleSubtitleViewer, "data");
            TitleSubtitleItemBinding titleSubtitleItemBinding = this.binding;
            String titleText = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getTitleText());
            if (titleText != null) {
                titleSubtitleItemBinding.caption.setText(titleText);
            }
            String subtitleText = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getSubtitleText());
            if (subtitleText != null) {
                titleSubtitleItemBinding.subtitle.setText(subtitleText);
            }
            String infoText = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getInfoText());
            if (infoText != null) {
                // The info text goes into the view named title, while the title text goes into
                // caption.
                titleSubtitleItemBinding.title.setText(infoText);
            }
        }
    }

    public final boolean shimmerSubtitleEnabled;
    public final boolean shimmerTitleEnabled;
    /**
     * Null until setItems is called. While it is null, getItemCount reports 0 and onBindViewHolder
     * does nothing.
     */
    public List<? extends ITitleSubtitleViewer> items;

    public BcpTitleSubtitleAdapter(boolean shimmerTitleEnabled, boolean shimmerSubtitleEnabled) {
        this.shimmerTitleEnabled = shimmerTitleEnabled;
        this.shimmerSubtitleEnabled = shimmerSubtitleEnabled;
    }

    /**
     * Bit 1 of mask replaces shimmerTitleEnabled with false, and bit 2 replaces
     * shimmerSubtitleEnabled with false. For example, mask 3 gives an adapter with both shimmers
     * off whatever was passed. The marker argument is not read.
     */
    public BcpTitleSubtitleAdapter(boolean shimmerTitleEnabled, boolean shimmerSubtitleEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : shimmerTitleEnabled, (mask & 2) != 0 ? false : shimmerSubtitleEnabled);
    }

    /**
     * These static accessors let the inner ItemViewHolder read the outer adapter's flags during
     * its construction.
     */
    public static final boolean isTitleShimmerEnabled(BcpTitleSubtitleAdapter adapter) {
        return adapter.shimmerTitleEnabled;
    }

    public static final boolean isSubtitleShimmerEnabled(BcpTitleSubtitleAdapter adapter) {
        return adapter.shimmerSubtitleEnabled;
    }

    public final void setItems(List<? extends ITitleSubtitleViewer> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        List<? extends ITitleSubtitleViewer> list = this.items;
        if (list != null) {
            // A null element at this position is skipped, leaving the row's views as they were.
            ITitleSubtitleViewer iTitleSubtitleViewer = (ITitleSubtitleViewer) list.get(position);
            if (iTitleSubtitleViewer != null) {
                itemViewHolder.bindData(iTitleSubtitleViewer);
            }
        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, so that RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bcp_title_subtitle_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …itle_item, parent, false)");
        return new ItemViewHolder(inflate);
    }


    @Override
    public int getItemCount() {
        List<? extends ITitleSubtitleViewer> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
