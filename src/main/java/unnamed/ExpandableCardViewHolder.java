/*
 * Wraps an icon-text bar controller's view as a RecyclerView item that forwards action clicks to a
 * listener and has fixed margins.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableCardViewHolder extends BaseViewHolder2 {

	public CardActionListener listener;

	public ExpandableCardViewHolder(IconTextBarWidgetController controller) {
		super(controller);
		controller
			.setClickListener(new IconTextBarWidgetController.ActionClickListener() {
				@Override
				public void onActionClick() {
					// The listener is read at click time, so it can be set after construction;
					// clicks that arrive before then are ignored.
					if (listener != null) {
						listener.onCardAction();
					}
				}
			});

		int verticalSpacing = AppUtils2.dpToPx(15);
		int horizontalSpacing = AppUtils2.dpToPx(20);
		// RecyclerView.LayoutParams is used because a RecyclerView lays out this view. The 20dp
		// side margins and 15dp vertical margins are converted to pixels.
		ViewGroup.LayoutParams layoutParams =
				new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((RecyclerView.LayoutParams) layoutParams).setMargins(horizontalSpacing, verticalSpacing,
				horizontalSpacing, verticalSpacing);
		controller.getView().setLayoutParams(layoutParams);
	}

	public void setListener(CardActionListener listener) {
		this.listener = listener;
	}
}
