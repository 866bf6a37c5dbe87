/*
 * Widget of type invite_contact whose view is an InviteContactWidgetView; the constructor passes
 * the callback on to that view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.InviteContactWidgetView;

public final class InviteContactWidget extends BaseWidget<InviteContactWidgetView, InviteContactConfig> {

    public InviteContactWidget(Context context, EventBus3 callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The view field is read right after super(context), so the base constructor must have set
        // it by then.
        view.setCallback(callback);
    }

    @Override
    public InviteContactWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is built with no attribute set and a default style of 0.
        return new InviteContactWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "invite_contact";
    }

}
