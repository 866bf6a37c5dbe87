/*
 * Shows a list of benefit cells, each with a serial label, a title and an optional image, inside
 * one vertical container. The constructor inflates two empty cells. Each bind then matches the
 * number of cells to the item's entries: it inflates more cells when there are too few and hides
 * the extras when there are too many. After that it fills every visible cell. Cells are never
 * removed, so a holder reused for a shorter list keeps its hidden cells for later binds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public class BenefitGuideViewHolder extends ItemViewHolder2 {

    public LinearLayout benefitsList;
    public Context context;
    /**
     * Number of cells the constructor inflates before any bind; a bind only grows past this when
     * an item has more entries.
     */
    public final int COLUMN_COUNT = 2;

    public BenefitGuideViewHolder(View itemView, Context context, WizardListener listener) {
        super(itemView, context, listener);
        this.context = context;
        benefitsList = itemView.findViewById(R.id.avail_benefits_list);
        addCells(COLUMN_COUNT);
    }

    /**
     * Cells are set to GONE rather than removed, so a later, longer bind can reuse them before
     * inflating new ones.
     */
    public final void hideCellsFrom(int startIndex) {
        for (int i = startIndex; i < benefitsList.getChildCount(); i++) {
            benefitsList.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(ViewTypeProvider item) {
        if (item == null) return;
        // Only view type 3 is handled, and the item is then cast to ItemListHolder; any other type
        // leaves the cells unchanged.
        switch (item.getViewType()) {
            case 3:
                List<StringTriple> items = ((ItemListHolder) item).items;
                // Example: with 2 cells, 5 entries inflate 3 more, while 1 entry hides the cell at
                // index 1 and everything after it.
                if (items.size() > benefitsList.getChildCount()) {
                    addCells(items.size() - benefitsList.getChildCount());
                } else if (items.size() < benefitsList.getChildCount()) {
                    hideCellsFrom(items.size());
                }

                for (int i = 0; i < items.size(); i += 1) {
                    View benefitGuideCell = benefitsList.getChildAt(i);
                    // Required because an earlier, shorter bind may have hidden this cell.
                    benefitGuideCell.setVisibility(View.VISIBLE);
                    OyoTextView serialNumberText = (OyoTextView) benefitGuideCell.findViewById(R.id.serial_number);
                    OyoTextView guideTitleText = (OyoTextView) benefitGuideCell.findViewById(R.id.guide_title);
                    UrlImageView image = (UrlImageView) benefitGuideCell.findViewById(R.id.image_view);

                    Drawable serialBackgroundDrawable = DrawableUtils.createStrokeDrawable(ResourceUtils.getColor(R.color.grey_three), 1, 0);
                    AppUtils2.setViewBackground(serialNumberText, serialBackgroundDrawable);

                    serialNumberText.setText(items.get(i).label);
                    guideTitleText.setText(items.get(i).value);

                    // A null or empty URL hides the image view, so the cell shows only its two
                    // texts.
                    if (!TextUtils.isEmpty(items.get(i).url)) {
                        image.setVisibility(View.VISIBLE);
                        ImageRequestBuilder.with(context).url(items.get(i).url).imageView(image)
                                .placeholderRes(R.drawable.img_hotel_placeholder)
                                .cornerRadius(AppUtils2.dpToPx(3.0F))
                                .cropToFit(true).into();
                    } else {
                        image.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public final void addCells(int count) {
        for (int i = 0; i < count; i++) {
            // Passing the container with attach set to false gives the cell the container's layout
            // params; addView then attaches it.
            View benefitGuideCell = LayoutInflater.from(context).inflate(R.layout.benefit_guide_cell, benefitsList, false);
            benefitsList.addView(benefitGuideCell);
        }
    }
}
