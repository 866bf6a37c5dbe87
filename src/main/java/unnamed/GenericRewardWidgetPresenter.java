/*
 * Holder that passes each config it receives straight to its widget's bind method, with no state
 * or conversion of its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.view.GenericRewardWidgetView;

public final class GenericRewardWidgetPresenter extends BaseWidgetHolder<OyoWidgetConfig> {
    public GenericRewardWidgetPresenter(
            BaseWidget<GenericRewardWidgetView, GenericRewardWidgetConfig> widget,
            Context context) {
        // Java requires the super call first, so the null checks on widget and context run only
        // after the base class has received them.
        super(widget, context);
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindConfig(OyoWidgetConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        widget.bind(config);
    }
}
