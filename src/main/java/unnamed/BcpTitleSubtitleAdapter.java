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


        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BcpTitleSubtitleAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            TitleSubtitleItemBinding bind = TitleSubtitleItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            // Shimmer starts once, when the holder is created, according to the adapter flags.
            // Binding never stops it.
            if (BcpTitleSubtitleAdapter.isTitleShimmerEnabled(BcpTitleSubtitleAdapter.this)) {
                this.binding.caption.startShimmer();
            }
            if (BcpTitleSubtitleAdapter.isSubtitleShimmerEnabled(BcpTitleSubtitleAdapter.this)) {
                this.binding.subtitle.startShimmer();
            }
        }

        public final void bindData(ITitleSubtitleViewer iTitleSubtitleViewer) {
            Intrinsics.checkNotNullParameter(iTitleSubtitleViewer, "data");
            TitleSubtitleItemBinding titleSubtitleItemBinding = this.binding;
            // Blank or null text skips setText, so the view keeps its previous text, including
            // text from an earlier item when the holder is recycled.
            String nullIfBlank = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getTitleText());
            if (nullIfBlank != null) {
                titleSubtitleItemBinding.caption.setText(nullIfBlank);
            }
            String nullIfBlank2 = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getSubtitleText());
            if (nullIfBlank2 != null) {
                titleSubtitleItemBinding.subtitle.setText(nullIfBlank2);
            }
            String nullIfBlank3 = StringExtensions.nullIfBlank(iTitleSubtitleViewer.getInfoText());
            if (nullIfBlank3 != null) {
                // The info text goes to the title view, while the title text goes to caption.
                titleSubtitleItemBinding.title.setText(nullIfBlank3);
            }
        }
    }

    public final boolean shimmerSubtitleEnabled;
    public final boolean shimmerTitleEnabled;
    public List<? extends ITitleSubtitleViewer> items;

    public BcpTitleSubtitleAdapter(boolean z, boolean z2) {
        this.shimmerTitleEnabled = z;
        this.shimmerSubtitleEnabled = z2;
    }

    public BcpTitleSubtitleAdapter(boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: mask bit 1 forces title shimmer off, and bit 2 forces subtitle
        // shimmer off.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
    }

    public static final boolean isTitleShimmerEnabled(BcpTitleSubtitleAdapter adapter) {
        return adapter.shimmerTitleEnabled;
    }

    public static final boolean isSubtitleShimmerEnabled(BcpTitleSubtitleAdapter adapter) {
        return adapter.shimmerSubtitleEnabled;
    }

    /**
     * Does not notify observers. The caller must refresh the adapter after setting items.
     */
    public final void setItems(List<? extends ITitleSubtitleViewer> list) {
        this.items = list;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        List<? extends ITitleSubtitleViewer> list = this.items;
        // A null list or a null element binds nothing.
        if (list != null) {
            ITitleSubtitleViewer iTitleSubtitleViewer = (ITitleSubtitleViewer) list.get(i);
            if (iTitleSubtitleViewer != null) {
                itemViewHolder.bindData(iTitleSubtitleViewer);
            }
        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_bcp_title_subtitle_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …itle_item, parent, false)");
        return new ItemViewHolder(inflate);
    }


    @Override
    public int getItemCount() {
        List<? extends ITitleSubtitleViewer> list = this.items;
        // Null items count as an empty list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
