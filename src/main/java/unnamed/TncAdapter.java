/*
 * RecyclerView adapter that shows a list of strings as dotted rows inflated from wizard_tnc_item.
 * Spacing and padding are converted from dp to pixels once in the constructor, and setItems swaps
 * the list and redraws everything.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class TncAdapter extends RecyclerView.Adapter<TncAdapter.ViewHolder2> {
    public Context context;
    public List<String> items;
    public int spacing;
    public int horizontalPadding;

    public TncAdapter(Context context) {
        horizontalPadding = AppUtils2.dpToPx(20.0F);
        // If dpToPx gives 8 px for 4 dp, the dot argument in onBindViewHolder is 8 * 1.5 = 12 px.
        spacing = AppUtils2.dpToPx(4.0F);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TncAdapter.ViewHolder2 holder, int position) {
        holder.textView.setText(items.get(position));
        // Converted again on each bind; only the start side is padded and the other three sides
        // are set to 0.
        holder.textView.setPaddingRelative(AppUtils2.dpToPx(40.0F), 0, 0, 0);
        holder.textView.setDot(true, ResourceUtils.getColor(R.color.black_with_opacity_87), spacing * 1.5f, horizontalPadding);

    }

    @Override
    public TncAdapter.ViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wizard_tnc_item, viewGroup,false);
        return new ViewHolder2(view);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItems is called.
        return items != null ? items.size() : 0;
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public OyoTextView textView;

        public ViewHolder2(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_tnc);
        }
    }
}
