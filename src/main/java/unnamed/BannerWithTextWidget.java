/*
 * Banner widget that creates a BannerWithTextWidgetView and, when that view is tapped, opens the
 * action URL from the current config through an ActionHandler2. The constructor casts the context
 * to BaseActivity, so any other context type throws a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.model.BannerWithTextWidgetConfig;
import com.lormevan.consumer.oyowidget.view.BannerWithTextWidgetView;

public class BannerWithTextWidget extends BaseWidget<BannerWithTextWidgetView, BannerWithTextWidgetConfig> {

    public ActionHandler2 actionHandler;

    public BannerWithTextWidget(Context context) {
        super(context);
        actionHandler = new ActionHandler2((BaseActivity) context);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The config is read when the click happens, so a config set after bindListeners
                // ran is still used.
                actionHandler.openUrl(getConfig().getActionUrl());
            }
        });
    }

    @Override
    public BannerWithTextWidgetView createView(Context context) {
        return new BannerWithTextWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "image_with_text";
    }
}
