package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.api.model.FilterSectionItem;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.Set;

public abstract class FilterViewHolder extends BaseRecyclerAdapter.ViewHolder implements FilterItemBindable {

    public FilterSection section;
    public FilterSectionItem selectedItem;
    public FilterListener listener;
    public int sectionPosition;
    public int itemPosition;
    public TextView labelView;
    public TextView descriptionView;
    public TextView tagView;
    public SimpleIconView iconView;

    public Set<String> selectedIds;

    public FilterViewHolder(View v) {
        super(v);
        v.setHapticFeedbackEnabled(false);
        v.setSoundEffectsEnabled(false);
        labelView = (TextView) v.findViewById(R.id.label);
        descriptionView = (TextView) v.findViewById(R.id.description);
        tagView = (TextView) v.findViewById(R.id.tag);
        iconView = (SimpleIconView) v.findViewById(com.moengage.R.id.icon);
    }

    public FilterSection getSection() {
        return section;
    }

    public FilterSectionItem getItem() {
        return selectedItem;
    }

    public FilterListener getListener() {
        return listener;
    }

    @Override
    public void bind(int pos, int sectionPosition, int itemPosition, FilterSectionItem item) {
        setPosition(sectionPosition, itemPosition);
        if (item != null) {
            labelView.setText(item.name);
            tagView.setText(TextUtils.isEmpty(item.tag) ? item.tag : item.tag.toUpperCase());
            descriptionView.setText(item.description);
            tagView.setVisibility(TextUtils.isEmpty(item.tag) ? View.GONE : View.VISIBLE);
            descriptionView.setVisibility(
                    TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
            iconView.setIcon(item.iconCode <= 0 ? null : IconUtils.getIcon(item.iconCode));
            iconView.setVisibility(item.iconCode <= 0 ? View.GONE : View.VISIBLE);
            itemView.setEnabled(item.enabled);
            if (!TextUtils.isEmpty(item.tag)) {
                Set<String> tag = UserPrefs.getFilterAdapterItemsTag();
                if (tag != null && tag.contains(item.id)) {
                    tagView.setVisibility(View.GONE);
                }
            }
            applyTypeface(this, item);
            setTextAlpha(labelView, item.enabled);
            setTextAlpha(descriptionView, item.enabled);
        }
    }

    @Override
    public void setSection(FilterSection section) {
        this.section = section;
    }

    @Override
    public void setItem(FilterSectionItem item) {
        this.selectedItem = item;
    }

    @Override
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public final void setPosition(int sectionPosition, int itemPosition) {
        this.sectionPosition = sectionPosition;
        this.itemPosition = itemPosition;
    }

    public void setSelectedIds(Set<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setTextAlpha(TextView textView, boolean enabled) {
        textView.setAlpha(enabled ? 1 : 0.5f);
    }

    public void applyTypeface(FilterViewHolder holder, FilterSectionItem item) {
        holder.labelView.setTypeface(Typeface.create(holder.labelView.getTypeface(),
                selectedIds.contains(item.getId()) && item.enabled ? Typeface.BOLD : Typeface.NORMAL));
    }
}
