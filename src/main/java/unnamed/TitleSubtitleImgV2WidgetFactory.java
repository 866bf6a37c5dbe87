/*
 * Widget factory for the "title_subtitle_img_v2" type that creates a new
 * TitleSubtitleImgV2WidgetView for each request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;
import com.lormevan.consumer.home.v2.view.TitleSubtitleImgV2WidgetView;

public final class TitleSubtitleImgV2WidgetFactory extends BaseWidget<TitleSubtitleImgV2WidgetView, TitleSubtitleImgV2WidgetConfig> {
   @Override
   public TitleSubtitleImgV2WidgetView createView(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Builds the view with no attribute set and default style 0, after rejecting a null context.
      return new TitleSubtitleImgV2WidgetView(context, null, 0);
   }

   @Override
   public String getWidgetType() {
      return "title_subtitle_img_v2";
   }

   /**
    * The null check runs only after super(context) has already used the value.
    */
   public TitleSubtitleImgV2WidgetFactory(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
