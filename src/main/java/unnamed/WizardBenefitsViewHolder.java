/*
 * View holder that shows a WizardBenefitsCardView in a RecyclerView list, giving the item full
 * width, wrapped height and a 20 dp top margin. bind casts every item to BookingSection, so the
 * holder must only receive items of that type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.oyowizard.ui.WizardBenefitsCardView;

public class WizardBenefitsViewHolder extends ItemViewHolder2 {

    public WizardBenefitsCardView cardView;

    public WizardBenefitsViewHolder(View itemView, Context context, WizardListener offerClickListener) {
        super(itemView, context, offerClickListener);

        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, AppUtils2.dpToPx(20.0f), 0, 0);

        itemView.setLayoutParams(layoutParams);
        cardView = (WizardBenefitsCardView) itemView;
    }

    @Override
    public void bind(ViewTypeProvider item) {
        cardView.bindData((BookingSection) item);
    }
}
