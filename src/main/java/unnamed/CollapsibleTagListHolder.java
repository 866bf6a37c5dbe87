/*
 * View holder for a horizontal image-tag list widget. It relays the widget's view-all and tag
 * clicks to a CardActionListener and sets the widget's layout spacing once, at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.oyowidget.view.ImageTextTagListWidgetView;

public class CollapsibleTagListHolder extends BaseViewHolder2 {

    public CardActionListener callback;

    public CollapsibleTagListHolder(HorizontalImageTagListWidgetFactory view) {
        super(view);

        // The listener reads callback at click time, so a callback assigned later through
        // setCallback still receives clicks. With no callback set, clicks are dropped.
        view.setListener(new HorizontalImageTagListWidgetFactory.OnTagClickListener() {
            @Override
            public void onViewAllClick() {
                if (callback != null) {
                    callback.onHeaderClick();
                }
            }

            @Override
            public void onTagSelected(String url) {
                if (callback != null) {
                    callback.onTagClick(url);
                }
            }
        });
        int horizontalPadding = AppUtils2.dpToPx(20);
        int verticalMargin = AppUtils2.dpToPx(15);
        int horizontalMargin = AppUtils2.dpToPx(8);
        int tilesPadding = AppUtils2.dpToPx(12);
        ImageTextTagListWidgetView tagListWidgetView = view.getView();
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // The widget takes full width and wraps its content, with a 15dp top margin and the 8dp
        // value held in horizontalMargin as its bottom margin. Headings get 20dp of side padding
        // and tiles get 12dp.
        params.setMargins(0, verticalMargin, 0, horizontalMargin);
        tagListWidgetView.setLayoutParams(params);
        tagListWidgetView.setHeadingPadding(horizontalPadding, 0, horizontalPadding, 0);
        tagListWidgetView.setTilesPadding(tilesPadding, 0, tilesPadding, 0);
    }

    public void setCallback(CardActionListener callback) {
        this.callback = callback;
    }
}
