/*
 * Binds one filter section header row. The arrow, background and change dot are refreshed on every
 * bind. The title and the icon or image are redrawn only when the section id differs from the one
 * last shown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.api.model.FilterSectionHeader;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class FilterSectionViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Id of the section this holder last drew; -1 matches no section, so the first bind always
     * fills the title and icon.
     */
    public int lastSectionId = -1;
    public View container;
    public IconView headerLabelView;
    public IconTextView filterTextView;
    public UrlImageView imageView;
    public View dotView;

    public FilterSectionViewHolder2(View view) {
        super(view);
        this.container = view.findViewById(R.id.container);
        this.headerLabelView = (IconView) view.findViewById(R.id.filter_header_label);
        this.filterTextView = (IconTextView) view.findViewById(R.id.filter_text);
        this.imageView = (UrlImageView) view.findViewById(R.id.image_view);
        this.dotView = view.findViewById(R.id.dot_view);
    }

    public void bind(FilterSection filterSection, boolean expanded) {
        String iconText;
        FilterSectionHeader header = filterSection.getHeader();
        // 0 and 8 are View.VISIBLE and View.GONE, so the dot shows only for sections flagged as
        // changed.
        this.dotView.setVisibility(filterSection.isSectionChanged() ? 0 : 8);
        int arrowIconRes = R.string.icon_down_arrow;
        int backgroundColorRes = R.color.filter_header_clr;
        // Expanded rows get a white background and an up arrow; collapsed rows keep the header
        // color and a down arrow.
        if (expanded) {
            backgroundColorRes = R.color.white;
            arrowIconRes = R.string.icon_up_arrow;
        }
        AppUtils2.setViewBackground(this.container, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(backgroundColorRes), 0));
        this.filterTextView.setIconNames(null, null, ResourceUtils.getString(arrowIconRes), null);
        int sectionId = header.id;
        // A recycled holder showing the same section id stops here, so a header whose text or icon
        // changes under an unchanged id keeps its old title and icon.
        if (sectionId == this.lastSectionId) {
            return;
        }
        this.lastSectionId = sectionId;
        this.filterTextView.setText(header.header);
        // For header id 10 the icon label is hidden and its text cleared, and the image view is
        // loaded with the fallback drawable instead.
        if (header.id == 10) {
            this.headerLabelView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(this.itemView.getContext()).fallbackRes(R.drawable.ic_wizard_black).imageView(this.imageView).into();
            iconText = null;
        } else {
            this.imageView.setVisibility(View.GONE);
            this.headerLabelView.setVisibility(View.VISIBLE);
            iconText = header.icon;
        }
        this.headerLabelView.setText(iconText);
    }
}
