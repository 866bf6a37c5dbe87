/*
 * Shows a link widget as underlined text in the regular typeface and reports taps to the listener
 * inherited from BaseWidgetViewHolder. bindItem stores the link config as the label's tag. One
 * shared click listener reads that tag back, so a tap sends whichever config is bound at that
 * moment.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.LinkWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * A viewholder for link widget
 */

public class LinkViewHolder extends BaseWidgetViewHolder<LinkWidget> {

    public OyoTextView labelView;
    /**
     * The dp values are converted to pixels once per holder, at construction.
     */
    public final int topPadding = AppUtils2.dpToPx(8.0f);
    public final int bottomPadding = AppUtils2.dpToPx(16.0f);

    public View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = labelView.getTag();
            // The instanceof check also rejects a null tag, so a tap on a cleared label does
            // nothing.
            if (listener != null && object instanceof LinkWidgetConfig) {
                listener.onLinkClick((LinkWidgetConfig) object);
            }
        }
    };

    public LinkViewHolder(View itemView) {
        super(itemView);

        labelView = itemView.findViewById(R.id.tv_text);
        labelView.setTypeface(FontManager.regularTypeface);
        // The OR adds underlining while keeping the paint flags already set.
        labelView.setPaintFlags(labelView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        labelView.setPadding(0, topPadding, 0, bottomPadding);
    }

    @Override
    public void bindItem(LinkWidget item) {
        super.bind(item);

        // A null item or config clears the old tag, text and listener.
        if (item != null && item.getLinkConfig() != null) {
            LinkWidgetConfig linkConfig = item.getLinkConfig();
            labelView.setTag(linkConfig);
            labelView.setText(linkConfig.getLabel());
            labelView.setOnClickListener(linkClickListener);
        } else {
            labelView.setTag(null);
            labelView.setText("");
            labelView.setOnClickListener(null);
        }
    }

}
