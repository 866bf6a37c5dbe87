/*
 * Shows review filters as toggleable tags in a RecyclerView. updateTags swaps in the filter list
 * and the set of selected tag strings, then rebinds every row. bind reads each row's starting
 * state from that set. A click flips the state and reports the tag and new state to the listener.
 * Clicks change only the view and a per-bind flag, not selectedTags, so a rebind reads selection
 * from the set last passed to updateTags.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewFilter;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewTagView;

import java.util.List;
import java.util.Set;

public final class ReviewTagAdapter extends RecyclerView.Adapter<ReviewTagAdapter.TagViewHolder> {

    public List<ReviewFilter> reviewFilters;

    public Set<String> selectedTags;

    public RatingReviewTagView.FilterChangeListener tagListener;

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public final ReviewTagItemBinding binding;

        public TagViewHolder(ReviewTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final ReviewFilter data) {
            final ReviewTagItemBinding binding = this.binding;
            final ReviewTagAdapter adapter = ReviewTagAdapter.this;
            // A mutable box is used because the click lambda must change the flag, and captured
            // locals must be effectively final.
            final BooleanRef selected = new BooleanRef();
            Set<String> tags = adapter.selectedTags;
            // The row starts selected when its tag is in selectedTags; a null set passes null to
            // BooleanUtils.toBoolean.
            selected.value = BooleanUtils.toBoolean(tags == null ? null : Boolean.valueOf(CollectionExtensions.contains(tags, data.getTag())));
            // When the count is above 1, the label is built from text_parenthesis_text with the
            // tag and the count (e.g. 12); otherwise the bare tag is shown.
            binding.tagView.setText(BooleanUtils.toInt(data.getCount()) > 1 ? binding.tagView.getContext()
                    .getString(R.string.text_parenthesis_text, data.getTag(), String.valueOf(data.getCount())) : data.getTag());
            binding.tagView.setSelected(selected.value);
            // Toggles the tag and reports the new state to the listener
            binding.getRoot().setOnClickListener((view) -> {
                // The flag is flipped first so the listener receives the new state.
                selected.value = !selected.value;
                String filter = data.getTag();
                // A null tag skips the listener, but the view still toggles below.
                if (filter != null) {
                    RatingReviewTagView.FilterChangeListener listener = adapter.getTagListener();
                    if (listener != null) {
                        listener.onFilterChanged(filter, selected.value);
                    }
                }
                binding.tagView.setSelected(selected.value);
            });
        }
    }


    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        List<ReviewFilter> list = this.reviewFilters;
        ReviewFilter data;
        // A null list or null entry leaves the holder showing its previous binding.
        if (list != null && (data = list.get(position)) != null) {
            holder.bind(data);
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReviewTagItemBinding binding = ReviewTagItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new TagViewHolder(binding);
    }

    public final void updateTags(List<ReviewFilter> tags, Set<String> selectedTags) {
        this.reviewFilters = tags;
        this.selectedTags = selectedTags;
        // Rebinds every row so each one rereads its selection from the new set.
        notifyDataSetChanged();
    }

    public final void setTagListener(RatingReviewTagView.FilterChangeListener listener) {
        tagListener = listener;
    }

    public final RatingReviewTagView.FilterChangeListener getTagListener() {
        return this.tagListener;
    }

    @Override
    public int getItemCount() {
        List<ReviewFilter> list = this.reviewFilters;
        // No list yet means an empty adapter.
        return list == null ? 0 : list.size();
    }
}
