/*
 * Shows a list of FAQ cells inside a view holder and routes clicks to a WizardListener. The
 * constructor inflates two empty cells up front. For a view-type-1 model, bind then grows or hides
 * cells to match the number of FAQs. It fills each shown cell with its title, icon and rounded
 * background and sends that FAQ to the presenter when the cell is clicked. Cells are never
 * removed, so hidden ones stay as children of faqsList and can be reused by a later bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

public class FaqsViewHolder extends ItemViewHolder2 {

  /**
   * Number of blank cells inflated in the constructor, before any data is bound.
   */
  public final int initialFaqCount = 2;
  public LinearLayout faqsList;
  public OyoTextView seeAllButton;
  public WizardListener presenter;
  public Context context;

  public FaqsViewHolder(View itemView, Context context, WizardListener presenter) {
    super(itemView, context, presenter);
    faqsList = itemView.findViewById(R.id.faqs_list);
    seeAllButton = itemView.findViewById(R.id.see_all);
    this.context = context;
    this.presenter = presenter;
    seeAllButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // See all asks the presenter for the full FAQ list.
        FaqsViewHolder.this.presenter.onPlanLoaded();
      }
    });

    addFaqCells(initialFaqCount);
  }

  public final void addFaqCells(int faqCount) {
    for (int index = 0; index < faqCount; index++) {
      // Inflated without attaching, so the layout params set below are the ones used when addView
      // attaches the cell.
      View faqsCell = LayoutInflater.from(context).inflate(R.layout.view_faqs_cell, faqsList,
          false);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Each cell gets 20dp of space above it and 2dp below.
      layoutParams
          .setMargins(0, AppUtils2.dpToPx(20.0F), 0,
              AppUtils2.dpToPx(2.0F));
      faqsCell.setLayoutParams(layoutParams);
      faqsList.addView(faqsCell);
    }
  }

  public final void hideFaqCells(int count) {
    // Hides every child from index count to the end; a count of 0 hides all cells.
    for (int index = count; index < faqsList.getChildCount(); index++) {
      faqsList.getChildAt(index).setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(ViewTypeProvider data) {
    if (data == null) {
      return;
    }
    // Only view type 1 is handled, and it is then cast to FaqWidgetVm; other types leave the cells
    // as they are.
    if (data.getViewType() == 1) {
      final FaqWidgetVm faqWidgetVm = (FaqWidgetVm) data;
      final List<FaqVm> faqs = faqWidgetVm.faqs;

      // For example, 2 cells and 5 FAQs add 3 cells, while 5 cells and 2 FAQs hide cells 2 to 4;
      // the loop below then shows cells 0 to size minus one.
      if (faqs.size() > faqsList.getChildCount()) {
        addFaqCells(faqs.size() - faqsList.getChildCount());
      } else if (faqs.size() < faqsList.getChildCount()) {
        hideFaqCells(faqs.size());
      }

      for (int index = 0; index < faqs.size(); index++) {
        // Copied into a final local so each cell's click listener keeps its own index.
        final int position = index;
        View view = faqsList.getChildAt(index);
        // An earlier bind may have hidden this cell, so it is made visible again.
        view.setVisibility(View.VISIBLE);
        AppUtils2.setViewBackground(view, DrawableUtils
            .createRoundedDrawable(ResourceUtils.getColor(R.color.white),
                AppUtils2.dpToPx(1.0F),
                ResourceUtils.getColor(R.color.feedback_layout_line_color),
                AppUtils2.dpToPx(5.0F),
                AppUtils2.dpToPx(5.0F),
                AppUtils2.dpToPx(5.0F),
                AppUtils2.dpToPx(5.0F)));
        OyoTextView faqTitle = view.findViewById(R.id.faq_title);
        faqTitle.setText(faqs.get(index).title);

        SimpleIconView icon = view.findViewById(R.id.faq_icon);
        String iconCode = faqs.get(index).iconCode;

        // A null icon code hides the icon, so a reused cell shows no earlier FAQ's icon.
        if (iconCode != null) {
          icon.setIcon(iconCode);
          icon.setVisibility(View.VISIBLE);
        } else {
          icon.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            presenter.onFaqClicked(faqs.get(position));
          }
        });
      }
      // The see-all button is removed from the layout, not just made invisible, when the model
      // does not ask for it.
      seeAllButton.setVisibility(faqWidgetVm.showSeeAll ? View.VISIBLE : View.GONE);
    }
  }
}
