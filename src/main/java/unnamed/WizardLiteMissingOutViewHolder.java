/*
 * Binds a list item to a row with a title, a subtitle and one child view per choice string, and
 * hides the whole row when there are no choices.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.moengage.R;
import com.lormevan.consumer.oyowizard.ui.WizardLiteMissingOutListItem;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class WizardLiteMissingOutViewHolder extends ItemViewHolder {
    public Context context;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public OyoLinearLayout listHolder;

    public WizardLiteMissingOutViewHolder(View itemView, Context context, WizardListener listener) {
        super(itemView, context, listener);
        this.context = context;
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(com.lormevan.consumer.R.id.subtitle);
        listHolder = itemView.findViewById(com.lormevan.consumer.R.id.list_holder);
    }

    @Override
    public void bind(ViewTypeProvider viewTypeProvider) {
        // 16 is the view type of the missing-out item.
        if (viewTypeProvider == null || viewTypeProvider.getViewType() != 16) {
            return;
        }

        // Assumes any provider reporting view type 16 is a ViewTypeItem; any other class would
        // throw ClassCastException here.
        ViewTypeItem item = (ViewTypeItem) viewTypeProvider;

        titleView.setText(item.label);
        subtitleView.setText(item.value);
        // Old children are removed first, so a reused holder does not keep rows from an item bound
        // before.
        listHolder.removeAllViews();

        // Title and subtitle are set before this check, so they update even when the row ends up
        // hidden; a null or empty choices list hides the row.
        if (!CollectionUtils.isEmpty(item.choices)) {
            itemView.setVisibility(View.VISIBLE);

            for (int i = 0; i < item.choices.size(); i++) {
                listHolder.addView(createMissingOutItem(item.choices.get(i)));
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Each choice gets a fresh item view built with the holder's context, and the return type
     * means WizardLiteMissingOutListItem must be an OyoConstraintLayout.
     */
    public final OyoConstraintLayout createMissingOutItem(String choice) {
        WizardLiteMissingOutListItem item = new WizardLiteMissingOutListItem(context);
        item.setText(choice);

        return item;
    }
}
