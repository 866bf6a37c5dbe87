/*
 * Wraps a title, subtitle and image inline widget in a view holder and gives the widget's view new
 * layout parameters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.TitleSubtitleImageInlineWidgetView;

public final class TitleSubtitleImageInlineHolder extends BaseViewHolder2 {
    public final BaseWidget<TitleSubtitleImageInlineWidgetView, TitleSubtitleImageInlineConfig> widget;

    public TitleSubtitleImageInlineHolder(BaseWidget<TitleSubtitleImageInlineWidgetView, TitleSubtitleImageInlineConfig> widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.widget = widget;

        // Replaces any layout params the view had with full width, content height and a 16 dp
        // bottom margin converted to pixels; all other margins are zero.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, AppUtils2.dpToPx(16.0F));
        widget.getView().setLayoutParams(params);
    }
}
