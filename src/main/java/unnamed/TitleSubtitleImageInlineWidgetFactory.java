/*
 * Supplies the title-subtitle-image inline widget: createView builds a
 * TitleSubtitleImageInlineWidgetView, and getWidgetType reports the type key this factory answers
 * to. The constructor only forwards the context to BaseWidget.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.TitleSubtitleImageInlineWidgetView;

import org.jetbrains.annotations.NotNull;

public final class TitleSubtitleImageInlineWidgetFactory extends
        BaseWidget<TitleSubtitleImageInlineWidgetView, TitleSubtitleImageInlineConfig> {

    public TitleSubtitleImageInlineWidgetFactory(@NotNull Context context) {
        super(context);
    }

    @NotNull
    @Override
    public TitleSubtitleImageInlineWidgetView createView(@NotNull Context context) {
        return new TitleSubtitleImageInlineWidgetView(context, null, 0, 6, null);
    }

    @NotNull
    @Override
    public String getWidgetType() {
        return "title_subtitle_image_inline";
    }
}
