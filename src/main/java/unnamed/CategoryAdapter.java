package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PlacesOfInterestData;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of nearby place categories on the hotel page: the selected one is bold and dark, a tap
 * tells the listener which category to show.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    public interface CategoryListener {
        void onCategorySelected(int position);
    }

    public final Context context;
    public final CategoryListener listener;
    public List<PlacesOfInterestData> categories = new ArrayList<>();
    public int selectedPosition;

    public CategoryAdapter(Context context, CategoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setCategories(List<PlacesOfInterestData> list) {
        categories = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void updateSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OyoTextView textView = new OyoTextView(context, null);
        int padding = AppUtils2.dpToPx(12);
        textView.setPadding(padding, padding, padding, padding);
        return new CategoryHolder(textView);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.textView.setText(categories.get(position).getName());
        holder.textView.setTextColor(ResourceUtils.getColor(selected ? R.color.black : R.color.grey));
        if (selected) {
            FontManager.applyBoldTypeface(holder.textView);
        } else {
            FontManager.applyTypeface(holder.textView);
        }
        holder.textView.setOnClickListener(v -> listener.onCategorySelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final OyoTextView textView;

        public CategoryHolder(OyoTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
