/*
 * Base RecyclerView holder for card items; subclasses fill their views in bind from the given
 * ViewTypeProvider.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardItemViewHolder extends RecyclerView.ViewHolder {

	public CardItemViewHolder(View itemView, Context context, OfferClickListener offerClickListener) {
		super(itemView);
	}

	public abstract void bind(ViewTypeProvider cardData);
}
