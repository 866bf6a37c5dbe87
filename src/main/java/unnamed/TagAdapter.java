/*
 * Binds a list of tags to rows that show HTML-formatted text and an icon, showing only the first
 * tag while collapsed and every tag when expanded. Neither setter notifies the adapter, so a
 * change appears only after the caller refreshes it.
 */
package unnamed;

import androidx.core.text.HtmlCompat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.Tag;

import java.util.List;

public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
  public List<Tag> tags;
  public boolean expanded;

  public final boolean isExpanded() {
    return expanded;
  }

  @Override
  public void onBindViewHolder(TagViewHolder tagViewHolder, int i) {
    List<Tag> list = this.tags;
    // A null list or a null entry leaves the holder unbound.
    Tag item = list == null ? null : list.get(i);
    if (item != null) {
      tagViewHolder.bind(item);
    }
  }

  @Override
  public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TagItemBinding binding =
        TagItemBinding.inflate(LayoutInflater.from(parent.getContext())
        );
    return new TagViewHolder(binding);
  }

  public final void setTags(List<Tag> tagList) {
    this.tags = tagList;
  }

  public final void setExpanded(boolean z) {
    this.expanded = z;
  }

  @Override
  public int getItemCount() {
    List<Tag> list = this.tags;
    if (list != null) {
      List<?> items = ValueUtils.nullSafeList(list);
      if (items != null) {
        // When collapsed, the count is at most 1, and 0 for an empty list.
        // When expanded, 3 tags give 3 rows.
        return isExpanded() ? items.size() : Math.min(1, items.size());
      }
    }
    // A null tag list gives no rows.
    return 0;
  }

  public static final class TagViewHolder extends RecyclerView.ViewHolder {
    public final TagItemBinding binding;

    public TagViewHolder(TagItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(Tag item) {
      TagItemBinding binding = this.binding;
      if (item.getText() != null) {
        // Flag 0 is HtmlCompat's legacy parsing mode.
        binding.tagText.setText(HtmlCompat.fromHtml(item.getText(), 0));
      }
      // The icon goes in the first of four slots, with null passed for the other three.
      binding.tagIcon.setIcons(
          HotelWidgetUtil.Companion.getIcon$default(HotelWidgetUtil.companion, item.getIconCode(), null, 2, null),
          null, null, null
      );
    }
  }
}
