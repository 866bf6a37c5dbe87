/*
 * Widget presenter for the full_width_image type. It creates the banner view and, once listeners
 * are bound, opens the config's action URL through ActionHandler2 on each click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.model.FullWidthBannerWidgetConfig;
import com.lormevan.consumer.oyowidget.view.FullWidthBannerWidgetView;

public class FullWidthBannerWidgetPresenter extends BaseWidget<FullWidthBannerWidgetView, FullWidthBannerWidgetConfig> {
   public ActionHandler2 navigator;

   public FullWidthBannerWidgetPresenter(Context context) {
      super(context);
      // The context must be a BaseActivity, otherwise construction fails with ClassCastException.
      this.navigator = new ActionHandler2((BaseActivity) context);
   }

   public static ActionHandler2 getNavigator(FullWidthBannerWidgetPresenter presenter) {
      return presenter.navigator;
   }

   @Override
   public void bindListeners() {
      super.bindListeners();
      this.getView().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The config is read when the click happens, so a config set after binding still
            // decides the URL.
            FullWidthBannerWidgetPresenter.getNavigator(FullWidthBannerWidgetPresenter.this).openUrl(FullWidthBannerWidgetPresenter.this.getConfig().getActionUrl());
         }
      });
   }

   @Override
   public FullWidthBannerWidgetView createView(Context context) {
      return new FullWidthBannerWidgetView(context);
   }

   @Override
   public String getWidgetType() {
      return "full_width_image";
   }
}
