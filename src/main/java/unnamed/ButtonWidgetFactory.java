/*
 * Widget that builds a ButtonWidgetView and hands it the given event callback; "button_widget" is
 * the type key reported for it.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.phonebook.domain.configs.ButtonWidgetConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.ButtonWidgetView;

public final class ButtonWidgetFactory extends BaseWidget<ButtonWidgetView, ButtonWidgetConfig> {

    public ButtonWidgetFactory(Context context, EventBus3 callback) {
        super(context);
        view.setCallback(callback);
    }

    @Override
    public ButtonWidgetView createView(Context context) {
        // A null attribute set and a zero default style give the view its default styling.
        return new ButtonWidgetView(context, null, 0);

    }

    @Override
    public String getWidgetType() {
        return "button_widget";
    }
}
